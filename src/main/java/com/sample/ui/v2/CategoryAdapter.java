/*
 * Lists the categories from the fragment's parsed category response using a single row type: a
 * cover image and a name spread out by spaces. Each row's position is stored as its item view's
 * tag so that CategoryClickListener can find the category again.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;

class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final FragmentSearch0_1 fragment;
    private LayoutInflater inflater;


    CategoryAdapter(FragmentSearch0_1 fragment) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = inflater.inflate(R.layout.fragment_search0_1_item, parent, false);
        return new CategoryViewHolder(fragment, rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CategoryViewHolder) {
            CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            // Binding assumes category data exists, which holds because getItemCount returns 0
            // otherwise.
            holder.coverView.loadImage(fragment.imageLoader, fragment.category.data.get(position).category_img);

            // 在名称的每个字之间插入空格
            StringBuffer sbString = new StringBuffer();
            String string = fragment.category.data.get(position).category_name;
            int stringLength = string.length();
            // For a three-character name, indices 0 and 1 append the character plus a space and
            // index 2 appends it alone, giving five characters. An empty name leaves the text
            // empty.
            for (int i = 0; i < stringLength; i++) {
                if (i != stringLength - 1) {
                    sbString.append(string.charAt(i) + " ");
                } else {
                    sbString.append(string.charAt(i));
                }

            }

            holder.titleView.setText(sbString);

            viewHolder.itemView.setTag(position);
        }
    }


    public int getDataCount() {
        // A null response or a null list counts as no rows.
        return fragment.category != null && fragment.category.data != null ? fragment.category.data.size() : 0;
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

}

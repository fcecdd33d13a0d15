/*
 * Opens the category special page from a row's check-all control. The listener sits on a child
 * view, so it reads the position tag from the row's itemView instead of the clicked view, then
 * passes the whole CategoryItem on.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.CategoryItem;

class CategoryClickListener implements View.OnClickListener {

    final CategoryViewHolder holder;
    final FragmentSearch0_1 fragment;
    final View itemView;

    CategoryClickListener(final CategoryViewHolder holder, final FragmentSearch0_1 fragment, View itemView) {
        this.holder = holder;
        this.fragment = fragment;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) itemView.getTag();
        CategoryItem item = holder.fragment.category.data.get(position);
        holder.fragment.getContext().pushFragmentToBackStack(FragmentCategorySpecial.class, item);

    }

}

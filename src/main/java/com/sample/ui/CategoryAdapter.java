/*
 * Shows one row per first-level category in fragment.category.data, each with the category's name
 * and image.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.CategoryItem;

class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
	
	final FragmentCategoryL1 fragment;
	private LayoutInflater inflater;
	CategoryAdapter(FragmentCategoryL1 fragment) {
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(fragment.getActivity());
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CategoryViewHolder(fragment, inflater.inflate(R.layout.fragment_goodscategory_l1_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		if (!(viewHolder instanceof CategoryViewHolder))
			return;
		
		CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
		// The position indexes category.data directly, because this adapter has no header or
		// footer rows.
		CategoryItem item = fragment.category.data.get(position);
		holder.title.setText(item.category_name);
		holder.image.loadImage(fragment.imageLoader, item.category_img);
		// CategoryItemClickListener reads this position tag back to find which category was
		// tapped.
		holder.container.setTag(position);
	}

	/**
	 * A null category or null data list counts as zero rows, so the list stays empty until a
	 * parsed reply is stored.
	 */
	public int itemCount() {
		return fragment.category == null || fragment.category.data == null
				? 0 : fragment.category.data.size();
	}

	@Override
	public int getItemCount() {

		return itemCount();
	}

}

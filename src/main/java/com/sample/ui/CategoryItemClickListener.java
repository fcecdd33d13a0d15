/*
 * Opens the second-level category screen for a tapped first-level category. It passes the full
 * category list and the chosen id through static fields on FragmentCategoryL2Container. These
 * fields are set before the activity is started.
 */
package com.sample.ui;

import android.content.Intent;
import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.CategoryItem;

class CategoryItemClickListener implements View.OnClickListener {

	final CategoryViewHolder holder;
	final FragmentCategoryL1 fragment;
	CategoryItemClickListener(CategoryViewHolder holder, FragmentCategoryL1 fragment) {
		this.holder = holder;
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Integer pos = (Integer) v.getTag();
		CategoryItem item = holder.fragment.category.data.get(pos);
		
		FragmentCategoryL2Container.categoryList = holder.fragment.category.data;
		FragmentCategoryL2Container.selectedCategoryId = item.category_id;
		
		Intent intent = new Intent(holder.fragment.getContext(), ActivityCategoryL2.class);
		holder.fragment.startActivity(intent);
	}
}

/*
 * Tab factory hook for the page indicator: each createViewHolder call returns a new
 * CategoryTabFactory bound to the same container.
 */
package com.sample.ui;

class CategoryPagerAdapter extends in.srain.cube.views.pager.TabPageIndicator.ViewHolderCreator {

	final FragmentCategoryL2Container container;
	CategoryPagerAdapter(final FragmentCategoryL2Container container) {
		this.container = container;
	}
	
	@Override
	public in.srain.cube.views.pager.TabPageIndicator.ViewHolderBase createViewHolder() {
		return new CategoryTabFactory(container);
	}
}

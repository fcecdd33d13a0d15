package com.sample.ui;

class CategoryPagerAdapter extends in.srain.cube.views.pager.TabPageIndicator.ViewHolderCreator {

	final FragmentCategoryL2Container container;
	CategoryPagerAdapter(final FragmentCategoryL2Container cat) {
		this.container = cat;
	}
	
	@Override
	public in.srain.cube.views.pager.TabPageIndicator.ViewHolderBase createViewHolder() {
		in.srain.cube.views.pager.TabPageIndicator.ViewHolderBase factory = new CategoryTabFactory(container);
		return factory;
	}
}

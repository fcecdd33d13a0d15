package com.sample.ui;

class CategoryPagerAdapter extends in.srain.cube.views.pager.e {

	final FragmentCategoryL2Container container;
	CategoryPagerAdapter(final FragmentCategoryL2Container cat) {
		this.container = cat;
	}
	
	@Override
	public in.srain.cube.views.pager.d a() {
		in.srain.cube.views.pager.d factory = new CategoryTabFactory(container);
		return factory;
	}
}

/*
 * Tells the tab indicator how to build tab views. Each call returns a new OrderTabItem tied to the
 * same order fragment.
 */
package com.sample.ui.v2;

class OrderTabFactory extends in.srain.cube.views.pager.TabPageIndicator.ViewHolderCreator {
	// class members

	//---------------------------------------------

	final FragmentOrder2 order;

	OrderTabFactory(FragmentOrder2 order) {
		this.order = order;
	}

	@Override
	public in.srain.cube.views.pager.TabPageIndicator.ViewHolderBase createViewHolder() {
		return new OrderTabItem(order);
	}

}

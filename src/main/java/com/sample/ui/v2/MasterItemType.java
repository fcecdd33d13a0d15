package com.sample.ui.v2;

/**
 * item type of {@link FragmentMasterHomepage}
 * 
 */
enum MasterItemType {
	/**
	 * Ordinals serve as MasterHomeAdapter view types and must not match the footer or empty-page
	 * types.
	 */
	TOP, DYNAMIC_1, DYNAMIC_2, COLLECTION;
}

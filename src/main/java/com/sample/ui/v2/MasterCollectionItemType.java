/*
 * Single row type whose ordinal, 0, is the collection item's view type.
 */
package com.sample.ui.v2;

enum MasterCollectionItemType {
	ITEM_1
}

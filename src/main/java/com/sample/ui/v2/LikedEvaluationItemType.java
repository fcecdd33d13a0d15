/*
 * The ordinals serve as view types: ITEM_1 is 0 and ITEM_2 is 1.
 */
package com.sample.ui.v2;

enum LikedEvaluationItemType {
	ITEM_1,
	ITEM_2
}

/*
 * Row kinds; the adapter uses each constant's ordinal as the RecyclerView view type.
 */
package com.sample.ui.v2;

enum HomeNewestItemType {
    ITEM_1,
    ITEM_2,
}

/*
 * Ordinals 0 and 1 are the dynamic adapter's view types: ITEM_1 for category 1, ITEM_2 otherwise.
 */
package com.sample.ui.v2;

enum DynamicViewType
{
    ITEM_1,
    ITEM_2
}

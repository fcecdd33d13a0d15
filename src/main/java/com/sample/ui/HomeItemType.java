/*
 * Lists the home list's row kinds. Each ordinal is used as a RecyclerView view type, and the order
 * here does not set row order, which comes from HomeAdapter.computeItemCount.
 */
package com.sample.ui;

enum HomeItemType
{
    BANNER,
    QUICK_PURCHASE,
    BILLBOARD,
    TALENT,
    SELECTED_TITLE,
    SELECTED,
    SELECTED_FOCUS,
}

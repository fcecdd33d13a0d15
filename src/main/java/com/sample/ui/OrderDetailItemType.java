/*
 * Row kinds of the order detail list; their ordinals serve as RecyclerView view types.
 */
package com.sample.ui;

enum OrderDetailItemType
{
    TOP, GOOD, BTNS, BOTTOM
}

/*
 * The comment adapter uses ITEM_1's ordinal, 0, as the view type for comment rows.
 */
package com.sample.ui.v2;

enum CommentViewType
{
    ITEM_1,
    BOTTOM
}

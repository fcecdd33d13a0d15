/*
 * Lists the row kinds of the goods detail list in display order. Each ordinal is used directly as
 * an adapter view type and position.
 */
package com.sample.ui;

enum DetailItemType
{
    TOP,
    INTRO,
    PICINTRO,
    BOTTOM
}

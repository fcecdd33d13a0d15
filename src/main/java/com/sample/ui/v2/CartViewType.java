/*
 * Cart row kinds whose ordinal values CartAdapter uses as view type ints, so changing their order
 * changes those ints.
 */
package com.sample.ui.v2;

enum CartViewType {
    TOP,
    GOOD,
    RECOMMEND
}

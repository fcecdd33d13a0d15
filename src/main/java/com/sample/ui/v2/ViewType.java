package com.sample.ui.v2;

/**
 * Adapters use these ordinals as view types, so reordering the constants changes the numbers they
 * compare.
 */
enum ViewType {
    BANNER,
    GroupPurchase, //团购
    Atical //图集
}

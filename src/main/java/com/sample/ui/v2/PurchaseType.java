/*
 * The two actions a confirmed spec popup can trigger: add to cart or buy right now.
 */
package com.sample.ui.v2;

enum PurchaseType{Add2Cart, BUYRIGHTNOW}

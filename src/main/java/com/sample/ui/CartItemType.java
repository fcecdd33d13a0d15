/*
 * Row kinds in the cart list; CartAdapter uses their ordinals as view type codes.
 */
package com.sample.ui;

enum CartItemType {
	TOP,
	GOOD,
}

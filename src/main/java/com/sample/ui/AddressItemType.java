/*
 * Row kinds of the address list; the adapter uses their ordinals as view-type ids.
 */
package com.sample.ui;

enum AddressItemType {
	NORMAL, NEW,
}

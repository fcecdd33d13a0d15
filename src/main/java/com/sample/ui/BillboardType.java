/*
 * Selects which billboard a FragmentBillboard shows, which decides the row layout and the hot or
 * new badge.
 */
package com.sample.ui;

public enum BillboardType {
	NEWGOODS, HOTGOODS, WISHORDER
}

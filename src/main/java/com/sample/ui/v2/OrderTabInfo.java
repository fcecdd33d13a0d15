/*
 * Plain data for one order tab: its display name and a numeric id.
 */
package com.sample.ui.v2;

public class OrderTabInfo {
	String name;
	int id;
}

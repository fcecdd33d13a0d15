/*
 * Selects which request GoodsDetailConfirmListener sends when the buy popup is confirmed.
 */
package com.sample.ui;

enum GoodsDetailAction {
	Add2Cart,
	BUYRIGHTNOW,
}

/*
 * Actions the settings screen can record as pending. A confirmed logout sets EXIT.
 */
package com.sample.ui;

public enum SettingAction {
	EXIT,
	MODIFYPASS
}

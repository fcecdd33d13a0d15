/*
 * Single-method callback that a popup invokes when the user confirms its action.
 */
package com.sample.ui.popup;

public interface ConfirmCallback {
    void onConfirm();
}

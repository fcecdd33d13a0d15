/*
 * Single-method callback that hands a text result back to its caller.
 */
package com.sample.ui.popup;

public interface TextCallback {
    void onResult(String text);
}

/*
 * Reacts to the keyboard's search action in FragmentSearchSingle's input box. Non-empty text
 * becomes the fragment's keyword, starts a search and shows a progress overlay. Empty text clears
 * the keyword without searching. In both cases the soft keyboard is then hidden.
 */
package com.sample.ui.v2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final FragmentSearchSingle fragment;

    SearchEditorActionListener(FragmentSearchSingle fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String content = fragment.searchInput.getText().toString();
            if (content == null || content.length() <= 0) {
                fragment.keyword = null;
            } else {
                fragment.keyword = fragment.searchInput.getText().toString();
                fragment.search();
                com.bigkoo.svprogresshud.SVProgressHUD.show(fragment.getContext());
            }
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(fragment.searchInput, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(fragment.searchInput.getWindowToken(), 0);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;

    }

}

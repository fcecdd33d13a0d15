/*
 * Reports the chosen sex label to SelectSexDialog's listener and dismisses the dialog.
 */
package com.sample.ui.popup;

import android.view.View;

import com.qx.starenjoyplus.R;

class SexSelectListener implements View.OnClickListener {

    final SelectSexDialog owner;

    SexSelectListener(SelectSexDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing and the dialog stays open; any view other
        // than man_item reports female.
        if (owner.listener != null) {
            if (v.getId() == R.id.man_item) {
                owner.listener.onResult(owner.getString(R.string.male));
            } else {
                owner.listener.onResult(owner.getString(R.string.female));
            }
            owner.dismiss();
        }
    }

}

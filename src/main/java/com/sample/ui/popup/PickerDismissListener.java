/*
 * Clears DateTimePicker.currentDialog whenever the picker dialog is cancelled, whether by the
 * cancel button or the back key.
 */
package com.sample.ui.popup;

import android.content.DialogInterface;

final class PickerDismissListener implements DialogInterface.OnCancelListener {

    @Override
    public void onCancel(DialogInterface dialog) {
        DateTimePicker.currentDialog = null;

    }

}

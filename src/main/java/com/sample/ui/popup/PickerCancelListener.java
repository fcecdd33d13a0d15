/*
 * Cancels the picker dialog, which fires PickerDismissListener and clears currentDialog, then
 * passes an empty string to the DateSelectionListener in place of a date.
 */
package com.sample.ui.popup;

import android.content.DialogInterface;

final class PickerCancelListener implements DialogInterface.OnClickListener {

    final DateSelectionListener listener;

    PickerCancelListener(DateSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        listener.onDateSelected("");
    }

}

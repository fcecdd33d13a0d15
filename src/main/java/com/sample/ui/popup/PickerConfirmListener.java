/*
 * Reads the chosen date from the DatePicker, closes the dialog and hands the formatted yyyy-MM-dd
 * string to the DateSelectionListener.
 */
package com.sample.ui.popup;

import android.content.DialogInterface;
import android.widget.DatePicker;

final class PickerConfirmListener implements DialogInterface.OnClickListener {

    final DatePicker picker;
    final DateSelectionListener listener;

    PickerConfirmListener(DatePicker picker, DateSelectionListener listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.clearFocus();
        // getMonth is zero-based, so adding 1 gives the calendar month; a month index of 0 and a
        // day of 5 are written as 01 and 05.
        String date = String.format("%04d-%02d-%02d",
                picker.getYear(),
                picker.getMonth() + 1,
                picker.getDayOfMonth());
        dialog.cancel();
        listener.selectedDate = date;
        listener.onDateSelected(listener.selectedDate);
        DateTimePicker.currentDialog = null;
    }

}

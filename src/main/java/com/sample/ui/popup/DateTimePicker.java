/*
 * Builds and shows a date-only picker dialog seeded from a yyyy-MM-dd string. It falls back to the
 * current date when the string is null or cannot be parsed. The confirm and cancel buttons report
 * to the DateSelectionListener through PickerConfirmListener and PickerCancelListener. The shown
 * dialog is kept in currentDialog until a confirm or a cancel clears it.
 */
package com.sample.ui.popup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.qx.starenjoyplus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimePicker {

	/**
	 * Shared by all callers, so only the most recently shown dialog is held here.
	 */
	static Dialog currentDialog = null;

    public static void show(Context context, String time, DateSelectionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = View.inflate(context, R.layout.dlg_date_time_picker, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);

        builder.setView(view);

        Date date = null;
        if (time != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = sdf.parse(time);
            } catch (ParseException e) {
                System.out.println(e.getMessage());
            }
        }
        if (date == null) {
            date = new Date();
        }
        // Date.getYear counts from 1900 and getMonth is zero-based, which matches the zero-based
        // month argument of DatePicker.
        datePicker.init(date.getYear() + 1900, date.getMonth(), date.getDate(), null);

        builder.setTitle(context.getString(R.string.pls_choose_time));
        builder.setPositiveButton(context.getString(R.string.confirm), new PickerConfirmListener(datePicker, listener));
        builder.setNegativeButton(context.getString(R.string.cancel), new PickerCancelListener(listener));
        Dialog dialog = builder.create();
        dialog.setOnCancelListener(new PickerDismissListener());
        currentDialog = dialog;
        dialog.show();
    }

}

/*
 * Receives the date result: subclasses override onDateSelected, and on confirm the value is first
 * stored in selectedDate.
 */
package com.sample.ui.popup;

public class DateSelectionListener {

    String selectedDate;

    public void onDateSelected(String date) {
    }
}

// Stand-in for a library's date picker: the selector shown (1 day, 2 year), and a switch to one.
package com.google.android.material.datepicker;

public class DatePicker {
    public int selector = 1;

    public void setSelector(int selector) {
        this.selector = selector;
    }
}

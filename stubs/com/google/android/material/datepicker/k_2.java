// Stand-in for a library's date picker: Z the selector shown (1 day, 2 year), I switches to one.
package com.google.android.material.datepicker;

public class k_2 {
    public int Z = 1;

    public void I(int selector) {
        Z = selector;
    }
}

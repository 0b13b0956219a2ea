package com.github.mikephil.charting.formatter;

/** Stand-in for MPAndroidChart's ValueFormatter (no registry serves the library): turns an axis value into a label. */
public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}

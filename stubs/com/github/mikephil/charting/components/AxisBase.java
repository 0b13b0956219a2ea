/*
 * Holds axis settings for the chart; minimum and maximum stay null until set, and their getters
 * then return the caller's default.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Stand-in for MPAndroidChart's AxisBase (no registry serves the library): axis settings kept for the chart. */
public abstract class AxisBase extends ComponentBase {

    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected int labelCount = 6;
    protected ValueFormatter valueFormatter = new ValueFormatter();
    protected Float axisMinimum;
    protected Float axisMaximum;

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The minimum set, or the given default when none was set. */
    public float getAxisMinimum(float padrao) {
        return axisMinimum != null ? axisMinimum : padrao;
    }

    public float getAxisMaximum(float padrao) {
        return axisMaximum != null ? axisMaximum : padrao;
    }
}

package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's YAxis (no registry serves the library): its minimum and maximum scale the bars. */
public class YAxis extends AxisBase {
}

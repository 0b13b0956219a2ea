package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's BarEntry (no registry serves the library): one bar, position x and value y. */
public class BarEntry {

    private final float x;
    private final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

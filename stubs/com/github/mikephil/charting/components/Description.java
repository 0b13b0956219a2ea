package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description (no registry serves the library): text drawn under the chart. */
public class Description extends ComponentBase {

    /**
     * Starts empty here, while MPAndroidChart's default text is "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

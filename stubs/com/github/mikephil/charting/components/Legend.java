package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (no registry serves the library); the plain chart draws no legend. */
public class Legend extends ComponentBase {
}

package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's ComponentBase (no registry serves the library): the enabled flag. */
public abstract class ComponentBase {

    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

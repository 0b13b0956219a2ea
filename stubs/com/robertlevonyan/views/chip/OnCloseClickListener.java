package com.robertlevonyan.views.chip;

import android.view.View;

/** Stand-in for robertlevonyan's chip OnCloseClickListener (no registry serves the library). */
public interface OnCloseClickListener {

    void onCloseClick(View v);
}

/*
 * Draws a rounded grey label, with the platform close icon at its right once closable; touches on
 * the icon's strip are consumed, and lifting there calls the close listener.
 */
package com.robertlevonyan.views.chip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Stand-in for robertlevonyan's Chip (no registry serves the library): a rounded grey label that,
 * when closable, shows a close icon at its right end; a tap on the icon calls the close listener.
 */
public class Chip extends TextView {

    private boolean closable;
    private OnCloseClickListener onCloseClickListener;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        GradientDrawable fundo = new GradientDrawable();
        fundo.setColor(Color.rgb(224, 224, 224));
        fundo.setCornerRadius(16 * dp);
        setBackground(fundo);
        setTextColor(Color.rgb(33, 33, 33));
        setPadding((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
        setCompoundDrawablePadding((int) (6 * dp));
    }

    public void setChipText(String texto) {
        setText(texto);
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
        setCompoundDrawablesWithIntrinsicBounds(0, 0, closable ? android.R.drawable.ic_menu_close_clear_cancel : 0, 0);
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent evento) {
        if (closable && getCompoundDrawables()[2] != null
                && evento.getX() >= getWidth() - getTotalPaddingRight()) {
            if (evento.getAction() == MotionEvent.ACTION_UP && onCloseClickListener != null) {
                onCloseClickListener.onCloseClick(this);
            }
            return true;
        }
        return super.onTouchEvent(evento);
    }
}

/*
 * Keeps the data and settings and, on each draw, gives each x from the smallest to the largest an
 * equal slot from the bottom up, drawing bars from the left edge scaled between the left axis
 * limits. For example, x 0 to 3 in 400 px gives 100 px slots and, at width 0.85, bars 85 px thick.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's HorizontalBarChart (no registry serves the library): keeps the data
 * and settings given and draws plain horizontal bars, the smallest x at the bottom, each bar's
 * length scaled between the left axis minimum and maximum, labelled by the x axis formatter.
 */
public class HorizontalBarChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private BarData data;
    private boolean drawBarShadow;
    /**
     * Stored only: the stub handles no touch or zoom and draws no legend, grid, axis lines or bar
     * values, while MPAndroidChart zooms by touch and draws all of those by default.
     */
    private boolean pinchZoom;
    private boolean drawValueAboveBar = true;
    private float extraBottomOffset;
    private float fase = 1f;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawBarShadow(boolean drawBarShadow) {
        this.drawBarShadow = drawBarShadow;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public void setDrawValueAboveBar(boolean drawValueAboveBar) {
        this.drawValueAboveBar = drawValueAboveBar;
    }

    /** In dp; a negative offset only removes the bottom margin. */
    public void setExtraBottomOffset(float extraBottomOffset) {
        this.extraBottomOffset = extraBottomOffset;
    }

    /** Grows the bars from zero to their length in the given milliseconds. */
    public void animateY(int duracao) {
        ValueAnimator animador = ValueAnimator.ofFloat(0f, 1f);
        animador.setDuration(duracao);
        animador.addUpdateListener(a -> {
            fase = (float) a.getAnimatedValue();
            invalidate();
        });
        animador.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * dp);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0, rotulos = 0;
        for (BarDataSet conjunto : data.getDataSets()) {
            for (BarEntry e : conjunto.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
                if (xAxis.isEnabled()) {
                    rotulos = Math.max(rotulos, paint.measureText(xAxis.getValueFormatter().getFormattedValue(e.getX())));
                }
            }
        }
        if (minX > maxX) {
            return;
        }
        float esquerda = getPaddingLeft() + (rotulos > 0 ? rotulos + 8 * dp : 0);
        float direita = getWidth() - getPaddingRight() - 8 * dp;
        float topo = getPaddingTop() + 8 * dp;
        float base = getHeight() - getPaddingBottom() - Math.max(0f, (8 + extraBottomOffset) * dp);
        float minY = axisLeft.getAxisMinimum(0f);
        float faixa = axisLeft.getAxisMaximum(maxY) - minY;
        float slot = (base - topo) / (maxX - minX + 1);
        float meia = slot * data.getBarWidth() / 2;
        for (BarDataSet conjunto : data.getDataSets()) {
            List<BarEntry> entradas = conjunto.getEntries();
            for (int i = 0; i < entradas.size(); i++) {
                BarEntry e = entradas.get(i);
                float centro = base - (e.getX() - minX + 0.5f) * slot;
                if (drawBarShadow) {
                    paint.setColor(conjunto.getBarShadowColor());
                    canvas.drawRect(esquerda, centro - meia, direita, centro + meia, paint);
                }
                float proporcao = faixa > 0 ? Math.max(0f, (e.getY() - minY) / faixa) : 0f;
                paint.setColor(conjunto.getColor(i));
                canvas.drawRect(esquerda, centro - meia, esquerda + (direita - esquerda) * proporcao * fase, centro + meia, paint);
                if (rotulos > 0) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX()), getPaddingLeft(),
                            centro + paint.getTextSize() / 3, paint);
                }
            }
        }
        if (description.isEnabled() && !description.getText().isEmpty()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), direita, getHeight() - getPaddingBottom() - 4 * dp, paint);
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }
}

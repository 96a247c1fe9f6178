/*
 * setValue and setMaxValue store a number and redraw. onDraw sweeps a red 12-pixel stroke
 * clockwise from twelve o'clock by the fraction value / maxValue.
 */
package com.zalmelix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle's arc that shows how far value has come towards max value.
 */
public class RecordTimerview extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int value;
    /**
     * Starts at 1 so a sweep can be drawn before setMaxValue is called.
     */
    private int maxValue = 1;

    public RecordTimerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by 6, half the stroke width, so the stroke stays inside the view.
        bounds.set(6, 6, getWidth() - 6, getHeight() - 6);
        // For example, value 30 of max 120 sweeps 90 degrees, a quarter circle.
        canvas.drawArc(bounds, -90, 360f * value / maxValue, false, paint);
    }
}

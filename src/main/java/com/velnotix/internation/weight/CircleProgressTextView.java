/*
 * Draws a full grey ring, then an arc in the text colour clockwise from the top by value degrees,
 * with progressText centred inside. Each setter stores its value and calls invalidate, so onDraw
 * repaints with the new state. The text colour is shared: setTextColor recolours the arc as well
 * as the text.
 */
package com.velnotix.internation.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled by a sweep angle (0 to 360 degrees) with a text in its middle, e.g. how much of a
 * partnership is raised.
 */
public class CircleProgressTextView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A sweep in degrees, not a percentage: half full is 180.
     */
    private float value;
    private String progressText = "";

    public CircleProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.rgb(0x1E, 0x5A, 0xA8));
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by a whole stroke width, because a stroke is centred on its path and half of it
        // would otherwise be cut off at the edge.
        float inset = ringPaint.getStrokeWidth();
        // Uses the shorter side, anchored top-left, so a 200 by 100 view draws in its left 100 by
        // 100.
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF(inset, inset, size - inset, size - inset);
        ringPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(textPaint.getColor());
        // -90 starts at twelve o'clock. The sweep is clamped to 0..360, e.g. 400 draws a full ring
        // and -20 draws nothing.
        canvas.drawArc(oval, -90, Math.max(0, Math.min(value, 360)), false, ringPaint);
        // ascent is negative, so taking half of descent plus ascent off the y position centres the
        // glyphs vertically on the middle.
        canvas.drawText(progressText, size / 2, size / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}

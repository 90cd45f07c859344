// Stand-in for MPAndroidChart 3.0's PieChart, not served here: draws each entry as a slice in its data set's
// colour, with the centre hole cut out; rotation, animation, text and highlighting are not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;
    private boolean drawHole = true;
    private float rotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    /**
     * The transparent circle is never drawn in this stub, so its colour, alpha and radius setters
     * are ignored, unlike MPAndroidChart, which draws a translucent ring around the hole.
     */
    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawSliceText(boolean enabled) {
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /**
     * Only redraws, straight away; MPAndroidChart animates the slices in along the Y axis over the
     * given duration with the given easing.
     */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    /**
     * Highlights nothing here, whereas MPAndroidChart marks the slice that the highlight names.
     */
    public void highlightValue(Highlight highlight) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        PieDataSet set = data.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getValue();
        if (total <= 0) return;
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        float start = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360f * set.getEntryForIndex(i).getValue() / total;
            paint.setColor(set.getColors().isEmpty() ? Color.GRAY : set.getColors().get(i % set.getColors().size()));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        if (drawHole) {
            // A transparent hole clears the slices' centre to show what is behind the chart.
            paint.setColor(holeColor);
            paint.setXfermode(Color.alpha(holeColor) == 0 ? new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR) : null);
            canvas.drawCircle(cx, cy, size / 2 * holeRadius / 100f, paint);
            paint.setXfermode(null);
        }
    }
}

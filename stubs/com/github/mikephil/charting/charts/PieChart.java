// Stand-in for MPAndroidChart PieChart: draws one slice per entry of its data set, with labels, hole and description.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {
    public final ChartAnimator mAnimator;
    PieData data;
    boolean usePercentValues;
    /**
     * False until set here, while the library's PieChart draws the hole by default.
     */
    boolean drawHole;
    float holeRadius = 50f;
    float transparentCircleRadius = 55f;
    String description;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    // Radius in percent of the pie's radius.
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    // Radius in percent of the pie's radius.
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDescription(String text) {
        description = text;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // The description is null until set here, so no text is drawn; the library shows a default
        // description text when none is set.
        if (description != null) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 4 * density, getHeight() - 4 * density, paint);
        }
        if (data == null || data.mDataSets == null || data.mDataSets.isEmpty() || !(data.mDataSets.get(0) instanceof PieDataSet)) {
            return;
        }
        PieDataSet set = (PieDataSet) data.mDataSets.get(0);
        if (!set.mVisible) {
            return;
        }
        float total = 0;
        for (Entry entry : set.mYVals) {
            total += entry.value;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f - 8 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (total <= 0 || radius <= 0) {
            return;
        }
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f * mAnimator.phaseX;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.mValueTextSize * density);
        for (int n = 0; n < set.mYVals.size(); n++) {
            Entry entry = set.mYVals.get(n);
            float sweep = entry.value / total * 360f * mAnimator.phaseY;
            paint.setColor(set.mColors.get(n % set.mColors.size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            if (set.mDrawValues && entry.value > 0) {
                double middle = Math.toRadians(angle + sweep / 2);
                float labelRadius = drawHole ? radius * (1 + holeRadius / 100f) / 2 : radius * 0.65f;
                float x = cx + (float) Math.cos(middle) * labelRadius;
                float y = cy + (float) Math.sin(middle) * labelRadius;
                float value = usePercentValues ? entry.value / total * 100f : entry.value;
                paint.setColor(set.mValueColors != null && !set.mValueColors.isEmpty() ? set.mValueColors.get(n % set.mValueColors.size()) : Color.BLACK);
                // With no formatter the raw float is printed, for example 25.0; the library falls
                // back to its default value formatter instead.
                canvas.drawText(set.mValueFormatter != null ? set.mValueFormatter.format(value) : String.valueOf(value), x, y, paint);
                if (data.mXVals != null && entry.xIndex < data.mXVals.size()) {
                    canvas.drawText(data.mXVals.get(entry.xIndex), x, y + paint.getTextSize(), paint);
                }
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
    }
}

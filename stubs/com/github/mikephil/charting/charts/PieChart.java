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

public class PieChart extends View {
    public final T1.a_2 v;
    W1.d_2 data;
    boolean usePercentValues;
    boolean drawHole;
    float holeRadius = 50f;
    float transparentCircleRadius = 55f;
    String description;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        v = new T1.a_2(new ValueAnimator.AnimatorUpdateListener() {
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

    public void setData(W1.d_2 data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        if (description != null) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 4 * density, getHeight() - 4 * density, paint);
        }
        if (data == null || data.j == null || data.j.isEmpty() || !(data.j.get(0) instanceof W1.e_2)) {
            return;
        }
        W1.e_2 set = (W1.e_2) data.j.get(0);
        if (!set.i) {
            return;
        }
        float total = 0;
        for (W1.c_2 entry : set.j) {
            total += entry.value;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f - 8 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (total <= 0 || radius <= 0) {
            return;
        }
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f * v.phaseX;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.h * density);
        for (int n = 0; n < set.j.size(); n++) {
            W1.c_2 entry = set.j.get(n);
            float sweep = entry.value / total * 360f * v.phaseY;
            paint.setColor(set.a.get(n % set.a.size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            if (set.g && entry.value > 0) {
                double middle = Math.toRadians(angle + sweep / 2);
                float labelRadius = drawHole ? radius * (1 + holeRadius / 100f) / 2 : radius * 0.65f;
                float x = cx + (float) Math.cos(middle) * labelRadius;
                float y = cy + (float) Math.sin(middle) * labelRadius;
                float value = usePercentValues ? entry.value / total * 100f : entry.value;
                paint.setColor(set.b != null && !set.b.isEmpty() ? set.b.get(n % set.b.size()) : Color.BLACK);
                canvas.drawText(set.f != null ? set.f.format(value) : String.valueOf(value), x, y, paint);
                if (data.i != null && entry.xIndex < data.i.size()) {
                    canvas.drawText(data.i.get(entry.xIndex), x, y + paint.getTextSize(), paint);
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

// Stand-in for MPAndroidChart ChartAnimator: animation phases (0..1) that redraw the chart when they change.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    // Redraws the chart; add it to the animators that drive the phases.
    public final ValueAnimator.AnimatorUpdateListener mListener;
    public float phaseX = 1f;
    public float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener redraw) {
        mListener = redraw;
    }

    public void setPhaseX(float phase) {
        phaseX = phase;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }
}

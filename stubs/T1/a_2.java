// Stand-in for MPAndroidChart ChartAnimator: animation phases (0..1) that redraw the chart when they change.
package T1;

import android.animation.ValueAnimator;

public class a_2 {
    // Redraws the chart; add it to the animators that drive the phases.
    public final ValueAnimator.AnimatorUpdateListener a;
    public float phaseX = 1f;
    public float phaseY = 1f;

    public a_2(ValueAnimator.AnimatorUpdateListener redraw) {
        a = redraw;
    }

    public void setPhaseX(float phase) {
        phaseX = phase;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }
}

// Stand-in for Lottie: LottieFrameInfo, the frames, values and progress of one value lookup.
package animvalue;

public final class FrameInfo<T> {
    public float startFrame;
    public float endFrame;
    public T startValue;
    public T endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;
}

// Stand-in for Lottie: a value callback's fixed value for a keyframe property.
package animation;

public class AnimatedValue {
    public final Object value;

    public AnimatedValue(Object value) {
        this.value = value;
    }
}

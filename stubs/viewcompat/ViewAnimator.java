// Stand-in for AndroidX ViewPropertyAnimatorCompat: only the type the view-animator registry holds.
package viewcompat;

public class ViewAnimator {
}

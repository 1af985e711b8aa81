// Stand-in for AndroidX SpecialEffectsController: only its Operation type, named in log messages.
package androidx.fragment.app;

public class F_2 {
    public static class b_2 {
    }
}

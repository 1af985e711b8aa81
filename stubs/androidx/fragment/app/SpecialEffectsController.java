// Stand-in for AndroidX SpecialEffectsController: only its Operation type, named in log messages.
package androidx.fragment.app;

public class SpecialEffectsController {
    public static class Operation {
    }
}

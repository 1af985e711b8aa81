// Stand-in for Mobile Ads: OnInitializationCompleteListener (told once the SDK is set up).
package x2;

public interface c_2 {
    default void onInitializationComplete() {
    }
}

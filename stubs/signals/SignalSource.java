// Stand-in for Mobile Ads: a source of view signals.
package signals;

public interface SignalSource {
    String getViewSignals();
}

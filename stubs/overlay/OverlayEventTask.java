// Stand-in for Mobile Ads: sends one overlay event with its parameters to the controller (kind 0).
package overlay;

import java.util.Map;

public final class OverlayEventTask implements Runnable {
    public final int kind;
    private final OverlayController controller;
    private final String name;
    private final Map<String, String> params;

    public OverlayEventTask(OverlayController controller, String name, Map<String, String> params, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        controller.sendEvent(name, params);
    }
}

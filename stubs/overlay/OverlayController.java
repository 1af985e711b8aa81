// Stand-in for Mobile Ads: an overlay controller; token, session and showing describe the open
// overlay, and events keeps the events sent to the page ("name{params}").
package overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OverlayController {
    public String token;
    public Object session;
    public boolean showing;
    public final List<String> events = new ArrayList<>();

    public synchronized void sendEvent(String name, Map<String, String> params) {
        events.add(name + params);
    }
}

/*
 * Tests TaggedDispatcher in its Bundle-backed form, which reads notification parameters from
 * string extras. The values are converted to booleans, numbers, arrays, colors and localized
 * strings. A key stored with the gcm.notification. prefix is found when asked for by its gcm.n.
 * name, so lookups here use the short names throughout. Missing or malformed values come back as
 * null rather than throwing, and localized text is resolved through Android resources by name.
 */
package app.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NotificationParamsTest {
    /**
     * Arguments are taken in key, value pairs; an odd count would read past the end.
     */
    private static Bundle bundle(String... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            b.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return b;
    }

    private static TaggedDispatcher params(String... keysAndValues) {
        return new TaggedDispatcher(bundle(keysAndValues));
    }

    @Test
    public void readsTypedParameters() {
        TaggedDispatcher p = params("gcm.n.title", "Hi", "gcm.notification.body", "Text", "gcm.n.sticky", "TRUE",
                "gcm.n.local_only", "1", "gcm.n.notification_count", "2", "gcm.n.event_time", "1700",
                "gcm.n.vibrate_timings", "[100,200]", "gcm.n.light_settings", "[\"#ff0000\",100,200]",
                "gcm.n.body_loc_key", "k", "gcm.n.body_loc_args", "[\"a\",2]");
        assertEquals("Hi", p.getRawValue("gcm.n.title"));
        // The body was stored under the long prefix yet is found by its short name.
        assertEquals("Text", p.getRawValue("gcm.n.body"));
        // Both the text TRUE and the string 1 read as true, while a non-boolean value such as the
        // title reads as false.
        assertTrue(p.getBooleanParam("gcm.n.sticky"));
        assertTrue(p.getBooleanParam("gcm.n.local_only"));
        assertFalse(p.getBooleanParam("gcm.n.title"));
        assertEquals(Integer.valueOf(2), p.getIntegerParam("gcm.n.notification_count"));
        assertEquals(Long.valueOf(1700), p.getEventTime());
        assertArrayEquals(new long[]{100, 200}, p.getVibrateTimings());
        // Light settings are a color string followed by two numbers, with the color parsed into
        // its int value.
        assertArrayEquals(new int[]{Color.RED, 100, 200}, p.getLightSettings());
        assertEquals("k", p.getLocKey("gcm.n.body"));
        // Localized arguments come back as strings, so the number 2 becomes the text 2.
        assertArrayEquals(new Object[]{"a", "2"}, p.getLocArgs("gcm.n.body"));
    }

    @Test
    public void missingOrBadValuesGiveNull() {
        // Each value here is rejected and yields null: non-numeric count and time, a one-entry
        // vibrate list, this light array, and unterminated JSON.
        TaggedDispatcher p = params("gcm.n.notification_count", "many", "gcm.n.event_time", "soon",
                "gcm.n.vibrate_timings", "[100]", "gcm.n.light_settings", "[\"#000000\",1,2]", "gcm.n.body_loc_args", "[a");
        assertNull(p.getRawValue("gcm.n.title"));
        assertNull(p.getIntegerParam("gcm.n.notification_count"));
        assertNull(p.getEventTime());
        assertNull(p.getVibrateTimings());
        assertNull(p.getLightSettings());
        assertNull(p.getLocArgs("gcm.n.body"));
        // A color string that cannot be parsed, or a light array with only two elements, also
        // yields null.
        assertNull(params("gcm.n.light_settings", "[\"nocolor\",1,2]").getLightSettings());
        assertNull(params("gcm.n.light_settings", "[\"#ff0000\",1]").getLightSettings());
    }

    @Test
    public void localizedStringPrefersTheLiteralThenTheResource() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // A literal title wins over its _loc_key; without one, the key is looked up as a string
        // resource name in the given package.
        assertEquals("Hi", params("gcm.n.title", "Hi", "gcm.n.title_loc_key", "app_name").getLocalizedString(res, app, "gcm.n.title"));
        assertEquals("Exam Practice", params("gcm.n.title_loc_key", "app_name").getLocalizedString(res, app, "gcm.n.title"));
        // An unknown resource name, or neither key present, gives null.
        assertNull(params("gcm.n.title_loc_key", "no_such_name").getLocalizedString(res, app, "gcm.n.title"));
        assertNull(params().getLocalizedString(res, app, "gcm.n.title"));
        String format = "preposition_for_date";
        // The android package supplies a format resource, and the _loc_args array fills in its
        // argument.
        assertEquals("on May 1", params("gcm.n.title_loc_key", format, "gcm.n.title_loc_args", "[\"May 1\"]")
                .getLocalizedString(res, "android", "gcm.n.title"));
        // An empty argument array leaves the format unfilled and gives null.
        assertNull(params("gcm.n.title_loc_key", format, "gcm.n.title_loc_args", "[]").getLocalizedString(res, "android", "gcm.n.title"));
    }

    @Test
    public void bundleFilterFlagAndPrefix() {
        Bundle b = bundle("from", "sender", "google.c.a.e", "1", "collapse_key", "k", "gcm.n.e", "1");
        TaggedDispatcher p = new TaggedDispatcher(b);
        b.putString("google.c.a.udt", "0");
        // The filter keeps from and google.c.a.e but drops collapse_key, the notification key and
        // google.c.a.udt.
        assertEquals(Set.of("from", "google.c.a.e"), p.filterBundle().keySet());
        // The flag is true when gcm.n.e or gcm.notification.e is 1, and false for 0.
        assertTrue(TaggedDispatcher.hasNotificationFlag(b));
        assertTrue(TaggedDispatcher.hasNotificationFlag(bundle("gcm.notification.e", "1")));
        assertFalse(TaggedDispatcher.hasNotificationFlag(bundle("gcm.n.e", "0")));
        // Only the notification prefix is stripped; other keys come back unchanged.
        assertEquals("title", TaggedDispatcher.stripNotificationPrefix("gcm.n.title"));
        assertEquals("from", TaggedDispatcher.stripNotificationPrefix("from"));
    }
}

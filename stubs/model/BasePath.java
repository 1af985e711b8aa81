// Stand-in for Firebase Firestore: a path of segments; as a resource path it names a collection or document.
package model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BasePath {
    public final List<String> segments;

    public BasePath(List<String> segments) {
        this.segments = segments;
    }

    /** Splits a slash-separated path such as "USERS/uid/USER_DATA". */
    public static BasePath of(String path) {
        return new BasePath(Arrays.asList(path.split("/")));
    }

    public BasePath child(String path) {
        List<String> all = new ArrayList<>(segments);
        all.addAll(Arrays.asList(path.split("/")));
        return new BasePath(all);
    }

    public String getLastSegment() {
        return segments.get(segments.size() - 1);
    }

    public String getId() {
        return getLastSegment();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && segments.equals(((BasePath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}

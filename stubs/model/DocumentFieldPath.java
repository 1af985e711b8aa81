// Stand-in for Firebase Firestore: the path of a field inside a document (segments joined by dots).
package model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DocumentFieldPath extends BasePath {
    public static final DocumentFieldPath EMPTY = new DocumentFieldPath(new ArrayList<>());

    public DocumentFieldPath(List<String> segments) {
        super(segments);
    }

    /** "a.b" names field b inside map field a. */
    public static DocumentFieldPath fromDotted(String path) {
        return new DocumentFieldPath(Arrays.asList(path.split("\\.")));
    }

    public DocumentFieldPath append(BasePath path) {
        List<String> all = new ArrayList<>(segments);
        all.addAll(path.segments);
        return new DocumentFieldPath(all);
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}

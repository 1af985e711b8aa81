// Stand-in for Firebase Firestore: ObjectValue, a document's fields (nested maps of Long, Double, String,
// Boolean and Map values).
package model;

import java.util.LinkedHashMap;
import java.util.Map;

import model.BasePath;
import model.DocumentFieldPath;
import proto.Value;

public class ObjectValue {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    /** The value at the path, or null when a segment is missing. */
    public Object get(BasePath path) {
        Object current = fields;
        for (String segment : path.segments) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }

    /** Sets the value at the path, creating (or replacing non-map values with) maps on the way. */
    @SuppressWarnings("unchecked")
    public void set(DocumentFieldPath path, Value value) {
        Map<String, Object> parent = fields;
        int last = path.segments.size() - 1;
        for (int i = 0; i < last; i++) {
            Object child = parent.get(path.segments.get(i));
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                parent.put(path.segments.get(i), child);
            }
            parent = (Map<String, Object>) child;
        }
        parent.put(path.segments.get(last), value.value);
    }

    public void delete(BasePath path) {
        Object parent = get(new BasePath(path.segments.subList(0, path.segments.size() - 1)));
        if (parent instanceof Map) {
            ((Map<?, ?>) parent).remove(path.getLastSegment());
        }
    }

    /** A deep copy, so a stored document is never changed in place. */
    @SuppressWarnings("unchecked")
    public ObjectValue copy() {
        ObjectValue copy = new ObjectValue();
        copy.fields.putAll((Map<String, Object>) deepCopy(fields));
        return copy;
    }

    private static Object deepCopy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            copy.put((String) entry.getKey(), deepCopy(entry.getValue()));
        }
        return copy;
    }
}

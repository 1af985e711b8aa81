// Stand-in for Firebase Firestore: UserDataReader, turns the app's maps into document data, a field mask and
// field transforms. Integer numbers are stored as Long, floating ones as Double.
package K4;

import com.google.firebase.firestore.SetOptions;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import M4.H_2;
import P4.n_2;
import Q4.FieldTransform;
import Q4.d_2;
import d5.g_2;
import model.DocumentFieldPath;
import proto.Value;
import store.FieldValue;
import core.ParseContext;

public class w_2 {
    /** The parsed value, or null when nothing is written (a FieldValue sentinel). Leaf paths join the mask. */
    public Value parseData(Object input, ParseContext context) {
        if (input instanceof FieldValue.IncrementValue) {
            context.fieldTransforms.add(new FieldTransform(context.path, (Number) normalize(((FieldValue.IncrementValue) input).operand)));
            return null;
        }
        if (input instanceof FieldValue.DeleteValue) {
            context.addToFieldMask(context.path);
            return null;
        }
        if (input instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) input;
            if (map.isEmpty()) {
                context.addToFieldMask(context.path);
            }
            return new Value(a(map, context).fields);
        }
        context.addToFieldMask(context.path);
        return new Value(normalize(input));
    }

    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value instanceof Float ? (Object) ((Float) value).doubleValue() : value;
    }

    /** Parses a map whose keys are field names. */
    public n_2 a(Map<?, ?> data, ParseContext context) {
        n_2 object = new n_2();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            DocumentFieldPath field = new DocumentFieldPath(Collections.singletonList((String) entry.getKey()));
            Value value = parseData(entry.getValue(), context.childContext(field));
            if (value != null) {
                object.set(field, value);
            }
        }
        return object;
    }

    /** Set data merged into the document: every written field is in the mask. */
    @SuppressWarnings("unchecked")
    public g_2 e(Map<String, Object> data) {
        g_2 accumulator = new g_2(H_2.Set);
        n_2 object = a(data, accumulator.a());
        return new g_2(object, new d_2((Set<DocumentFieldPath>) accumulator.b), Collections.unmodifiableList((List<?>) accumulator.c));
    }

    /** Set data for the options: merged (SetOptions.MERGE_ALL_FIELDS) or replacing the document (SetOptions.DEFAULT). */
    public g_2 parseSetData(Map<String, Object> data, SetOptions options) {
        if (options.merge) {
            return e(data);
        }
        g_2 accumulator = new g_2(H_2.Set);
        n_2 object = a(data, accumulator.a());
        return new g_2(object, null, Collections.unmodifiableList((List<?>) accumulator.c));
    }

    /** Update data: keys are dotted field paths; each written or deleted path is in the mask. */
    @SuppressWarnings("unchecked")
    public B1.b_2 h(Map<String, Object> data) {
        g_2 accumulator = new g_2(H_2.Set);
        ParseContext context = accumulator.a();
        n_2 object = new n_2();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            DocumentFieldPath field = DocumentFieldPath.fromDotted(entry.getKey());
            Value value = parseData(entry.getValue(), context.childContext(field));
            if (value != null) {
                context.addToFieldMask(field);
                object.set(field, value);
            }
        }
        return new B1.b_2(object, new d_2((Set<DocumentFieldPath>) accumulator.b), Collections.unmodifiableList((List<Object>) accumulator.c));
    }
}

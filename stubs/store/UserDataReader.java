// Stand-in for Firebase Firestore: UserDataReader, turns the app's maps into document data, a field mask and
// field transforms. Integer numbers are stored as Long, floating ones as Double.
package store;

import com.google.firebase.firestore.SetOptions;

import java.util.Collections;
import java.util.Map;

import core.DataSource;
import core.ParseContext;
import model.DocumentFieldPath;
import model.ObjectValue;
import mutation.FieldMask;
import mutation.FieldTransform;
import parsing.ParseAccumulator;
import parsing.ParsedSetData;
import parsing.ParsedUpdateData;
import proto.Value;

public class UserDataReader {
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
            return new Value(convertAndParseDocumentData(map, context).fields);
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
    public ObjectValue convertAndParseDocumentData(Map<?, ?> data, ParseContext context) {
        ObjectValue object = new ObjectValue();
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
    public ParsedSetData parseMergeData(Map<String, Object> data) {
        ParseAccumulator accumulator = new ParseAccumulator(DataSource.Set);
        ObjectValue object = convertAndParseDocumentData(data, accumulator.rootContext());
        return new ParsedSetData(object, new FieldMask(accumulator.fieldMask), Collections.unmodifiableList(accumulator.fieldTransforms));
    }

    /** Set data for the options: merged (SetOptions.MERGE_ALL_FIELDS) or replacing the document (SetOptions.DEFAULT). */
    public ParsedSetData parseSetData(Map<String, Object> data, SetOptions options) {
        if (options.merge) {
            return parseMergeData(data);
        }
        ParseAccumulator accumulator = new ParseAccumulator(DataSource.Set);
        ObjectValue object = convertAndParseDocumentData(data, accumulator.rootContext());
        return new ParsedSetData(object, null, Collections.unmodifiableList(accumulator.fieldTransforms));
    }

    /** Update data: keys are dotted field paths; each written or deleted path is in the mask. */
    public ParsedUpdateData parseUpdateData(Map<String, Object> data) {
        ParseAccumulator accumulator = new ParseAccumulator(DataSource.Update);
        ParseContext context = accumulator.rootContext();
        ObjectValue object = new ObjectValue();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            DocumentFieldPath field = DocumentFieldPath.fromDotted(entry.getKey());
            Value value = parseData(entry.getValue(), context.childContext(field));
            if (value != null) {
                context.addToFieldMask(field);
                object.set(field, value);
            }
        }
        return new ParsedUpdateData(object, new FieldMask(accumulator.fieldMask), Collections.unmodifiableList(accumulator.fieldTransforms));
    }
}

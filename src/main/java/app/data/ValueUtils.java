package app.data;

import app.proto.DataValue;

import java.util.List;

/** Helpers for values: the null value and membership in an array value. */
public final class ValueUtils {
    public static final DataValue NULL_VALUE = new DataValue(null);

    private ValueUtils() {
    }

    public static boolean containsValue(List<DataValue> array, DataValue value) {
        return array.contains(value);
    }
}

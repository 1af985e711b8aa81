package app.proto;

import java.util.List;
import java.util.Objects;

/** A field value: null, a number, a string, a boolean, or an array (a List of DataValues). */
public final class DataValue {
    public final Object value;

    public DataValue(Object value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public List<DataValue> asArray() {
        return (List<DataValue>) value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataValue && Objects.equals(value, ((DataValue) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}

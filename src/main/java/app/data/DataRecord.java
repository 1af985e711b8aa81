package app.data;

import app.proto.DataValue;

import java.util.Map;

/** A record's field values; a field it lacks reads as null. */
public final class DataRecord {
    public final Map<FieldRef, DataValue> fields;

    public DataRecord(Map<FieldRef, DataValue> fields) {
        this.fields = fields;
    }

    public DataValue getField(FieldRef field) {
        return fields.get(field);
    }
}

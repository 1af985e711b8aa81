package app.model2;

import app.data.DataRecord;
import app.data.FieldRef;
import app.proto.DataValue;

/** A condition on one field of a record: the field, the operator and the value it compares with. */
public abstract class FieldCondition {
    public enum Operator {
        NOT_IN
    }

    public final FieldRef field;
    public final Operator operator;
    public final DataValue value;

    public FieldCondition(FieldRef field, Operator operator, DataValue value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }

    public abstract boolean matches(DataRecord obj);
}

/*
 * Field condition that passes a record only when the record has the field and its value is not
 * among the condition's listed values. A null in that list makes every record fail.
 */
package app.model2;

import app.data.DataRecord;
import app.data.FieldRef;
import app.data.ValueUtils;
import app.proto.DataValue;

public final class ValueFilter extends FieldCondition {
    @Override
    public final boolean matches(DataRecord obj) {
        DataValue own = this.value;
        boolean equals = ValueUtils.containsValue(own.asArray(), ValueUtils.NULL_VALUE);
        if (equals) {
            return false;
        }
        DataValue theirs = obj.getField(this.field);
        // A record whose getField returns null for the field fails as well.
        return theirs != null && !ValueUtils.containsValue(own.asArray(), theirs);
    }

    public ValueFilter(FieldRef id, FieldCondition.Operator insOp, DataValue newValue) {
        super(id, insOp, newValue);
    }
}

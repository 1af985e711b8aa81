// Stand-in for Firebase Firestore: Filter; UnaryFilter is a field filter (operator EQUAL or GREATER_THAN).
package com.google.firebase.firestore;

import model.ObjectValue;
import core.CoreQuery;
import core.FieldFilter;
import model.DocumentFieldPath;

public class Filter {
    public static class UnaryFilter {
        public final DocumentFieldPath field;
        public final FieldFilter.Operator operator;
        public final Object value;

        public UnaryFilter(FieldPath field, FieldFilter.Operator operator, Object value) {
            this.field = field.internalPath;
            this.operator = operator;
            this.value = value;
        }

        public boolean isInequality() {
            return operator == FieldFilter.Operator.GREATER_THAN;
        }

        /** A document without the field never matches; values of different types are never greater. */
        public boolean matches(ObjectValue document) {
            Object fieldValue = document.get(field);
            if (fieldValue == null) {
                return false;
            }
            int order = CoreQuery.compareValues(fieldValue, value);
            return isInequality() ? order > 0 && CoreQuery.typeOrder(fieldValue) == CoreQuery.typeOrder(value) : order == 0;
        }
    }
}

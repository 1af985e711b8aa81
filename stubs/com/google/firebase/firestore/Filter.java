// Stand-in for Firebase Firestore: Filter; UnaryFilter is a field filter (operator EQUAL or GREATER_THAN).
package com.google.firebase.firestore;

import model.ObjectValue;
import core.CoreQuery;
import model.DocumentFieldPath;

public class Filter {
    public static class UnaryFilter {
        public final DocumentFieldPath field;
        /** The operator's name; callers pass core.FieldFilter.Operator or query.FilterOperator.Operator. */
        public final String operator;
        public final Object value;

        public UnaryFilter(FieldPath field, Enum<?> operator, Object value) {
            this.field = field.internalPath;
            this.operator = operator.name();
            this.value = value;
        }

        public boolean isInequality() {
            return operator.equals("GREATER_THAN");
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

// Stand-in for Firebase Firestore: the core Query (collection path, filters, orderBys, limit; -1 for none) and the
// value order it sorts and compares by: null, booleans, numbers, strings, maps.
package core;

import com.google.firebase.firestore.Filter;

import java.util.List;
import java.util.Map;

import com.google.firebase.firestore.DocumentSnapshot;
import model.ObjectValue;
import model.BasePath;
import model.DocumentFieldPath;

public final class CoreQuery {
    public final BasePath path;
    public final List<Filter.UnaryFilter> filters;
    public final List<OrderBy> explicitSortOrder;
    public final long limit;

    public CoreQuery(BasePath path, List<Filter.UnaryFilter> filters, List<OrderBy> explicitSortOrder, long limit) {
        this.path = path;
        this.filters = filters;
        this.explicitSortOrder = explicitSortOrder;
        this.limit = limit;
    }

    public DocumentFieldPath getInequalityField() {
        for (Filter.UnaryFilter filter : filters) {
            if (filter.isInequality()) {
                return filter.field;
            }
        }
        return null;
    }

    public DocumentFieldPath getFirstOrderByField() {
        return explicitSortOrder.isEmpty() ? null : explicitSortOrder.get(0).field;
    }

    /** A path with an even number of segments names a document. */
    public boolean isDocumentQuery() {
        return path.segments.size() % 2 == 0 && filters.isEmpty();
    }

    public CoreQuery limitToFirst(long limit) {
        return new CoreQuery(path, filters, explicitSortOrder, limit);
    }

    /** Every filter matches and every orderBy field is present. */
    public boolean matches(ObjectValue document) {
        for (Filter.UnaryFilter filter : filters) {
            if (!filter.matches(document)) {
                return false;
            }
        }
        for (OrderBy orderBy : explicitSortOrder) {
            if (document.get(orderBy.field) == null) {
                return false;
            }
        }
        return true;
    }

    /** By each orderBy, then by document path in the last orderBy's direction. */
    public int compare(DocumentSnapshot first, DocumentSnapshot second) {
        int direction = 1;
        for (OrderBy orderBy : explicitSortOrder) {
            direction = orderBy.direction == 2 ? -1 : 1;
            int order = compareValues(first.document.get(orderBy.field), second.document.get(orderBy.field));
            if (order != 0) {
                return direction * order;
            }
        }
        return direction * first.key.path.toString().compareTo(second.key.path.toString());
    }

    /**
     * Every type other than null, boolean, number and string shares rank 4, so timestamps, arrays
     * and maps are not told apart as Firestore does.
     */
    public static int typeOrder(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Object first, Object second) {
        int order = Integer.compare(typeOrder(first), typeOrder(second));
        if (order != 0 || first == null) {
            return order;
        }
        if (first instanceof Number) {
            return Double.compare(((Number) first).doubleValue(), ((Number) second).doubleValue());
        }
        // Unequal maps give 1 whichever comes first; Firestore orders maps by their entries.
        if (first instanceof Map) {
            return first.equals(second) ? 0 : 1;
        }
        return ((Comparable) first).compareTo(second);
    }
}

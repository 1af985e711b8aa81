// Stand-in for Firebase Firestore: OrderBy (direction 1 ascending, 2 descending).
package core;

import model.DocumentFieldPath;

public final class OrderBy {
    public final int direction;
    public final DocumentFieldPath field;

    public OrderBy(int direction, DocumentFieldPath field) {
        this.direction = direction;
        this.field = field;
    }
}

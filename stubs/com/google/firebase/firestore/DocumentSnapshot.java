// Stand-in for Firebase Firestore: DocumentSnapshot, a document's key and fields as read (document is null when the
// document does not exist).
package com.google.firebase.firestore;

import model.DocumentKey;
import model.ObjectValue;
import model.DocumentFieldPath;

public class DocumentSnapshot {
    public final DocumentKey key;
    public final ObjectValue document;

    public DocumentSnapshot(DocumentKey key, ObjectValue document) {
        this.key = key;
        this.document = document;
    }

    public Object get(FieldPath field) {
        return document == null ? null : document.get(field.internalPath);
    }

    /** The field's value ("a.b" reads b inside map a); throws ClassCastException for another type. */
    public String getString(String field) {
        return (String) value(field);
    }

    public Long getLong(String field) {
        Number number = (Number) value(field);
        return number == null ? null : number.longValue();
    }

    private Object value(String field) {
        return document == null ? null : document.get(DocumentFieldPath.fromDotted(field));
    }
}

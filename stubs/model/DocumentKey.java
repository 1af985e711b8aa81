// Stand-in for Firebase Firestore: DocumentKey, the resource path of one document.
package model;

import model.BasePath;

public class DocumentKey {
    public final BasePath path;

    public DocumentKey(BasePath path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}

// Stand-in for Firebase Firestore: DocumentKey, the resource path of one document.
package P4;

import model.BasePath;

public class i_2 {
    public final BasePath path;

    public i_2(BasePath path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && path.equals(((i_2) o).path);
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

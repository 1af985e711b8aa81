// Stand-in for Firebase Firestore: DocumentKey, the readable name of P4.i_2.
package model;

public class DocumentKey extends P4.i_2 {
    public DocumentKey(BasePath path) {
        super(path);
    }
}

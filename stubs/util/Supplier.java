// Stand-in for Firebase Firestore: Supplier, a value computed on request.
package util;

public interface Supplier {
    Object get();
}

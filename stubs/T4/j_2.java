// Stand-in for Firebase Firestore: Supplier, a value computed on request.
package T4;

public interface j_2 {
    Object get();
}

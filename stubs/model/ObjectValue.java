// Stand-in for Firebase Firestore: ObjectValue, the readable name of P4.n_2.
package model;

public class ObjectValue extends P4.n_2 {
}

// Stand-in for Firebase Firestore: MaybeDocument (a document or its absence); only named as a type.
package model;

public class MaybeDocument {
}

// Stand-in for Firebase Firestore: UserDataReader, the readable name of K4.w_2.
package store;

public final class UserDataReader extends K4.w_2 {
}

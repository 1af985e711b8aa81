// Stand-in for Firebase Firestore: UserData.Source, what the parsed data is for.
package M4;

public enum H_2 {
    Set
}

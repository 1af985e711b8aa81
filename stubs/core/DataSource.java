// Stand-in for Firebase Firestore: UserData.Source, what the parsed data is for.
package core;

public enum DataSource {
    Set,
    Update
}

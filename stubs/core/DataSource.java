// Stand-in for Firebase Firestore: UserData.Source, the form QuizStore names.
package core;

public enum DataSource {
    Update
}

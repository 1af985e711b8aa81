// Stand-in for Firebase Firestore: the project and database a client talks to (DatabaseId).
package database;

public final class DatabaseRef {
    public final String projectId;
    public final String databaseId;

    public DatabaseRef(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }

    @Override
    public String toString() {
        return "DatabaseId(" + projectId + ", " + databaseId + ")";
    }
}

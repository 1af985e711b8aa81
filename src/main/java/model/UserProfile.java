package model;

/**
 * The signed-in user's cached profile (QuizStore.placeholderUser).
 */
public final class UserProfile {
    public String name;
    public String email;
    public String phone;
    public int bookmarkCount;
}

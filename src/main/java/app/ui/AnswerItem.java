package app.ui;

/**
 * One question of a test or of the bookmarks. answer and selectedOption are 1-based (-1: none
 * chosen); status is 0 not visited, 1 unanswered, 2 answered, 3 marked for review.
 */
public final class AnswerItem {
    public String id;
    public String question;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public int answer;
    public int selectedOption;
    public int status;
    public boolean bookmarked;

    public AnswerItem(String id, String question, String optionA, String optionB, String optionC, String optionD, int answer, int selectedOption, int status, boolean bookmarked) {
        this.id = id;
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.answer = answer;
        this.selectedOption = selectedOption;
        this.status = status;
        this.bookmarked = bookmarked;
    }
}

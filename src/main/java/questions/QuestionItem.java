package questions;

/**
 * One test of the current category: its id, chapter, the user's best score, question count and
 * time limit in minutes.
 */
public final class QuestionItem {
    public String testId;
    public String chapter;
    public int score;
    public int questionCount;
    public int timeLimit;
}

package J5;

/**
 * One category of QuizStore.rankings: its document id, name and number of tests.
 */
public final class QuizInfo {
    public String id;
    public String name;
    public int testCount;
}

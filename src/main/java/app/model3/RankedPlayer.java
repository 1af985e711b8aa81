/*
 * Plain holder for one ranked row's name, score, coins and rank, which ScoreAdapter reads when
 * binding.
 */
package app.model3;

public final class RankedPlayer {
    public int score;
    public int coins;
    public String name;
    public int rank;

    public RankedPlayer (final int score, final int coins, final String name, final int rank) {

        this.name = name;

        this.score = score;
        this.coins = coins;
        this.rank = rank;
    }
}

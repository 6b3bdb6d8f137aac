package markup;

/**
 * Something with a rank: a known (built-in) one is ranked from the start, others get theirs
 * through setRank.
 */
public interface Ranked {

    public boolean isInitialized();

    public int getRank();

    public boolean isKnown();

    /**
     * Until isInitialized is true, getRank gives no assigned rank.
     */
    public void setRank(int rank);
}

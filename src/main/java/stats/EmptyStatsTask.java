package stats;

/**
 * The statistics task of a config module request that reports nothing.
 */
public final class EmptyStatsTask {
}

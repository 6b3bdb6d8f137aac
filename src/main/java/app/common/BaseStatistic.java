package app.common;

/**
 * Base of the statistics uploaders.
 */
public abstract class BaseStatistic {
}

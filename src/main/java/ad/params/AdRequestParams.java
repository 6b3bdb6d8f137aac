package ad.params;

/**
 * Extra parameters of a config module request; none are set yet.
 */
public final class AdRequestParams {
}

package ad.request;

/**
 * Extra settings of an ad request.
 */
public final class ExtraConfig {
}

/*
 * Immutable: the constructor sets install time, user source and upgrade flag once, and a null
 * userFrom is kept.
 */
package adrequest;

/**
 * Install data the SDK starts with.
 */
public final class InitInfo {
    public final long installTime;
    public final String userFrom;
    public final boolean isUpgrade;

    public InitInfo(long installTime, String userFrom, boolean isUpgrade) {
        this.installTime = installTime;
        this.userFrom = userFrom;
        this.isUpgrade = isUpgrade;
    }
}

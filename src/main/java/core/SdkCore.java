package core;

/**
 * The ad SDK core, one per process.
 */
public final class SdkCore {
    /**
     * Created at class load, so getInstance needs no lock.
     */
    private static final SdkCore INSTANCE = new SdkCore();

    public static SdkCore getInstance() {
        return INSTANCE;
    }
}

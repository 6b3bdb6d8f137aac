package adcallback;

/**
 * Callbacks of the ad-unit loads: onResult gets the loaded ad, or null when none came.
 */
public final class AdCallbacks {
    public interface Callback {
        void onResult(Object result);

        /**
         * The default does nothing, so implementers need only onResult.
         */
        default void onLoadStart() {
        }
    }

    /**
     * These sub-interfaces add no methods and tell callbacks apart only by type.
     */
    public interface ResultCallback extends Callback {
    }

    public interface DoneCallback extends ResultCallback {
    }

    public interface LoadCallback extends ResultCallback {
    }

    public interface TimeoutCallback extends ResultCallback {
    }
}

package matcher;

import java.util.List;

/**
 * Picks values from a keyframe list.
 */
public abstract class BaseMatcher {

    /**
     * The list is kept as given, not copied.
     */
    public final List keyframes;

    public BaseMatcher(final List keyframes) {
        this.keyframes = keyframes;
    }
}

package matcher;

import java.util.List;

/**
 * For a list whose first keyframe holds one unchanging value.
 */
public final class StaticMatcher extends BaseMatcher {

    /**
     * Keeps the full list, though only its first keyframe holds the value.
     */
    public StaticMatcher(final List keyframes) {
        super(keyframes);
    }
}

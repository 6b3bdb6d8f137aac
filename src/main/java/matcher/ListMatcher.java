package matcher;

import java.util.List;

/**
 * For a list of keyframes that change over time.
 */
public final class ListMatcher extends BaseMatcher {

    /**
     * Keeps the list as given, like every BaseMatcher.
     */
    public ListMatcher(final List keyframes) {
        super(keyframes);
    }
}

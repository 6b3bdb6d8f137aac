/*
 * Supplies a keyframe list, whether it is static, and a matcher over it.
 */
package source;

import java.util.List;

import matcher.BaseMatcher;

public interface MatcherSource {

    public BaseMatcher createMatcher();

    public boolean isStatic();

    public List getList();
}

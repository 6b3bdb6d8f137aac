/*
 * Implemented by objects that write themselves into a Description through describeTo.
 */
package describing;

public interface SelfDescribing {

    public void describeTo(Description description);
}

/*
 * Builds up a text description; each append returns a Description, so calls can be chained.
 */
package describing;

public interface Description {

    public Description appendDescriptionOf(SelfDescribing value);

    public Description appendText(String text);

    public Description appendValue(Object value);

    public Description appendIterable(String separator, Iterable values);
}

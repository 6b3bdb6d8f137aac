/*
 * Makes MarkupText produce DefaultSection objects: createSection gives a new empty one and
 * copySection one built from another Section. Each DefaultSection constructor only hands its
 * argument on to the matching MarkupText.Section constructor.
 */
package markupimpl;

import markup.MarkupText;

public class DefaultMarkupText extends MarkupText {

    public DefaultMarkupText(final String text) {
        super(text);
    }

    @Override
    public DefaultSection createSection() {
        return new DefaultSection();
    }

    @Override
    public DefaultSection copySection(final Section other) {
        return new DefaultSection(other);
    }

    public static class DefaultSection extends MarkupText.Section {

        public DefaultSection() {
            super();
        }

        public DefaultSection(final String text) {
            super(text);
        }

        public DefaultSection(final Section other) {
            super(other);
        }
    }
}

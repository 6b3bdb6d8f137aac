/*
 * Collects a text description by appending escaped characters, quoted strings and bracketed values
 * to an Appendable output, or wraps a list of keyframes so a matcher can be built from it. The
 * constructor fixes what output holds and records it in mode. The append methods cast output to
 * Appendable, so they need the StringBuilder form. createMatcher, isStatic and getList cast it to
 * List, so they need the list form. appendIterator calls describeTo on each element with this same
 * object, so nested parts write into the shared output in order.
 */
package app.description;

import describing.Description;
import describing.SelfDescribing;

import arrays.ArrayIterator;
import arrays.ArrayWrapper;

import android.content.Context;

import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import matcher.BaseMatcher;
import matcher.ListMatcher;
import matcher.StaticMatcher;

import config.ContextConfig;

import source.MatcherSource;

public final class TextDescription implements MatcherSource, Description {
    public static TextDescription sharedInstance;
    public final Object output;
    public int mode; // Which constructor built this: 0 context, 1 list, 2 string builder

    /**
     * Falls back to the class name, "@" and the hex hash when the object's toString throws, so one
     * faulty value cannot stop a description; a hash of 255 gives "Foo@ff".
     */
    public static String safeToString(Object obj) {
        try {
            return String.valueOf(obj);
        } catch (Exception ignored) {
            return obj.getClass().getName() + "@" + Integer.toHexString(obj.hashCode());
        }
    }

    /**
     * Starts from an empty builder, so toString later returns exactly the text appended.
     */
    public TextDescription() { this(new StringBuilder()); }

    public TextDescription(StringBuilder stringBuilder) {
        mode = 2;
        output = stringBuilder;
    }

    public TextDescription(ArrayList<Keyframe> expectations) {
        mode = 1;
        output = expectations;
    }

    public TextDescription(Context context) {
        mode = 0;
        output = ContextConfig.from(context);
    }

    /**
     * Turns a double quote, carriage return, tab or newline into a backslash sequence so the text
     * stays on one quoted line; a newline becomes the two characters backslash and n, and any
     * other character passes through unchanged.
     */
    public void appendEscapedChar(char c) {
        String str;
        if (c == '\"') {
            str = "\\\"";
        } else if (c == '\r') {
            str = "\\r";
        } else if (c == '\t') {
            str = "\\t";
        } else if (c != '\n') {
            appendChar(c);
            return;
        } else {
            str = "\\n";
        }
        appendRaw(str);
    }

    /**
     * Appendable declares IOException, so it is rethrown unchecked to keep the Description methods
     * free of checked exceptions.
     */
    public void appendChar(char c) {
        try {
            ((Appendable) output).append(c);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    public void appendRaw(String str) {
        try {
            ((Appendable) output).append(str);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    @Override
    public Description appendDescriptionOf(SelfDescribing selfDescribing) {
        selfDescribing.describeTo(this);
        return this;
    }

    @Override
    public Description appendText(String text) {
        appendRaw(text);
        return this;
    }

    /**
     * Chooses the form by type: null gives null, strings and characters are quoted with escapes,
     * Short, Long and Float get a type suffix, arrays are listed per element, and anything else is
     * wrapped in angle brackets. For example "a\"b" gives "a\"b" with the quote escaped, (short) 5
     * gives <5s>, 7L gives <7L>, 1.5f gives <1.5F> and 3 gives <3>.
     */
    @Override
    public Description appendValue(Object obj) {
        String str;
        if (obj == null) {
            str = "null";
        } else {
            String suffix;
            if (obj instanceof String) {
                String text = (String) obj;
                appendChar('\"');
                for (int i = 0; i < text.length(); i++) {
                    appendEscapedChar(text.charAt(i));
                }
                appendChar('\"');
                return this;
            } else if (obj instanceof Character) {
                appendChar('\"');
                appendEscapedChar(((Character) obj).charValue());
                appendChar('\"');
                return this;
            } else {
                if (obj instanceof Short) {
                    appendChar('<');
                    appendRaw(safeToString(obj));
                    suffix = "s>";
                } else if (obj instanceof Long) {
                    appendChar('<');
                    appendRaw(safeToString(obj));
                    suffix = "L>";
                } else if (obj instanceof Float) {
                    appendChar('<');
                    appendRaw(safeToString(obj));
                    suffix = "F>";
                } else if (obj.getClass().isArray()) {
                    // ArrayIterator hands each element on as one that appends its value: {1, 2} gives [<1>, <2>].
                    appendIterator("[", ", ", "]", new ArrayIterator<>(new ArrayWrapper(obj)));
                    return this;
                } else {
                    appendChar('<');
                    appendRaw(safeToString(obj));
                    appendChar('>');
                    return this;
                }
                appendRaw(suffix);
                return this;
            }
        }
        appendRaw(str);
        return this;
    }

    @Override
    public Description appendIterable(String separator, Iterable iterable) {
        // Uses parentheses rather than the square brackets used for arrays.
        appendIterator("(", separator, ")", iterable.iterator());
        return this;
    }

    /**
     * Writes the separator only before the second and later elements, so [a, b] has no trailing
     * separator and an empty iterator gives just start and end, such as "()". Each element is cast
     * to SelfDescribing.
     */
    public void appendIterator(String start, String separator, String end, Iterator<?> it) {
        appendRaw(start);
        boolean separate = false;
        while (it.hasNext()) {
            if (separate) {
                appendRaw(separator);
            }
            ((SelfDescribing) it.next()).describeTo(this);
            separate = true;
        }
        appendRaw(end);
    }

    @Override
    public BaseMatcher createMatcher() {
        // Reads element 0, so the list must not be empty; a static first keyframe gives a
        // StaticMatcher, and otherwise a ListMatcher.
        if (((Keyframe) ((List) output).get(0)).isStatic()) {
            return new StaticMatcher((List) output);
        }
        return new ListMatcher((List) output);
    }

    @Override
    public boolean isStatic() {
        // The size check runs first and short-circuits, so get(0) is never reached on an empty
        // list; the list counts as static only when it holds exactly one static keyframe.
        return ((List) output).size() == 1 && ((Keyframe) ((List) output).get(0)).isStatic();
    }

    @Override
    public List getList() {
        return (List) output;
    }

    @Override public String toString() {
        // Only the builder form returns the collected text; the other forms give the default
        // identity string.
        switch (mode) {
            case 2:
                return ((StringBuilder) output).toString();
            default:
                return super.toString();
        }
    }
}

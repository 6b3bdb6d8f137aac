/*
 * Sets its inherited pattern once, at construction, by applying two nested replaceIn substitutions
 * to a fixed template.
 */
package request;

import java.text.SimpleDateFormat;

import markup.PatternBuilder;

public final class DateHeaderFormat extends PatternBuilder {

    public DateHeaderFormat() {
        this.pattern = replaceIn(replaceIn(";;;", "a", "AM/PM"), "S", "0");
        new SimpleDateFormat(";;;");
    }
}

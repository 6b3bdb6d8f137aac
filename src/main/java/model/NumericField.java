/*
 * A field with a double value and that value as formatted text.
 */
package model;

public interface NumericField {

    public double getValue();

    public String formatValue();
}

/*
 * A field that reports which FieldType it has.
 */
package model;

public interface TypedField {

    public FieldType getType();
}

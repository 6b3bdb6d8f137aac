/*
 * The types a TypedField can report; DECIMAL is the only one.
 */
package model;

public enum FieldType {
    DECIMAL
}

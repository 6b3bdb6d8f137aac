/*
 * Memberless; ValueFieldBase stores one as its flags without reading it.
 */
package app.ad.module;

public interface FieldFlags {
}

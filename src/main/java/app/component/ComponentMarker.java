package app.component;

/**
 * Marks a generated component.
 */
public interface ComponentMarker {
}

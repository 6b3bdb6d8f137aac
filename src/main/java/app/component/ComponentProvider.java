package app.component;

/**
 * Holds a generated component.
 */
public interface ComponentProvider {
    /**
     * Typed as Object, so callers cast to the component they expect.
     */
    Object generatedComponent();
}

package event;

/**
 * A config module answer: its JSON text.
 */
public final class ConfigEvent {
    /**
     * Kept as the raw text; nothing parses it here.
     */
    public final String content;

    public ConfigEvent(String content) {
        this.content = content;
    }
}

/*
 * A ValueNode built with the inherited DEFAULT constant and nothing else.
 */
package app.attr;

public final class DefaultItem extends ValueNode {
    public DefaultItem() {
        super(DEFAULT);
    }
}

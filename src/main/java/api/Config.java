/*
 * Implementers expose a Kind through getType; nothing else is required.
 */
package api;

public interface Config {

    public Kind getType();
}

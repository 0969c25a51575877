/*
 * Checked exception that carries only a message describing a plugin failure.
 */
package app.plugin;

public class PluginException extends Exception {
    public PluginException(String message) {
        super(message);
    }
}

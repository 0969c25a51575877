package app.config3;

/**
 * Unchecked wrapper for a {@link CheckedConfigException}.
 */
public class ConfigException
    extends RuntimeException
{
    /**
     * The checked exception becomes the cause, so it can cross code that declares no checked
     * exceptions.
     */
    public ConfigException(CheckedConfigException from) {
        super(from);
    }
}

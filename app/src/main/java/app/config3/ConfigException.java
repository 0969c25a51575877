package app.config3;

import com.fasterxml.jackson.databind.JsonMappingException;

/**
 * Unchecked wrapper for a {@link JsonMappingException}.
 */
public class ConfigException
    extends RuntimeException
{
    /**
     * The checked exception becomes the cause, so it can cross code that declares no checked
     * exceptions.
     */
    public ConfigException(JsonMappingException from) {
        super(from);
    }
}

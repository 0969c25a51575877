package app.log2;

/**
 * A destination that receives log message strings.
 */
public interface LogOutput {

    /**
     * Writes a log message.
     *
     * @param message The log message
     */
    void write(String message);
}

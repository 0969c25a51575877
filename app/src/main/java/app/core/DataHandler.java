package app.core;

/**
 * Base interface for all data handlers
 */
public interface DataHandler {
    /**
     * Reset all internal states and local caches
     */
    void reset();

    /**
     * Check if the agent is available to receive data
     * @return true if the agent is available, otherwise false
     */
    boolean isReady();

    /**
     * Check if the message is valid to process
     * @param msg the received message
     * @return true if the message is valid, otherwise false
     */
    boolean isValid(byte[] msg);
}

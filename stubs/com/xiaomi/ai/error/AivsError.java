// Stand-in for the voice SDK (no served package): an engine error, with the id of the event it concerns.
package com.xiaomi.ai.error;

public class AivsError {
    private final int errorCode;
    private final String errorMessage;
    private final String eventId;

    public AivsError(int errorCode, String errorMessage, String eventId) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.eventId = eventId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getEventId() {
        return eventId;
    }
}

/*
 * Enumerates outcomes as a numeric code plus an English message, with zero for success and
 * negative values grouped by thousands for connection, support, switch and client permission
 * failures.
 */
package result;

public enum ResultCode {
    RESULT_OK(0, "success"),
    RESULT_SERVICE_CONNECT_FAILED(-1001, "connect service failed, please retry"),
    RESULT_UNKNOWN_ERROR(-1002, "unknown error, please retry"),
    RESULT_NOT_SUPPORT_DOMAIN(-2001, "server donnot support the domain type"),
    RESULT_NOT_SUPPORT_CAPABILITY(-2002, "service donnot support the capability type"),
    RESULT_SERVER_NO_PERMISSION(-2003, "service don't have permmison to use the capability"),
    RESULT_CLIENT_NO_PERMISSION(-4001, "client don't have permission to use the capability"),
    RESULT_SWITCH_NOT_OPEN(-3001, "cognition switch in settings is closed");

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    private int code;
    private String message;

    /**
     * Returns the numeric value, for example -2001 for RESULT_NOT_SUPPORT_DOMAIN.
     */
    public int getCode() {
        return code;
    }
}

/*
 * An unchecked exception that carries an integer status with its message; toString shows both, so
 * status 404 and message "x" give "SoulmateApiException(status=404,msg=x)".
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

public class SoulmateApiException extends RuntimeException {
    private int status;

    public SoulmateApiException(int status, String msg) {
        super(msg);
        this.status = status;
    }

    public SoulmateApiException(int status, String msg, Throwable e) {
        super(msg, e);
        this.status = status;
    }

    @Override
    public String toString() {
        return "SoulmateApiException(status=" + this.status + ",msg=" + getMessage() + ")";
    }
}

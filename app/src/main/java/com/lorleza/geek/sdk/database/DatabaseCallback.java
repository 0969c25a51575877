/*
 * Reports an outcome as a success flag, a message, an existence flag and a count.
 */
package com.lorleza.geek.sdk.database;

public interface DatabaseCallback
{
    void onResult(boolean success, String message, boolean exists, int count);
}

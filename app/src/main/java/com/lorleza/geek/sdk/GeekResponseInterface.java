/*
 * Result channel for GeekCloudClient requests: either a response string or an error.
 */
package com.lorleza.geek.sdk;

public interface GeekResponseInterface {

    void onResponse(String result);

    void onError(int what, Exception e);
}

/*
 * Host-side transport that sends a URL request and answers through GeekResponseInterface.
 */
package com.lorleza.geek.sdk;

/**
 * 由接入方代为发送云端请求
 */
public interface GeekCloudClient {

    void sendRequest(String url, int what, GeekResponseInterface responseInterface);
}

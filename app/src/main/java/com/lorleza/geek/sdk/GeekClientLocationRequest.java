/*
 * Host-implemented hook for getting a location, answered through the response callback.
 */
package com.lorleza.geek.sdk;

/*
* 本地传入定位回调接口
*
 */
public interface GeekClientLocationRequest {
    void requestLocation(GeekClientLocationResponse response);
}

/*
 * Second marker subtype of BaseGeekCallback, also accepted by init, declaring nothing.
 */
package com.lorleza.geek.sdk;

public interface GeekLegacyCallback extends BaseGeekCallback {

}

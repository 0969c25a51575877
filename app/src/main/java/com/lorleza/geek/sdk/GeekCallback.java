/*
 * Marker subtype of BaseGeekCallback that init accepts; it declares nothing.
 */
package com.lorleza.geek.sdk;

public interface GeekCallback extends BaseGeekCallback {

}

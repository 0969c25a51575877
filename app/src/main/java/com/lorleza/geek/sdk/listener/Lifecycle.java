/*
 * Declares a start and stop pair for components that can be switched on and off.
 */
package com.lorleza.geek.sdk.listener;

public interface Lifecycle {

    void start();

    void stop();
}

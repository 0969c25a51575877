/*
 * Single-method unit of work, run in bulk by ListenerRegistry.stopAll.
 */
package com.lorleza.geek.sdk.listener;

public interface Task {
    void execute();
}

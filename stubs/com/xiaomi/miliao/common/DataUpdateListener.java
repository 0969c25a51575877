/*
 * Stand-in for the miliao common library's DataUpdateListener (com.xiaomi.miliao), which no
 * registry serves: a listener that loads a value when notified and takes it.
 */
package com.xiaomi.miliao.common;

public abstract class DataUpdateListener<T> {
    protected abstract void updateImmediately(String namespace, T value, Object... arguments);

    protected abstract T loadValue(String namespace, Object... arguments);

    /** Loads the namespace's value and hands it to updateImmediately. */
    public void onUpdate(String namespace, Object... arguments) {
        updateImmediately(namespace, loadValue(namespace, arguments), arguments);
    }
}

/*
 * Stand-in for the miliao counter library's MultiCounterHook (com.xiaomi.miliao), which no registry
 * serves: holds the process's counter (none unless set) and tells the listeners when it is set.
 */
package com.xiaomi.miliao.counter;

import com.xiaomi.miliao.common.DataUpdateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MultiCounterHook {
    private static final String NAMESPACE = "multi_counter";
    private static final List<DataUpdateListener<AbstractMultiCounter>> listeners = new CopyOnWriteArrayList<>();
    private static volatile AbstractMultiCounter counter;

    public static AbstractMultiCounter getCounter() {
        return counter;
    }

    public static void setCounter(AbstractMultiCounter newCounter) {
        counter = newCounter;
        for (DataUpdateListener<AbstractMultiCounter> listener : listeners) {
            listener.onUpdate(NAMESPACE);
        }
    }

    public static void addCounterChangeListener(DataUpdateListener<AbstractMultiCounter> listener) {
        listeners.add(listener);
        listener.onUpdate(NAMESPACE);
    }
}

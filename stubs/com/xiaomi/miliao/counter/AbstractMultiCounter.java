/*
 * Stand-in for the miliao counter library's AbstractMultiCounter (com.xiaomi.miliao), which no
 * registry serves: named counters, and the no-op one used when none is set.
 */
package com.xiaomi.miliao.counter;

public abstract class AbstractMultiCounter {
    public abstract void add(String name, long value);

    public void increment(String name) {
        add(name, 1);
    }

    public static class EmptyMultiCounter extends AbstractMultiCounter {
        @Override
        public void add(String name, long value) {
        }
    }
}

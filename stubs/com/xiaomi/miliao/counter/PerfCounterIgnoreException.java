/*
 * Stand-in for the miliao counter library's PerfCounterIgnoreException (com.xiaomi.miliao), which
 * no registry serves: exception types that a DAO's failure counters leave out.
 */
package com.xiaomi.miliao.counter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PerfCounterIgnoreException {
    Class<? extends Throwable>[] value();
}

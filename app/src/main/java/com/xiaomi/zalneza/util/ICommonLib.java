/*
 * Abstraction that reports whether the device supports iZat.
 */
package com.xiaomi.zalneza.util;

public interface ICommonLib {
    /**
     * @return 是否支持iZat
     */
    boolean IZatSupport();
}

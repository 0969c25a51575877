/*
 * Holds a single integer status; @Keep preserves the field's name.
 */
package com.xiaomi.zalneza.geek.test.entity;

import androidx.annotation.Keep;

@Keep
public class GeekSwitchParam {
    public int status;
}

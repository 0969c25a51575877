/*
 * Implements ICommonLib by returning what IZatManager.hasIZatSupport reports.
 */
package com.xiaomi.zalneza.core;

import com.cysara.location.sdk.IZatManager;
import com.xiaomi.zalneza.util.ICommonLib;

public class CommonLibImp implements ICommonLib {
    @Override
    public boolean IZatSupport() {
        return IZatManager.hasIZatSupport();
    }
}

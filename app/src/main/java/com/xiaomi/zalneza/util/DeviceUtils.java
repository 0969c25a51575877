/*
 * Answers device-state questions: whether the screen is interactive, whether the keyguard is
 * locked, and whether iZat is supported. The first two query platform services through the
 * application context from ContextUtil and return false on any exception. The iZat check lazily
 * creates a CommonLibImp through reflection and caches it in the static commonLibI. When no
 * instance can be made, the check falls back to true.
 */
package com.xiaomi.zalneza.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import com.xiaomi.zalneza.core.CommonLibImp;
import com.xiaomi.aireco.utils.ContextUtil;
import app.util.Logger;

/**
 * device state util
 */
public class DeviceUtils {
    /**
     * Public and mutable, so it can be replaced from outside; isIZatSupport fills it on first use
     * while it is null.
     */
    public static ICommonLib commonLibI;
    /**
     * 屏幕是否点亮
     *
     * @return bool
     */
    public static boolean isInteractive() {
        try {
            Context context = ContextUtil.getContext();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm.isInteractive();
        } catch (Exception e) {
            Logger.errorWithThrowable("DeviceUtils", "isInteractive error",e);
            // On failure the screen is reported as not interactive.
            return false;
        }
    }

    /**
     * 是否在锁屏界面(没有解锁)
     *
     * @return bool
     */
    public static boolean isKeyguardLocked() {
        try {
            Context context = ContextUtil.getContext();
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            return keyguardManager.isKeyguardLocked();
        } catch (Exception e) {
            Logger.errorWithThrowable("DeviceUtils", "isKeyguardLocked error",e);
            return false;
        }
   }

   private static ICommonLib getCommonLibI() {
       try {
           Class<?> cls = CommonLibImp.class;
           // newInstance needs an accessible no-argument constructor; any failure is logged and
           // yields null.
           return (ICommonLib) cls.newInstance();
       } catch (Exception e) {
           Logger.errorWithThrowable("Util", "getCommonLibI error",e);
           return null;
       }
   }

   public static boolean isIZatSupport() {
       // If creation fails, commonLibI stays null and each later call tries the reflection again.
       if (commonLibI == null) {
           commonLibI = getCommonLibI();
       }
       if (commonLibI != null) {
           return commonLibI.IZatSupport();
       }
       // With no implementation available, the device is reported as supporting iZat.
       return true;
   }
}

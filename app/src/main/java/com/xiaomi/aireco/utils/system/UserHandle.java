/*
 * Reads user-related constants and the current user id from android.os.UserHandle by reflection.
 * The four constants are filled once, when this class loads, while myUserId looks up its value on
 * each call. When the platform field or method cannot be read, each lookup logs the error and
 * falls back to -9999, or to false for MU_ENABLED.
 */
package com.xiaomi.aireco.utils.system;

import app.util.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class UserHandle {

    /**
     * The value is fixed at class initialization, so -9999 here means that lookup failed and will
     * not be retried.
     */
    public static final int USER_NULL = getUserNull();

    public static final int USER_OWNER = getUserOwner();

    public static final boolean MU_ENABLED = getMuEnable();

    public static final int PER_USER_RANGE = getPerUserRange();

    /**
     * A -9999 result marks a failed reflective call rather than a real user id.
     */
    public static final int myUserId() {
        try {
            Class<?> clazz = Class.forName("android.os.UserHandle");
            Method method = clazz.getMethod("myUserId");
            return (Integer) method.invoke(null);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_UserHandle","collectCertificates e",e);
        }
        return -9999;
    }

    public static int getUserNull() {
        try {
            Class cl = Class.forName("android.os.UserHandle");
            // getField finds only public fields; a missing field throws NoSuchFieldException,
            // which lands in the catch below and yields the fallback.
            Field field = cl.getField("USER_NULL");
            field.setAccessible(true);
            return (Integer)field.get(null);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_UserHandle","getUserNull e",e);
        }
        return -9999;
    }

    public static int getUserOwner() {
        try {
            Class cl = Class.forName("android.os.UserHandle");
            Field field = cl.getField("USER_OWNER");
            field.setAccessible(true);
            return (Integer)field.get(null);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_UserHandle","getUserOwner e",e);
        }
        return -9999;
    }

    public static boolean getMuEnable() {
        try {
            Class cl = Class.forName("android.os.UserHandle");
            Field field = cl.getField("MU_ENABLED");
            field.setAccessible(true);
            return (Boolean)field.get(null);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_UserHandle","getMuEnable e",e);
        }
        return false;
    }


    public static int getPerUserRange() {
        try {
            Class cl = Class.forName("android.os.UserHandle");
            Field field = cl.getField("PER_USER_RANGE");
            field.setAccessible(true);
            return (Integer)field.get(null);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_UserHandle","getPerUserRange e",e);
        }
        return -9999;
    }
}

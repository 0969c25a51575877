/*
 * Reads android.os.UserHandle constants by reflection when the class loads and keeps them in
 * static finals. If a lookup fails, the integer constants fall back to -9999 and muEnabled falls
 * back to false. Each reader looks up the class and field on its own, so one missing field does
 * not affect the others. myUserId, in contrast, invokes the platform method again on every call
 * and caches nothing.
 */
package app.zalneza.util2;

import app.util.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class UserHandleCompat {

    public static final int userNull = readUserNull();
    public static final int userOwner = readUserOwner();
    public static final boolean muEnabled = readMuEnabled();
    public static final int perUserRange = readPerUserRange();

    public static boolean readMuEnabled() {
        boolean enabled = false;
        try {
            Class clz = Class.forName("android.os.UserHandle");
            Field field = clz.getField("MU_ENABLED");
            field.setAccessible(true);
            // A field that is absent, not public or not a Boolean throws; the catch logs it and
            // false remains.
            enabled = (Boolean) field.get(null);
        } catch (Exception e) {
          Logger.errorWithThrowable("ZalneZaEngine_UserHandle", "getMuEnable e", e);
        }
        return enabled;
    }

    public static int readPerUserRange() {
        // -9999 is the sentinel for a failed read, so callers can compare against it to detect
        // that the platform value was unavailable.
        int range = -9999;
        try {
            Class clz = Class.forName("android.os.UserHandle");
            Field field = clz.getField("PER_USER_RANGE");
            field.setAccessible(true);
            // Unboxing fails when the field is not an Integer; that exception is caught too, and
            // the sentinel is returned.
            range = (Integer) field.get(null);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_UserHandle", "getPerUserRange e", e);
        }
        return range;
    }

    public static int readUserNull() {
        int user_null = -9999;
        try {
            Class clz = Class.forName("android.os.UserHandle");
            Field field = clz.getField("USER_NULL");
            field.setAccessible(true);
            user_null = (Integer) field.get(null);
        } catch (Exception e) {
          Logger.errorWithThrowable("ZalneZaEngine_UserHandle", "getUserNull e", e);
        }
        return user_null;
    }

    public static int readUserOwner() {
        int user_owner = -9999;
        try {
            Class clz = Class.forName("android.os.UserHandle");
            Field field = clz.getField("USER_OWNER");
            field.setAccessible(true);
            user_owner = (Integer) field.get(null);
        } catch (Exception e) {
          Logger.errorWithThrowable("ZalneZaEngine_UserHandle", "getUserOwner e", e);
        }
        return user_owner;
    }

    /**
     * Unlike the constants above, this result is looked up on every call; on failure it returns
     * -9999.
     */
    public static final int myUserId() {
        final String classname = "android.os.UserHandle";
        final String methodname = "myUserId";
        int id = -9999;
        try {
            Class clz = Class.forName(classname);
            Method method = clz.getMethod(methodname);
            // Passing null as the receiver works because myUserId is static; the boxed Integer
            // result is then unboxed.
            id = (Integer) method.invoke(null);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_UserHandle", "collectCertificates e", e);
        }
        return id;
    }
}

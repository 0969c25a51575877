/*
 * Calls a public static method by name through reflection, choosing the overload from the runtime
 * types of the arguments that paramTypesOf works out. Any lookup or invocation failure is logged
 * and turns into a null result, so callers cannot tell a failure from a method that returns null
 * or void. The static block stores Method handles for Class's forName, getDeclaredMethod and
 * getDeclaredField, and leaves any of them null if it fails.
 */
package app.zalneza.util2;

import app.util.Logger;

import java.lang.reflect.Method;

public class ReflectionUtils {
    private static Method forNameMethod = null;
    private static Method getDeclaredMethodRef = null;
    private static Method getDeclaredFieldRef = null;

    public static Object callStaticMethod(Class clazz, String method, Object... args) {
        Object ret = null;
        try {
            // Only public methods with exactly matching parameter types are found; a method
            // declared with an Integer or a supertype parameter does not match. A null element in
            // args throws inside paramTypesOf, and the catch below handles it.
            Method targetMethod = clazz.getMethod(method, paramTypesOf(args));
            if (targetMethod == null) {
                return null;
            }
            targetMethod.setAccessible(true);
            // The receiver is null because the target is static; primitive results come back
            // boxed.
            ret = targetMethod.invoke((Object) null, args);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_ReflectionUtils", "failed to callStaticMethod " + clazz + "." + method, e);
        }
        return ret;
    }

    static {
        try {
            Class cls = Class.class;
            forNameMethod = cls.getDeclaredMethod("forName", new Class[]{String.class});
            getDeclaredMethodRef = cls.getDeclaredMethod("getDeclaredMethod", new Class[]{String.class, Class[].class});
            getDeclaredFieldRef = cls.getDeclaredMethod("getDeclaredField", new Class[]{String.class});
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // Boxed primitive arguments are mapped to their primitive parameter types.
    private static Class[] paramTypesOf(Object... args) {
        // A null array yields null types, which getMethod treats as a request for a no-argument
        // method.
        if (args == null) {
            return null;
        }
        Class[] paramTypes = new Class[args.length];
        int length = args.length;
        int i = 0;
        while (i < length) {
            // For example, args (5, "a") give [int.class, String.class].
            paramTypes[i] = args[i] instanceof Integer ? Integer.TYPE
                            : args[i] instanceof Byte ? Byte.TYPE
                            : args[i] instanceof Short ? Short.TYPE
                            : args[i] instanceof Float ? Float.TYPE
                            : args[i] instanceof Double ? Double.TYPE
                            : args[i] instanceof Character ? Character.TYPE
                            : args[i] instanceof Long ? Long.TYPE
                            : args[i] instanceof Boolean ? Boolean.TYPE
                            : args[i].getClass();
            i++;
        }
        return paramTypes;
    }
}

/*
 * Calls public static methods by name through reflection and returns the method's result, or null
 * after logging any failure. The short overload works out parameter types from the arguments
 * themselves. It then hands them to the overload that takes explicit types, which does the lookup
 * and the call.
 */
package com.xiaomi.aireco.utils.system;

import app.util.Logger;

import java.lang.reflect.Method;

public class ReflectionUtils {

    private static Method sForNameMethod;

    private static Method sGetDeclaredMethod;

    private static Method sGetFieldMethod;

    static {
        // Looks up three methods of Class once, when the class loads. If that fails, the stack
        // trace is printed and the fields stay null.
        try {
            sForNameMethod = Class.class.getDeclaredMethod("forName",
                    String.class);

            sGetDeclaredMethod = Class.class.getDeclaredMethod(
                    "getDeclaredMethod", String.class, Class[].class);

            sGetFieldMethod = Class.class.getDeclaredMethod("getDeclaredField",String.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Boxed primitive arguments are matched as primitives, so passing 5 finds m(int) but not
     * m(Integer). A null argument makes type inference throw; the exception is caught here and the
     * call yields null.
     */
    public static Object callStaticMethod(Class whichClass, String methodName, Object... params) {
        try {
            return callStaticMethod(whichClass, methodName, getParameterTypes(params), params);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_ReflectionUtils","failed to callStaticMethod " + whichClass + "." + methodName, e);
        }
        return null;
    }

    /**
     * Same as above, with the parameter types given, for a parameter declared as a supertype
     * (MultiUserUtils: ContentProvider.maybeAddUserId(Uri, int)).
     */
    public static Object callStaticMethod(Class whichClass, String methodName, Class[] parameterTypes, Object... params) {
        try {
            // getMethod finds only public methods, inherited ones included, and compares parameter
            // types exactly rather than by assignability.
            Method method = whichClass.getMethod(methodName, parameterTypes);
            method.setAccessible(true);
            // A null receiver works only for static methods. An instance method throws here, is
            // caught, and gives null, the same result as a method that returns null or void.
            return method.invoke(null, params);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_ReflectionUtils","failed to callStaticMethod " + whichClass + "." + methodName, e);
        }
        return null;
    }

    private static Class[] getParameterTypes(Object... params) throws Exception {
        if (params == null) {
            return null;
        }
        Class[] types = new Class[params.length];
        for (int i = 0, l = params.length; i < l; i++) {
            if (params[i] instanceof Integer) {
                types[i] = int.class;
            } else if (params[i] instanceof Byte) {
                types[i] = byte.class;
            } else if (params[i] instanceof Short) {
                types[i] = short.class;
            } else if (params[i] instanceof Float) {
                types[i] = float.class;
            } else if (params[i] instanceof Double) {
                types[i] = double.class;
            } else if (params[i] instanceof Character) {
                types[i] = char.class;
            } else if (params[i] instanceof Long) {
                types[i] = long.class;
            } else if (params[i] instanceof Boolean) {
                types[i] = boolean.class;
            } else {
                types[i] = params[i].getClass();
            }
        }
        return types;
    }

}

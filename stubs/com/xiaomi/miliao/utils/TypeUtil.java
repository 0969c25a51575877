/*
 * Stand-in for the miliao utils library's TypeUtil (com.xiaomi.miliao), which no registry serves:
 * fits a number to a method's declared return type, and gives a type's default value.
 */
package com.xiaomi.miliao.utils;

public class TypeUtil {
    public Object tryConvertNumber(Object value, Class<?> type) {
        if (type == void.class || type == Void.class) {
            return null;
        }
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return number.longValue() != 0;
        }
        return value;
    }

    public Object getDefaultReturn(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        } else if (type == boolean.class) {
            return false;
        } else if (type == char.class) {
            return '\0';
        }
        return tryConvertNumber(0, type);
    }
}

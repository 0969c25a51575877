/*
 * Stand-in for the miliao utils library's ReflectUtil (com.xiaomi.miliao), which no registry
 * serves: a generic type's argument classes, a bean's properties, a constructor by arity.
 */
package com.xiaomi.miliao.utils;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReflectUtil {
    public Class<?>[] getActualClasses(Type type) {
        List<Class<?>> classes = new ArrayList<>();
        if (type instanceof ParameterizedType) {
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (argument instanceof Class) {
                    classes.add((Class<?>) argument);
                }
            }
        }
        return classes.toArray(new Class<?>[0]);
    }

    public PropertyDescriptor[] getPropertyDescriptors(Class<?> beanClass) {
        try {
            return Introspector.getBeanInfo(beanClass, Object.class).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Constructor<T> getConstructorByArgsCount(Class<T> beanClass, int count) {
        for (Constructor<?> constructor : beanClass.getConstructors()) {
            if (constructor.getParameterCount() == count) {
                return (Constructor<T>) constructor;
            }
        }
        return null;
    }
}

/*
 * Reads a field declared on the given class, private ones included, from obj by reflection;
 * superclass fields are not found.
 */
package com.xm.ark.utils;

import java.lang.reflect.Field;

/**
 * 反射读取对象在指定类中声明的字段（包括私有字段）
 */
public class FieldHelp {

    public static Object getField(Object obj, Class<?> clazz, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(obj);
    }
}

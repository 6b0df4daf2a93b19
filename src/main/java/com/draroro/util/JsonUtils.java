/*
 * Converts objects to and from JSON through one shared Gson instance. The Type overloads keep
 * generic element types, such as a list's, which a Class argument cannot carry.
 */
package com.draroro.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static Object fromJsonType(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}

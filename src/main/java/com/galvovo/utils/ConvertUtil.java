package com.galvovo.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to objects and back, through Gson.
 */
public class ConvertUtil {
    private static final Gson GSON = new Gson();

    /**
     * Null for blank or malformed JSON.
     */
    public static <T> T toObject(String json, Class<T> cls) {
        if (StringUtil.isBlank(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * An ArrayList of the JSON array's elements.
     */
    public static <T> List<T> toList(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}

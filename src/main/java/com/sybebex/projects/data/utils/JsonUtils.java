package com.sybebex.projects.data.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Turns the session objects into JSON and back, nested objects included.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * The result's toString() is the JSON text.
     */
    public static JsonElement generateJSONObject(Object object) {
        return GSON.toJsonTree(object);
    }

    /**
     * Null or "" (nothing saved) gives null.
     */
    public static Object jsonStringToObject(String json, Class<?> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, type);
    }
}

/*
 * Parses JSON into the given class with Gson, returning null instead of throwing on malformed
 * input.
 */
package com.quaratia.stepsport.utils;

import com.google.gson.*;

public class JSONUtils {
    public static <T> T getObj(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}

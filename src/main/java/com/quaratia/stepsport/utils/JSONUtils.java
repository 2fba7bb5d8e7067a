package com.quaratia.stepsport.utils;

import com.google.gson.Gson;

public class JSONUtils {
    public static <T> T getObj(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}

package com.fendenor.practice.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the JSON text carried in the response envelopes.
 */
public class FastJsonUtils {

    /**
     * @return the parsed object, or null if the text is empty or not valid JSON for the class
     */
    public static <T> T getResult(String json, Class<T> clazz) {
        try {
            // Any failure, bad format included, is logged and turned into null.
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            Log.e("FastJsonUtils", "getResult: " + e.getMessage());
            return null;
        }
    }

    /**
     * @return the parsed list; an empty list if the text is empty or not a valid JSON array
     */
    public static <T> List<T> getResultList(String json, Class<T> clazz) {
        try {
            List<T> list = JSON.parseArray(json, clazz);
            // A null result becomes an empty list, so callers never get null.
            return list == null ? new ArrayList<T>() : list;
        } catch (Exception e) {
            Log.e("FastJsonUtils", "getResultList: " + e.getMessage());
            return new ArrayList<>();
        }
    }
}

package com.peachvalley.utils;

import com.alibaba.fastjson.JSON;

public class JSonUtils {

    /** The object that json describes, or null when json can't be read as one. */
    public static <T> T parseObjectWithoutException(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}

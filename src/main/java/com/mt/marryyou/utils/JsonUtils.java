/*
 * Thin wrappers over fastjson's JSON that parse text into a typed object or list and serialize an
 * object to a JSON string.
 */
package com.mt.marryyou.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONException;

public class JsonUtils {
    public static <T> List<T> parseArray(String text, Class<T> clazz) throws JSONException {
        return JSON.parseArray(text,clazz);

    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text,clazz);
    }
    public static String toJsonString(Object object){
        return JSON.toJSONString(object);
    }
}

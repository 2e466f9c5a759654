/*
 * Wraps one shared Gson instance with three helpers that differ in how they fail. fromJson lets
 * exceptions propagate, toJson returns an empty string on any Throwable, and parseList returns
 * whatever it had parsed so far.
 */
package com.bytedance.location.sdk.base.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    // Transient fields are left out of serialization
    public static final Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).create();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object o, Class clazz) {
        String jstr = "";
        try{
            jstr = gson.toJson(o, clazz);
        }catch (Throwable ignored){}
        return jstr;
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        List<T> mList = new ArrayList<T>();
        try {
            // Only JsonSyntaxException is caught, so if the third of five elements fails, the list
            // comes back holding the first two.
            JsonArray Jarray = new JsonParser().parse(json).getAsJsonArray();
            int size = Jarray.size();
            for (int i = 0; i < size; i++) {
                mList.add(gson.fromJson(Jarray.get(i), cls));
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return mList;
    }
}

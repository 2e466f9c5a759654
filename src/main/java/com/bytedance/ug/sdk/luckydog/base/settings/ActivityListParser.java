/*
 * Turns a JSON array string into a list of ActivityConfig objects and returns that list paired
 * with the exact input string it came from.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ActivityListParser {

    public final Gson gson = new Gson();

    public KeyedValue<List<ActivityConfig>> parseActivities(String rawActivities) {
        KeyedValue<List<ActivityConfig>> res = new KeyedValue<>();
        res.key = rawActivities;
        // The anonymous TypeToken subclass keeps the generic element type, which a plain class
        // literal would erase.
        Type type = new TypeToken<ArrayList<ActivityConfig>>() {
        }.getType();
        res.value = gson.fromJson(rawActivities, type);
        return res;
    }
}

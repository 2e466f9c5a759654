package com.util.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;

/**
 * JSON helper of the IM core: reads a string stored in a conversation's ext as a JSON object.
 */
public final class DimensUtil {
    private DimensUtil() {
    }

    /** The object the string holds; null when it is empty, unparseable or not an object. */
    public static JsonObject parseJsonObject(String json) {
        JsonElement element = JsonUtils.INSTANCE.parseJson(json);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }
}

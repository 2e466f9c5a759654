package com.ss.android.ugc.aweme.playerkit.config;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The player kit's shared helpers; fromJson parses the JSON configs the kit is served.
 */
public class PlayerConfig {
    private final Gson gson = new Gson();

    /** The parsed object, or null for null or unparsable JSON. */
    public <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}

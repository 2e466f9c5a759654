/*
 * Builds a new JSON object on each call, mapping four auth keys to objects with a string limitId;
 * those ids are the keys LocationConfigBuilder puts in limitToCondition, so ldgq's 57 leads to
 * location_entryVerify_init and location_config_init.
 */
package com.bytedance.bpea.limit;

import kotlin.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps auth keys to their limit ids.
 */
@Metadata()
public final class AuthMapBuilder {

    public static final AuthMapBuilder instance;

    public final JSONObject buildAuthMap() throws JSONException {
        JSONObject authMap = new JSONObject();
        JSONObject entry = new JSONObject();
        entry.put("limitId", "57");
        authMap.put("ldgq", entry);
        entry = new JSONObject();
        entry.put("limitId", "58");
        authMap.put("mqur", entry);
        entry = new JSONObject();
        entry.put("limitId", "60");
        authMap.put("qbsq", entry);
        entry = new JSONObject();
        entry.put("limitId", "59");
        authMap.put("vkty", entry);
        return authMap;
    }

    private AuthMapBuilder() {
    }

    static {
        AuthMapBuilder builder = new AuthMapBuilder();
        instance = builder;
    }
}

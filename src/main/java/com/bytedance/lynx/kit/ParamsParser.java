/*
 * Builds LynxKitInitParams from a string; implementations may throw JSONException.
 */
package com.bytedance.lynx.kit;

import kotlin.Metadata;

import org.json.JSONException;

@Metadata
public interface ParamsParser {
    LynxKitInitParams parse(String str) throws JSONException;
}

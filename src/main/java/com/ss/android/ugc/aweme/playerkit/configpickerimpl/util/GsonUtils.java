/*
 * Parses a JsonElement into a given type with one shared Gson instance and returns null on
 * failure.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class GsonUtils {
    public static ChangeQuickRedirect patchRedirect;

    static public final Gson gson = new Gson();

    static public <T> T fromJson(JsonElement element, Type type) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{element, type}, null, patchRedirect, true, 35870);
        if (result.isSupported) {
            return (T) result.result;
        }
        try {
            return gson.fromJson(element, type);
        } catch (Exception e) {
            ConfigLog.throwIfDebug("JSON parse error! check your config: " + element.toString());
        }
        return null;
    }
}

/*
 * Turns a string-to-string map into a JSONObject, copying each value as a string except under the
 * log_pb key, whose text is parsed into a nested object. A null map gives an empty JSONObject.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MapJsonConverter {
    public static ChangeQuickRedirect quickRedirect;

    public static JSONObject toJson(Map<String, String> map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, null, quickRedirect, true, 57865);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        JSONObject object = new JSONObject();
        // A null map skips the loop and returns the empty object rather than null.
        if (map != null) {
            for (String key : map.keySet()) {
                // The try wraps each key on its own, so a JSONException on one entry is printed
                // and that entry skipped while the rest are still copied.
                try {
                    // log_pb holds JSON text and is nested as an object
                    if (TextUtils.equals("log_pb", key)) {
                        String json = map.get(key);
                        // If the log_pb text is not valid JSON, the constructor throws and log_pb
                        // is left out of the result.
                        object.put(key, new JSONObject(json));
                        continue;
                    }
                    // Android's JSONObject.put removes the key when the value is null, so entries
                    // that map to null do not appear.
                    object.put(key, map.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return object;
    }

}

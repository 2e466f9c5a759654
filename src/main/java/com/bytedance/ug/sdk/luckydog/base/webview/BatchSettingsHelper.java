/*
 * Shared helper for batch settings reads. parseKeys turns a JSON array into non-empty strings.
 * buildSettings resolves each dotted key through ContainerHelper and gathers the values in a
 * settings object, keyed by the full dotted key.
 */
package com.bytedance.ug.sdk.luckydog.base.webview;

import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Metadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class BatchSettingsHelper {

    public static final BatchSettingsHelper INSTANCE = new BatchSettingsHelper();

    public final ArrayList<String> parseKeys(JSONArray keysArray) {
        // An empty array returns null rather than an empty list, so callers must check for both.
        if (keysArray.length() <= 0) {
            return null;
        }

        ArrayList<String> keys = new ArrayList<>();
        int length = keysArray.length();

        for (int i = 0; i < length; i++) {
            try {
                Object object = keysArray.get(i);
                // Non-string entries keep their text form, so the number 7 becomes the key "7".
                // Empty strings are skipped, and an entry that throws is logged and skipped
                // without stopping the loop.
                String keyString = object != null ? object.toString() : null;
                boolean isBlank = keyString == null || keyString.length() == 0;
                if (!isBlank) {
                    keys.add(keyString);
                }
            } catch (JSONException e) {
                LuckyDogLogger.info("LuckyDogGetBatchSettingsInfoModule", e.getLocalizedMessage());
            }
        }

        return keys;
    }

    public final JSONObject buildSettings(String activityId, ArrayList<String> keys) {
        JSONObject ret = new JSONObject();
        JSONObject tmpSettings = new JSONObject();

        for (String key : keys) {
            try {
                // "popup.title" is stored under the name "popup.title", with the value found at
                // popup then title. A repeated key overwrites the same name, and a null value
                // leaves the name out.
                List<String> splitKey = StringsKt.split(key, new String[]{"."}, false, 0);

                tmpSettings.put(
                        key,
                        ContainerHelper.getNestedContent(
                                activityId,
                                CollectionsKt.getOrNull(splitKey, 0),
                                CollectionsKt.getOrNull(splitKey, 1),
                                CollectionsKt.getOrNull(splitKey, 2)
                        )
                );
            } catch (Throwable e) {
                // A failure on one key is logged, and only that key is missing from the result.
                LuckyDogLogger.info("LuckyDogGetBatchSettingsInfoModule", e.getLocalizedMessage());
            }
        }

        try {
            ret.put("settings", tmpSettings);
        } catch (JSONException ignored) {
        }

        return ret;
    }
}

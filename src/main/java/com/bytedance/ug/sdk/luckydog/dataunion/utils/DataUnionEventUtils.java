/*
 * Reports that a shared value was found. It first sends a tracking event with the key, value,
 * source and channel, then appends the same data plus a timestamp as one more line to the token
 * history in UnionSpStore. The two steps run in separate try blocks, so a failure while saving the
 * history does not stop the event. The history grows by one newline-separated JSON record per
 * call.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.utils;

import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.dataunion.b.DataUnionManager;
import com.bytedance.ug.sdk.luckydog.dataunion.b.UnionConfigManager;
import com.bytedance.ug.sdk.luckydog.dataunion.c.UnionChannel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUnionEventUtils {

    public static void reportUnionEvent(String key, String value, String from, UnionChannel type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("luckydog_token_key", key);
            jsonObject.put("luckydog_token_value", value);
            jsonObject.put("luckydog_token_from", from);
            // The channel is sent as its string form in lower case.
            jsonObject.put("luckydog_token_type", type.toString().toLowerCase());
            DataUnionLogger.info("DataUnionEventUtils", "onDataUnionEvent() EventName = "
                    + "luckydog_get_token"
                    + "; params = " + jsonObject.toString());
        } catch (JSONException e) {
            DataUnionLogger.error("DataUnionEventUtils", e.getMessage());
        }
        // The event is tracked even if a put above failed; it then carries only the fields added
        // before the failure.
        UnionConfigManager.getInstance().trackEvent("luckydog_get_token", jsonObject);
        //保存token信息。
        try {
            // The timestamp is formatted in the device's default time zone and is added after the
            // event is tracked.
            jsonObject.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            StringBuilder builder = new StringBuilder();
            String str = UnionSpStore.getInstance(DataUnionManager.getInstance().context).getTokenDetail();
            // A newline goes only between records, so the first record has no leading separator.
            if (!TextUtils.isEmpty(str)) {
                builder.append(str).append("\n");
            }
            builder.append(jsonObject.toString());
            UnionSpStore.getInstance(DataUnionManager.getInstance().context).setTokenDetail(builder.toString());
        } catch (Throwable e) {
            DataUnionLogger.error("DataUnionEventUtils", e.getMessage());
        }

    }
}

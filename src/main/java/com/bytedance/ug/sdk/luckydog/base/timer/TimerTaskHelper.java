/*
 * Support for the task-union flow: keeps a saved date and a set of cross tokens in the
 * 'luckydog_task_union.prefs' store, and routes incoming schemas. Dates come from TimeManager's
 * corrected timestamp formatted as yyyy-MM-dd, so isSavedToday matches saveCurrentDate only within
 * the same calendar day. Tokens are stored as a JSON array string and read back into a
 * CopyOnWriteArraySet. handleSchema parses a schema and, according to its flags, reports app
 * activation, hands the cross token to the activation timer, or opens a target page.
 */
package com.bytedance.ug.sdk.luckydog.base.timer;

import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.api.LuckyDogFacade;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.time.TimeManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

public class TimerTaskHelper {

    public static void saveCurrentDate() {
        // If the corrected timestamp is 0, this stores the date of epoch 0 in the default time
        // zone.
        String today = formatDate(TimeManager.getInstance().getCurrentTimeStamp(), "yyyy-MM-dd");
        com.bytedance.ug.sdk.luckydog.api.prefs.PrefsHelper.getPrefs("luckydog_task_union.prefs").putString("key_save_date", today);
    }

    public static boolean isSavedToday() {
        String today = formatDate(TimeManager.getInstance().getCurrentTimeStamp(), "yyyy-MM-dd");
        if (TextUtils.isEmpty(today)) {
            return false;
        }
        String savedDate = com.bytedance.ug.sdk.luckydog.api.prefs.PrefsHelper.getPrefs("luckydog_task_union.prefs").getString("key_save_date", "");
        // An empty stored value never equals a formatted date, so a missing save reads as not
        // saved today.
        return today.equals(savedDate);
    }

    public static Set<String> getCrossTokens() {
        Set<String> crossTokens = new CopyOnWriteArraySet<>();

        String strTokens = com.bytedance.ug.sdk.luckydog.api.prefs.PrefsHelper.getPrefs("luckydog_task_union.prefs").getString("key_cross_tokens", "");
        try {
            // An empty or malformed stored string makes JSONArray throw; the catch logs it and the
            // empty set is returned.
            JSONArray array = new JSONArray(strTokens);
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    String token = array.getString(i);
                    // Empty tokens are skipped, and duplicates collapse in the set.
                    if (!TextUtils.isEmpty(token)) {
                        crossTokens.add(token);
                    }
                }
            }
        } catch (Throwable e) {
            LuckyDogLogger.error("TimerTaskHelper", e.getMessage());
        }

        return crossTokens;
    }

    public static boolean isSchemaValid(String schema) {
        return LuckyDogSchemaBean.isLuckyDogUnionSchema(schema);
    }

    public static JSONArray toJsonArray(Set<String> crossTokens) {
        JSONArray tokenArray = new JSONArray();
        if (crossTokens != null) {
            for (String token : crossTokens) {
                tokenArray.put(token);
            }
        }

        return tokenArray;
    }

    public static String formatDate(long timestampMs, String format) {
        // Built on each call with the default locale and time zone, so no formatter instance is
        // shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date dt = new Date(timestampMs);
        return sdf.format(dt);
    }

    public static void saveCrossTokens(Set<String> crossTokens) {
        // A null set is stored as '[]', which getCrossTokens reads back as an empty set.
        if (crossTokens == null) {
            crossTokens = new HashSet<>();
        }

        JSONArray tokenArray = toJsonArray(crossTokens);
        String strTokens = tokenArray.toString();
        com.bytedance.ug.sdk.luckydog.api.prefs.PrefsHelper.getPrefs("luckydog_task_union.prefs").putString("key_cross_tokens", strTokens);
    }

    public static void handleSchema(String schema) {
        LuckyDogLogger.debug("TimerTaskHelper", "handleSchema() on call; schema = " + schema);
        if (TextUtils.isEmpty(schema)) {
            return;
        }

        LuckyDogSchemaBean bean = LuckyDogSchemaBean.parse(schema);
        // The two cross-token flags are independent: one schema can trigger both, and both run
        // before any page is opened.
        if (bean.crossReackInstall) {
            AppActivateManager.getInstance().tryReportAppActivateFromSchema(bean.crossTokenValue, false);
        }

        if (bean.crossAckTime) {
            AppActivateTimerManager.getInstance().setCrossToken(bean.crossTokenValue);
        }

        // 是否需要打开页面
        if (!TextUtils.isEmpty(bean.targetPage)) {
            LuckyDogFacade.openSchema2(SdkConfigManager.getInstance().getContext(), bean.targetPage);
        }
    }
}

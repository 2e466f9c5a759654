/*
 * Builds small JSON payloads for named analytics events and hands them on for reporting. Most
 * methods send through reportEvent, which forwards each event both to AppLogHelper and to
 * LuckyDogMonitor. The dismiss methods and reportTipShow call AppLogHelper directly, so those
 * events skip the monitor. Methods that call reportEvent do so inside the try, so a JSONException
 * drops the event. Methods that call AppLogHelper after the try still send it, possibly with some
 * keys missing. Ids go out as numbers in some events and as strings in others, and "time" values
 * are always text.
 */
package com.bytedance.ug.sdk.luckydog.base.depend;

import com.bytedance.ug.sdk.lifecycle.LifecycleUtils;
import com.bytedance.ug.sdk.luckydog.base.time.TimeManager;
import com.bytedance.ug.sdk.luckydog.base.log2.AppLogHelper;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogMonitor;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    public static void reportGeckoFetch(boolean result, String urlMsg) {
        JSONObject object = new JSONObject();
        try {
            // Booleans are encoded as 1 or 0 rather than true or false.
            object.put("success", result ? 1 : 0);
            // JSONObject.put with a null value removes the key, so a null urlMsg leaves "url_msg"
            // out.
            object.put("url_msg", urlMsg);
            reportEvent("luckydog_gecko_fetch", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportTabClick() {
        JSONObject object = new JSONObject();
        // Sent with an empty payload, so only the event name carries information.
        reportEvent("luckydog_tab_click", object);
    }

    public static void reportTabPrepareShow(long processId) {
        JSONObject object = new JSONObject();
        try {
            // Here tab_id is a JSON number, while reportTabDismiss sends the same key as a string.
            object.put("tab_id", processId);
            reportEvent("luckydog_tab_prepare_show", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportTabShow(long processId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_id", processId);
            reportEvent("luckydog_tab_show", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportReackInstall(boolean result) {
        JSONObject object = new JSONObject();
        try {
            object.put("success", result ? 1 : 0);
            reportEvent("luckydog_upload_reack_install", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportInstall(boolean result) {
        JSONObject object = new JSONObject();
        try {
            object.put("success", result ? 1 : 0);
            reportEvent("luckydog_upload_install", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportTabDismiss(long processId, long currentTimeStamp2) {
        JSONObject object = new JSONObject();
        try {
            // Both the id and the caller-supplied timestamp are stored as decimal strings, for
            // example 42 becomes "42".
            object.put("tab_id", String.valueOf(processId))
                    .put("time", String.valueOf(currentTimeStamp2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the event is sent even if a put failed, and it
        // reaches only AppLogHelper, not the monitor.
        AppLogHelper.reportEvent("luckydog_tab_dismiss", object);
    }

    public static void reportTipDismiss(long processId, long currentTimeStamp2) {
        JSONObject object = new JSONObject();
        try {
            object.put("tip_id", String.valueOf(processId))
                    .put("time", String.valueOf(currentTimeStamp2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent to AppLogHelper only, like the other dismiss events.
        AppLogHelper.reportEvent("luckydog_tip_dismiss", object);
    }

    public static void reportLottieDismiss(long processId, long currentTimeStamp2) {
        JSONObject object = new JSONObject();
        try {
            object.put("lottie_id", String.valueOf(processId))
                    .put("time", String.valueOf(currentTimeStamp2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogHelper.reportEvent("luckydog_lottie_dismiss", object);
    }

    public static void reportTipShow(long processId, String urlMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The time is read from TimeManager when the event is built, not passed in by the
            // caller.
            jsonObject.put("tip_id", String.valueOf(processId))
                    .put("result", urlMsg)
                    .put("time",
                            String.valueOf(TimeManager.getInstance().getCurrentTimeStamp()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent to AppLogHelper only and outside the try, so a partial payload is still sent.
        AppLogHelper.reportEvent("luckydog_tip_show", jsonObject);
    }

    public static void reportTabFail(long otherLong, String urlMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            // tab_id is numeric here, and the failure text goes under "fail_msg".
            jsonObject.put("tab_id", otherLong)
                    .put("fail_msg", urlMsg)
                    .put("time",
                            String.valueOf(TimeManager.getInstance().getCurrentTimeStamp()));
            reportEvent("luckydog_tab_fail", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single fan-out point: the same params object goes to the app log and to the monitor, along
     * with 0 and three nulls for the monitor's other arguments.
     */
    public static void reportEvent(String event, JSONObject params) {
        AppLogHelper.reportEvent(event, params);
        LuckyDogMonitor.recordEvent(event, 0, null, params, null, null);
    }

    public static void reportLottieShow(long processId, String urlMsg, String error) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lottie_id", String.valueOf(processId))
                    .put("result", urlMsg)
                    .put("error", error)
                    .put("time",
                            String.valueOf(TimeManager.getInstance().getCurrentTimeStamp()));
            reportEvent("luckydog_lottie_show", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportSettingsRequest(boolean result, int success, int scene) {
        JSONObject object = new JSONObject();
        try {
            object.put("success", result ? 1 : 0);
            // The int parameter named success is stored under "code", separate from the boolean
            // "success" flag.
            object.put("code", success);
            object.put("scene", scene);
            // Inverted from the foreground check: 1 when the app is not in the foreground, 0 when
            // it is.
            object.put("is_background", LifecycleUtils.isInForeground() ? 0 : 1);
            reportEvent("luckydog_settings_request", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

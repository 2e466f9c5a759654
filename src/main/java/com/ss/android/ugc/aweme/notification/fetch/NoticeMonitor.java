/*
 * Writes a notice_list_abnormal_monitor line through AppLogger at level 3, with the notice group
 * and request id as JSON.
 */
package com.ss.android.ugc.aweme.notification.fetch;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import org.json.JSONObject;

public class NoticeMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void reportAbnormalList(int i, int i2, String str) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), str}, null, changeQuickRedirect, true, 34965).isSupported) {
            return;
        }
        // Any exception while building or logging the JSON is swallowed, so a report never throws
        // to its caller.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("notice_group", i);
            jSONObject.put("request_id", str);
            AppLogger.log(3, "NoticeMonitor", "notice_list_abnormal_monitor, " + jSONObject.toString());
        } catch (Exception unused) {
        }
    }
}

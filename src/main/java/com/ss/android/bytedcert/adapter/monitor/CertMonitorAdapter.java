/*
 * Implements the app event listener by handing the app id lookup and each event with its JSON
 * payload to the AppLog library, unchanged.
 */
package com.ss.android.bytedcert.adapter.monitor;

import com.ss.android.bytedcert.contract.AppEventListener;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

public class CertMonitorAdapter implements AppEventListener {
    @Override
    public int getAppId() {
        return AppLog.getAppId();
    }

    @Override
    public void onEvent(String event, JSONObject jSonObject) {
        AppLogNewUtils.onEventV3(event, jSonObject);
    }
}

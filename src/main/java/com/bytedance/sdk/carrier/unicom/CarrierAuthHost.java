/*
 * Services a carrier provider takes from its host: an Android Context, a Handler, AuthSettings,
 * and an event sink taking a name and a JSON payload.
 */
package com.bytedance.sdk.carrier.unicom;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.oneclick.AuthSettings;

import org.json.JSONObject;

public interface CarrierAuthHost {

    Context getContext();
    Handler getHandler();
    AuthSettings getSettings();

    void sendEvent(String eventName, JSONObject event);
}

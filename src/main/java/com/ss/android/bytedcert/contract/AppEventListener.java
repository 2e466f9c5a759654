/*
 * Callback contract for reporting named events with JSON parameters and supplying an app id.
 */
package com.ss.android.bytedcert.contract;

import org.json.JSONObject;

public interface AppEventListener {
	void onEvent(String event, JSONObject params);

	int getAppId();
}

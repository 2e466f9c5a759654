package com.ss.android.bytedcert.callback;

import org.json.JSONObject;

/**
 * Gets the result of a verification run: "ext_data" holds "state" on success or "error".
 */
public interface BytedCertResultListener {
    void onResult(JSONObject result);
}

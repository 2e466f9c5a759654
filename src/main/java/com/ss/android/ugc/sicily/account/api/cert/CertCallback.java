/*
 * Receives a cert outcome: an int and a string on failure, or a JSONObject on success.
 */
package com.ss.android.ugc.sicily.account.api.cert;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public interface CertCallback {
    void onFailure(int i, String str);

    void onSuccess(JSONObject jSONObject);
}

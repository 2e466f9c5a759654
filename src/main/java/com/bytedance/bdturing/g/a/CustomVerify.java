/*
 * Request with type code 5, a 6000 timeout and a scene chosen by the caller. It adds no query
 * parameters of its own, and this class never reads payload.
 */
package com.bytedance.bdturing.g.a;

import org.json.JSONObject;

import kotlin.Metadata;

@Metadata
public final class CustomVerify extends VerifyParams {
    public JSONObject payload;
    public String scene;

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTimeout() {
        return 6000;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTypeCode() {
        return 5;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public String getScene() {
        // Returns the scene field as it is; no constructor here sets it, so it stays null until
        // assigned.
        return this.scene;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public void appendParams(StringBuilder sb) {
    }
}

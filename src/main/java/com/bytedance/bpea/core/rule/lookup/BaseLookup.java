/*
 * Shared three-map lookup over JSON config: findByCert maps a cert's key to an id, findArray maps
 * that id to a list of entries, and findString maps each entry to a string. Subclasses only choose
 * which cert field is the key. Until the maps are set, normally through init, each lookup returns
 * null.
 */
package com.bytedance.bpea.core.rule.lookup;

import com.bytedance.bpea.basics.Cert;

import kotlin.Metadata;

import org.json.JSONArray;
import org.json.JSONObject;

@Metadata
public abstract class BaseLookup implements LookupSource {
    public JSONObject arrayMap;
    public String lookupField;
    public String lookupKey;
    public JSONObject stringMap;
    public JSONObject tokenMap;

    public abstract String extractKey(Cert cert);

    @Override // com.bytedance.bpea.core.rule.lookup.LookupSource
    public String findByCert(Cert cert) {
        String extractKey = extractKey(cert);
        JSONObject jSONObject = this.tokenMap;
        if (jSONObject != null) {
            // A missing key gives an empty string rather than null, so callers must test for both.
            return jSONObject.optString(extractKey);
        }
        return null;
    }

    @Override // com.bytedance.bpea.core.rule.lookup.LookupSource
    public String findString(String str) {
        JSONObject jSONObject = this.stringMap;
        if (jSONObject != null) {
            return jSONObject.optString(str);
        }
        return null;
    }

    @Override // com.bytedance.bpea.core.rule.lookup.LookupSource
    public JSONArray findArray(String str) {
        JSONObject jSONObject = this.arrayMap;
        if (jSONObject != null) {
            return jSONObject.optJSONArray(str);
        }
        return null;
    }

    /**
     * Replaces all five fields at once; passing null for a map switches its lookup off.
     */
    public final void init(String str, String str2, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) {
        this.lookupKey = str;
        this.lookupField = str2;
        this.tokenMap = jSONObject;
        this.arrayMap = jSONObject2;
        this.stringMap = jSONObject3;
    }
}

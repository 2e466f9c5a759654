/*
 * Loads rule config JSON into the auth-key lookup and resolves a cert into the checkers that apply
 * to it. parseConfig flattens the authMap, limit.limitToCondition and limit.conditions sections
 * into the three maps BaseLookup reads, then applyConfig installs them. checkCertToken and
 * checkCertAuth delegate to RuleResolver instances built over the shared lookups and
 * CheckerRegistry. Resolution through authKeyLookup finds nothing until parseConfig or applyConfig
 * has run.
 */
package com.bytedance.bpea.core.rule.lookup;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.core.checker.rule.Checker;
import com.bytedance.bpea.core.checker.rule.CheckerRegistry;
import com.bytedance.bpea.core.result.RuleResult;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.ResultKt;

import org.json.JSONObject;

@Metadata
public final class RuleConfigParser {
    public static final RuleConfigParser INSTANCE = new RuleConfigParser();
    public static final CertTokenLookup certTokenLookup = new CertTokenLookup();
    public static final CertTokenLookup certTokenFallback = new CertTokenLookup();
    public static final AuthKeyLookup authKeyLookup = new AuthKeyLookup();
    public static final RuleResolver tokenRules;
    public static final RuleResolver authRules;

    static {
        // tokenRules tries certTokenFallback first and then authKeyLookup. authRules pairs
        // certTokenFallback with authKeyLookup.
        tokenRules = new RuleResolver(certTokenFallback, authKeyLookup, CheckerRegistry.INSTANCE);
        // Both resolvers are built from the same arguments, so the two check methods resolve
        // identically.
        authRules = new RuleResolver(certTokenFallback, authKeyLookup, CheckerRegistry.INSTANCE);
    }

    public final RuleResult<List<Checker>> checkCertToken(Cert cert) {
        return tokenRules.resolve(cert);
    }

    public final RuleResult<List<Checker>> checkCertAuth(Cert cert) {
        return authRules.resolve(cert);
    }

    public final void parseConfig(JSONObject jSONObject) {
        try {
            String optString = jSONObject.optString("version");
            String optString2 = jSONObject.optString("maxAppVersion");
            JSONObject optJSONObject = jSONObject.optJSONObject("limit");
            // A missing limit object or subsection yields null, which leaves that map unset in the
            // lookup.
            JSONObject optJSONObject3 = optJSONObject != null ? optJSONObject.optJSONObject("limitToCondition") : null;
            JSONObject optJSONObject4 = jSONObject.optJSONObject("limit");
            JSONObject optJSONObject5 = optJSONObject4 != null ? optJSONObject4.optJSONObject("conditions") : null;
            // Maps each auth map key to its limit id
            JSONObject jSONObject2 = new JSONObject();
            JSONObject optJSONObject6 = jSONObject.optJSONObject("authMap");
            if (optJSONObject6 != null) {
                Iterator<String> keys = optJSONObject6.keys();
                if (keys != null) {
                    while (keys.hasNext()) {
                        String next = keys.next();
                        JSONObject optJSONObject7 = optJSONObject6.optJSONObject(next);
                        // Example: authMap {"k1":{"limitId":"L1"}} gives {"k1":"L1"}; for an entry
                        // that is not an object, null is put, which org.json treats as removing
                        // the key.
                        jSONObject2.put(next, optJSONObject7 != null ? optJSONObject7.optString("limitId") : null);
                    }
                }
            }
            INSTANCE.applyConfig(optString, optString2, jSONObject2, optJSONObject3, optJSONObject5);
        } catch (Throwable th) {
            // The failure result is discarded, so parseConfig returns normally; if the throw came
            // before applyConfig, the previous config stays in place.
            ResultKt.createFailure(th);
        }
    }

    public final void applyConfig(String str, String str2, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) {
        authKeyLookup.init(str, str2, jSONObject, jSONObject2, jSONObject3);
    }
}

package com.bytedance.bpea.limit;

import kotlin.Metadata;

import com.bytedance.bpea.limit.location.LocationConfigBuilder;

import org.json.JSONObject;

/**
 * @Description 通过代码构造的Limit策略json
 */
@Metadata()
public final class PolicyConfigBuilder {

    public static final PolicyConfigBuilder instance;

    /**
     * Returns a new policy on each call. Any Throwable is caught and handed to kotlin.ResultKt.createFailure; if that
     * returns, the caller gets the object as filled so far, for example authMap without limit or
     * version.
     */
    public final JSONObject buildPolicy() {
        JSONObject policy = new JSONObject();

        try {
            AuthMapBuilder authMapBuilder = AuthMapBuilder.instance;
            policy.put("authMap", authMapBuilder.buildAuthMap());
            JSONObject limitToCondition = new JSONObject();
            JSONObject conditions = new JSONObject();
            LocationConfigBuilder locationConfigBuilder = LocationConfigBuilder.instance;
            locationConfigBuilder.putLocationConfigs(limitToCondition, conditions);
            JSONObject limit = new JSONObject();
            limit.put("limitToCondition", limitToCondition);
            limit.put("conditions", conditions);
            policy.put("limit", limit);
            policy.put("version", "1.0");
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }

        return policy;
    }

    private PolicyConfigBuilder() {
    }

    static {
        PolicyConfigBuilder builder = new PolicyConfigBuilder();
        instance = builder;
    }
}

/*
 * Carries one monitored API call from detection to upload and turns it into the string maps that
 * handlers send. Identity fields are fixed at construction. throwable, stackTrace and envParams
 * stay mutable so ApiCallMonitorImpl.consume can fill them in before upload. toUploadParams builds
 * on toRuleEngineParams, which copies envParams, so envParams must be set before these are called
 * to be included. equals and hashCode cover every field, the mutable ones too.
 */
package com.bytedance.timonlibrary.monitor.api.call;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PrivacyEvent {
    public final long invokeTime;
    public boolean isDowngrade;
    public boolean isReflection;
    public final String eventType;
    public final int apiId;
    public final String clazzName;
    public final String method;

    /**
     * Extra entries merged into the rule-engine maps; the shorter constructor starts it as an
     * empty LinkedHashMap.
     */
    public Map<String, String> envParams;

    public PrivacyEvent(String eventType2, int apiId2, String clazzName2, String method2, String privacyType, String threadName2, long invokeTime2, boolean isReflection2, boolean isDowngrade2, Throwable throwable, Map<String, String> envParams2, int npthSampleRate2, int applogSampleRate2, String stackTrace2, String extraParameter2) {
        this.eventType = eventType2;
        this.apiId = apiId2;
        this.clazzName = clazzName2;
        this.method = method2;
        this.privacyType = privacyType;
        this.threadName = threadName2;
        this.invokeTime = invokeTime2;
        this.isReflection = isReflection2;
        this.isDowngrade = isDowngrade2;
        this.throwable = throwable;
        this.envParams = envParams2;
        this.npthSampleRate = npthSampleRate2;
        this.applogSampleRate = applogSampleRate2;
        this.stackTrace = stackTrace2;
        this.extraParameter = extraParameter2;
    }

    // Bits of defaultsMask select the default value for each optional argument
    public PrivacyEvent(String eventType2, int apiId2, String clazzName2, String method2, String privacyType, String threadName2, long invokeTime2, boolean isReflection2, boolean isDowngrade2, Throwable throwable, Map<String, String> envParams2, int npthSampleRate2, int applogSampleRate2, String stackTrace2, String extraParameter2, int defaultsMask, DefaultConstructorMarker marker) {
        // The masks run from 0x80 to 0x4000, one bit per parameter from isReflection on. A set bit
        // discards the passed value, and envParams then gets a new empty LinkedHashMap instead of
        // null; for example, mask 0x400 keeps every argument except envParams.
        this(eventType2, apiId2, clazzName2, method2, privacyType, threadName2, invokeTime2,
                (defaultsMask & 0x80) != 0 ? false : isReflection2,
                (defaultsMask & 0x100) != 0 ? false : isDowngrade2,
                (defaultsMask & 0x200) != 0 ? null : throwable,
                (defaultsMask & 0x400) != 0 ? new LinkedHashMap<String, String>() : envParams2,
                (defaultsMask & 0x800) != 0 ? 0 : npthSampleRate2,
                (defaultsMask & 0x1000) != 0 ? 0 : applogSampleRate2,
                (defaultsMask & 0x2000) != 0 ? null : stackTrace2,
                (defaultsMask & 0x4000) != 0 ? null : extraParameter2);
    }

    /**
     * Every optional argument takes its default.
     */
    public PrivacyEvent(String eventType2, int apiId2, String clazzName2, String method2, String privacyType, String threadName2, long invokeTime2) {
        // 0x7F80 is the union of all eight bits from 0x80 to 0x4000, so the null envParams passed
        // here becomes an empty map and every other optional field becomes false, zero or null.
        this(eventType2, apiId2, clazzName2, method2, privacyType, threadName2, invokeTime2, false, false, null, null, 0, 0, null, null, 0x7F80, null);
    }

    public final HashMap<String, String> toEventTypeMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("EventType", this.eventType);
        return hashMap;
    }

    /**
     * envParams is copied, so changes to the result never reach the event, and it must be non-null
     * because HashMap's copy constructor rejects null. The four fixed keys are written after the
     * copy and override same-named env entries; for example, a registry rule named method is
     * replaced by this.method. A null extraParameter is stored as a null value.
     */
    public final HashMap<String, String> toRuleEngineParams() {
        Map<String, String> map = this.envParams;

        HashMap<String, String> hashMap = new HashMap<String, String>(map);

        hashMap.put("rule_engine_param_privacyType", this.privacyType);
        hashMap.put("rule_engine_param_className", this.clazzName);
        hashMap.put("rule_engine_param_method", this.method);
        hashMap.put("rule_engine_param_extra_parameter", this.extraParameter);

        return hashMap;
    }

    /**
     * Adds the call time as decimal text, so 1500 becomes "1500", and the two flags as "1" or "0",
     * matching how buildRuleParams encodes booleans.
     */
    public final HashMap<String, String> toUploadParams() {
        HashMap<String, String> ruleEngineParams = toRuleEngineParams();
        ruleEngineParams.put("rule_engine_param_invokeTime", String.valueOf(this.invokeTime));
        ruleEngineParams.put("rule_engine_param_isReflection", this.isReflection ? "1" : "0");
        ruleEngineParams.put("rule_engine_param_isDowngrade", this.isDowngrade ? "1" : "0");
        return ruleEngineParams;
    }

    /**
     * Stores the given map itself, not a copy, so later changes the caller makes show up in the
     * event.
     */
    public final void setEnvParams(Map<String, String> map) {
        this.envParams = map;
    }

    public int npthSampleRate;
    public int applogSampleRate;
    /**
     * consume sets this to a new Throwable when it is null and an enabled handler is selected.
     */
    public Throwable throwable;
    public final String privacyType;
    /**
     * After consume, this holds either the formatted trace or the marker text
     * ApiCalledMonitorException.
     */
    public String stackTrace;
    public String extraParameter;
    public final String threadName;


    public String toString() {
        return "PrivacyEvent(eventType=" + this.eventType + ", apiId=" + this.apiId + ", clazzName=" + this.clazzName + ", method=" + this.method + ", privacyType=" + this.privacyType + ", threadName=" + this.threadName + ", invokeTime=" + this.invokeTime + ", isReflection=" + this.isReflection + ", isDowngrade=" + this.isDowngrade + ", throwable=" + this.throwable + ", envParams=" + this.envParams + ", npthSampleRate=" + this.npthSampleRate + ", applogSampleRate=" + this.applogSampleRate + ", stackTrace=" + this.stackTrace + ", extraParameter=" + this.extraParameter + ")";
    }

    /**
     * Combines every field with the factor 31, counting nulls as 0, to match equals. Mutable
     * fields are included, so the hash changes when consume fills them in; an event should not be
     * a hash key across that step.
     */
    public int hashCode() {
        int result = (((this.eventType != null ? this.eventType.hashCode() : 0) * 31) + Integer.hashCode(this.apiId)) * 31;
        int result2 = (result + (this.clazzName != null ? this.clazzName.hashCode() : 0)) * 31;
        int result3 = (result2 + (this.method != null ? this.method.hashCode() : 0)) * 31;
        int result4 = (result3 + (this.privacyType != null ? this.privacyType.hashCode() : 0)) * 31;
        int result5 = (result4 + (this.threadName != null ? this.threadName.hashCode() : 0)) * 31;
        int result6 = (((((((result5 + Long.hashCode(this.invokeTime)) * 31) + (this.isReflection ? 1 : 0)) * 31) + (this.isDowngrade ? 1 : 0)) * 31) + (this.throwable != null ? this.throwable.hashCode() : 0)) * 31;
        int result7 = (result6 + (this.envParams != null ? this.envParams.hashCode() : 0)) * 31;
        int result8 = (((result7 + Integer.hashCode(this.npthSampleRate)) * 31) + Integer.hashCode(this.applogSampleRate)) * 31;
        int result9 = (result8 + (this.stackTrace != null ? this.stackTrace.hashCode() : 0)) * 31;
        return result9 + (this.extraParameter != null ? this.extraParameter.hashCode() : 0);
    }

    /**
     * Compares every field. throwable uses Throwable's identity equals, so two events built with
     * distinct throwables are never equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacyEvent)) {
            return false;
        }
        PrivacyEvent privacyEvent = (PrivacyEvent) obj;
        return Intrinsics.areEqual((Object) this.eventType, (Object) privacyEvent.eventType) && this.apiId == privacyEvent.apiId && Intrinsics.areEqual((Object) this.clazzName, (Object) privacyEvent.clazzName) && Intrinsics.areEqual((Object) this.method, (Object) privacyEvent.method) && Intrinsics.areEqual((Object) this.privacyType, (Object) privacyEvent.privacyType) && Intrinsics.areEqual((Object) this.threadName, (Object) privacyEvent.threadName) && this.invokeTime == privacyEvent.invokeTime && this.isReflection == privacyEvent.isReflection && this.isDowngrade == privacyEvent.isDowngrade && Intrinsics.areEqual(this.throwable, privacyEvent.throwable) && Intrinsics.areEqual(this.envParams, privacyEvent.envParams) && this.npthSampleRate == privacyEvent.npthSampleRate && this.applogSampleRate == privacyEvent.applogSampleRate && Intrinsics.areEqual((Object) this.stackTrace, (Object) privacyEvent.stackTrace) && Intrinsics.areEqual((Object) this.extraParameter, (Object) privacyEvent.extraParameter);
    }


}

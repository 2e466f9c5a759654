package com.bytedance.helios.api.consumer;

import android.util.Pair;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What the interception of a sensitive API call carries: the API and the control rule that hit
 * it, the call's receiver and arguments, its return type, and the result the interception gives
 * back (first true when the call is replaced).
 */
public final class ControlExtra {
    public String apiInfo;
    public Object controlConfig;
    public Object thisOrClass;
    public Object[] parameters;
    public String callerClassName;
    public String returnType;
    public Set<String> ruleNames;
    public Pair<Boolean, Object> interceptResult;

    public ControlExtra(String apiInfo, Object controlConfig, Object thisOrClass, Object[] parameters, String callerClassName, String returnType, Set<String> ruleNames, Pair<Boolean, Object> interceptResult) {
        this.apiInfo = apiInfo;
        this.controlConfig = controlConfig;
        this.thisOrClass = thisOrClass;
        this.parameters = parameters;
        this.callerClassName = callerClassName;
        this.returnType = returnType;
        this.ruleNames = ruleNames;
        this.interceptResult = interceptResult;
    }

    /** Each set bit of mask (1 for the first argument up to 128 for the eighth) leaves it null. */
    public ControlExtra(String apiInfo, Object controlConfig, Object thisOrClass, Object[] parameters, String callerClassName, String returnType, Set<String> ruleNames, Pair<Boolean, Object> interceptResult, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : apiInfo, (mask & 2) != 0 ? null : controlConfig, (mask & 4) != 0 ? null : thisOrClass, (mask & 8) != 0 ? null : parameters, (mask & 16) != 0 ? null : callerClassName, (mask & 32) != 0 ? null : returnType, (mask & 64) != 0 ? null : ruleNames, (mask & 128) != 0 ? null : interceptResult);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ControlExtra)) {
            return false;
        }
        ControlExtra that = (ControlExtra) other;
        return Objects.equals(apiInfo, that.apiInfo) && Objects.equals(controlConfig, that.controlConfig) && Objects.equals(thisOrClass, that.thisOrClass) && Arrays.equals(parameters, that.parameters) && Objects.equals(callerClassName, that.callerClassName) && Objects.equals(returnType, that.returnType) && Objects.equals(ruleNames, that.ruleNames) && Objects.equals(interceptResult, that.interceptResult);
    }

    @Override
    public int hashCode() {
        return Objects.hash(apiInfo, controlConfig, thisOrClass, Arrays.hashCode(parameters), callerClassName, returnType, ruleNames, interceptResult);
    }

    @Override
    public String toString() {
        return "ControlExtra(apiInfo=" + apiInfo + ", controlConfig=" + controlConfig + ", returnType=" + returnType + ", interceptResult=" + interceptResult + ")";
    }
}

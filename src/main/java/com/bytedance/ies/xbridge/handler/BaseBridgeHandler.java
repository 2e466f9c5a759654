/*
 * Common base for bridge methods. It holds the host context injected through setContext, looks up
 * services through it, and builds the reply maps that subclasses send back. Every reply is a map
 * with the keys code, msg and data in that insertion order. Success uses code 1, while failures
 * carry a code chosen by the caller. Parameter, result and access metadata fall back to the
 * BridgeMethod interface defaults.
 */
package com.bytedance.ies.xbridge.handler;

import com.bytedance.ies.xbridge.BridgeMethod;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;
import com.bytedance.ies.xbridge.model.context.HostContextModel;
import com.bytedance.ies.xbridge.model.results.ParamModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public abstract class BaseBridgeHandler implements BridgeMethod {
    /**
     * Stays null until setContext runs, and getService then returns null rather than failing.
     */
    public HostContextModel context;

    @Override
    public void setContext(HostContextModel context) {
        this.context = context;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 获取服务
     * */
    @Nullable
    public <T> T getService(@NotNull Class<T> serviceClass) {
        HostContextModel contextModel = context;
        return contextModel != null ? contextModel.getService(serviceClass) : null;
    }

    /**
     * 成功的情况下的回调。
     */
    public final void sendSuccess(BridgeCallback callback, Map<String, Object> data, String msg) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Code 1 marks success. data is stored as given, so a null map produces a null data entry.
        map.put("code", 1);
        map.put("msg", msg);
        map.put("data", data);
        callback.onResult(map);
    }

    /**
     * 失败的情况下的回调。
     */
    public final void sendResult(BridgeCallback callback, int code, String msg, Map<String, Object> data) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Same shape as sendSuccess, but the caller supplies the code, as with the -3 the calendar
        // handlers send for unparsable input.
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        callback.onResult(map);
    }

    /**
     * Calls sendResult, replacing msg (mask bit 4) and data (mask bit 8) with their defaults.
     */
    public static void sendResult$default(BaseBridgeHandler handler, BridgeCallback callback, int code, String msg, Map<String, Object> data, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFailure");
        }
        // Example: mask 8 with null data sends the given msg and a fresh empty map. Mask 12 would
        // also replace msg with its default.
        handler.sendResult(callback, code, (mask & 4) != 0 ? "" : msg, (mask & 8) != 0 ? new LinkedHashMap<>() : data);
    }

    /**
     * 默认使用父类的参数解析。
     * */
    @Nullable
    @Override
    public Class<?> getParamModelType() {
        return BridgeMethod.DefaultImpls.getParamModelType(this);
    }

    /**
     * 默认返回的参类型为父类的返回值。
     * */
    @Nullable
    @Override
    public Class<?> getResultModelType() {
        return BridgeMethod.DefaultImpls.getResultModelType(this);
    }

    @NotNull
    @Override
    public AccessLevel getAccess() {
        return BridgeMethod.DefaultImpls.getAccess(this);
    }
}

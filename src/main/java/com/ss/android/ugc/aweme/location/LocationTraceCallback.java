/*
 * Bridges the trace callbacks of the bdlocation SDK to a LocationStateListener. Only onLocateError
 * does work: it converts the SDK exception into a LocationError and passes it on, with the method
 * name as the source. The start, stop and change hooks return after the hotfix check. The four
 * remaining overrides have empty bodies, so those events go nowhere.
 */
package com.ss.android.ugc.aweme.location;

import com.bytedance.bdlocation.BDLocation;
import com.bytedance.bdlocation.client.BDLocationException;
import com.bytedance.bdlocation.trace.LocationTrace;
import com.bytedance.bdlocation.trace.TraceCallback;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * bdlocation trace SDK 的回调接口
 */
public final class LocationTraceCallback implements TraceCallback {
    /**
     * May be null, in which case errors are dropped.
     */
    public final LocationStateListener listener;

    public LocationTraceCallback(LocationStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLocateStart(String method) {
        if (PatchProxy.proxy(new Object[]{method}, this, changeQuickRedirect, false, 32276).isSupported) {
            return;
        }
        // 定位开始
    }

    @Override
    public void onLocateStop(String method) {
        if (PatchProxy.proxy(new Object[]{method}, this, changeQuickRedirect, false, 32277).isSupported) {
            return;
        }
        // 定位停止
    }

    @Override
    public void onLocateChange(String method, BDLocation location) {
        if (PatchProxy.proxy(new Object[]{method, location}, this, changeQuickRedirect, false, 32275).isSupported) {
            return;
        }
        // 定位有更新
    }

    @Override
    public void onLocateError(String method, BDLocationException exc) {
        if (PatchProxy.proxy(new Object[]{method, exc}, this, changeQuickRedirect, false, 32278).isSupported) {
            return;
        }
        // 定位失败；错误回调给监听者
        if (listener != null && exc != null) {
            // Copies the code, causes and detail message from the exception, so the listener never
            // sees the SDK type; a null exception is skipped.
            listener.onError(method, new LocationError(exc.getCode(), exc.getCauses(), exc.getDetailMessage()));
        }
    }

    @Override
    public void onError(BDLocationException exc) {
    }

    @Override
    public void onLocationChanged(BDLocation bdLocation) {
    }

    @Override
    public void onStart(LocationTrace locationTrace) {
    }

    @Override
    public void onStop() {
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

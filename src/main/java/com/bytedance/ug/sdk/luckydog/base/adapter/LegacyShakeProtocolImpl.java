package com.bytedance.ug.sdk.luckydog.base.adapter;

import com.bytedance.ug.sdk.luckydog.api.callback.Refresher;
import com.bytedance.ug.sdk.luckydog.base.depend.DependManager;

/**
 * Forwards to the host's shake adapter; without one no listener is taken.
 */
public class LegacyShakeProtocolImpl implements LegacyShakeProtocol {
    @Override
    public boolean addShakeListener(String businessName, int shakeType, Refresher listener) {
        LegacyShakeProtocol adapter = DependManager.getAdapter();
        return adapter != null && adapter.addShakeListener(businessName, shakeType, listener);
    }
}

package com.bytedance.ug.sdk.deeplink;

/**
 * Told by ZlinkDispatcher.notifyListeners when the SDK has news for its listeners.
 */
public interface ZlinkListener {
    void onNotify();
}

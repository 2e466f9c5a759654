// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// told by the host how a login it opened went; callers override what they handle.
package com.bytedance.bdp.serviceapi.hostimpl.account.callback;

public interface LoginCallback {
    default void onSuccess() {
    }

    default void onFail(String message) {
    }
}

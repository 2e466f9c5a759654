// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// told how the user closed a modal dialog: confirmed (with the edited text, if any) or cancelled.
package com.bytedance.bdp.serviceapi.defaults.ui.listener;

public interface ModalCallback {
    void onConfirm(String content);

    void onCancel();
}

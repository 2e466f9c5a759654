// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// told which item of an action sheet the user picked, or that it was dismissed.
package com.bytedance.bdp.serviceapi.defaults.ui.listener;

public interface ActionSheetCallback {
    void onActionSheetClick(int index);

    void onCancel();
}

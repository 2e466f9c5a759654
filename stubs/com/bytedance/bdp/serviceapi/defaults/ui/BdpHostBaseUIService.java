// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the host's base UI service (toasts, action sheets, modal dialogs) that it registers in BdpManager.
package com.bytedance.bdp.serviceapi.defaults.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.ActionSheetCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.ModalCallback;

public interface BdpHostBaseUIService extends IBdpService {
    void hideToast();

    void showToast(Context context, String title, String icon, long duration, String imagePath);

    void showActionSheet(Activity activity, String title, String[] items, ActionSheetCallback callback);

    void showModal(Activity activity, String title, String content, String editHint, boolean showCancel, boolean cancelable, String cancelText, String cancelColor, String confirmText, String confirmColor, ModalCallback callback);
}

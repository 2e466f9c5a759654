/*
 * Hooks for dialogs, notifications, popups and web view bridge registration. LuckyDogWindowHelper
 * forwards to whichever implementation DependManager returns.
 */
package com.bytedance.ug.sdk.luckydog.base.window;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.bytedance.ug.sdk.luckydog.api.popup.PopupData;

public interface ILuckyDogWindowConfig {

    void checkShowFlexibleDialog();

    void checkShowNotification();

    void onProcessPopupDialog();

    void tryShowNotification();

    void registerBridgeV3(WebView webView, Lifecycle lifecycleOwner);

    boolean showLowUpdateDialog();

    void onShowData(PopupData data);

    void tryShowDialog(boolean showNotification);
}

/*
 * Static front for ILuckyDogWindowConfig. Every method fetches the implementation from
 * DependManager at call time and forwards its arguments unchanged, so callers need not check
 * whether one is registered. When DependManager returns null, each call does nothing and
 * showLowUpdateDialog returns false.
 */
package com.bytedance.ug.sdk.luckydog.base.window;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.bytedance.ug.sdk.luckydog.api.popup.PopupData;
import com.bytedance.ug.sdk.luckydog.base.depend.DependManager;

public class LuckyDogWindowHelper {

    /**
     * Called from SettingsUpdateListener after each settings update event has been sent to web
     * views.
     */
    public static void processPopupDialog() {
        ILuckyDogWindowConfig windowConfig = DependManager.getWindowConfig();
        if (windowConfig != null) {
            windowConfig.onProcessPopupDialog();
        }
    }

    public static void checkShowFlexibleDialog() {
        ILuckyDogWindowConfig windowConfig = DependManager.getWindowConfig();
        if (windowConfig != null) {
            windowConfig.checkShowFlexibleDialog();
        }
    }

    public static void checkShowNotification() {
        ILuckyDogWindowConfig windowConfig = DependManager.getWindowConfig();
        if (windowConfig != null) {
            windowConfig.checkShowNotification();
        }
    }

    public static void tryShowNotification() {
        ILuckyDogWindowConfig windowConfig = DependManager.getWindowConfig();
        if (windowConfig != null) {
            windowConfig.tryShowNotification();
        }
    }

    /**
     * The only forwarder with a result. False means either that the implementation returned false
     * or that none is set, and callers cannot tell these cases apart.
     */
    public static boolean showLowUpdateDialog() {
        ILuckyDogWindowConfig windowConfig = DependManager.getWindowConfig();
        if (windowConfig != null) {
            return windowConfig.showLowUpdateDialog();
        }
        return false;
    }

    public static void onShowData(PopupData data) {
        ILuckyDogWindowConfig windowConfig = DependManager.getWindowConfig();
        if (windowConfig != null) {
            windowConfig.onShowData(data);
        }
    }

    public static void tryShowDialog(boolean showNotification) {
        ILuckyDogWindowConfig windowConfig = DependManager.getWindowConfig();
        if (windowConfig != null) {
            windowConfig.tryShowDialog(showNotification);
        }
    }

    /**
     * Both arguments are passed through as given. Nothing here keeps a reference to the web view
     * or lifecycle.
     */
    public static void registerBridgeV3(WebView webView, Lifecycle lifecycleOwner) {
        ILuckyDogWindowConfig windowConfig = DependManager.getWindowConfig();
        if (windowConfig != null) {
            windowConfig.registerBridgeV3(webView, lifecycleOwner);
        }
    }
}

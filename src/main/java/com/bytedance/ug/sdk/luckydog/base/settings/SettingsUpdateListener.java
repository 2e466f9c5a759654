/*
 * When a is called, broadcasts a settings-updated event to web views and then lets the window
 * config process popup dialogs.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.bytedance.news.common.settings.api.e;
import com.bytedance.news.common.settings.f;
import com.bytedance.ug.sdk.luckydog.base.log.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.webview.WebViewEventUtil;
import com.bytedance.ug.sdk.luckydog.base.window.LuckyDogWindowHelper;

public class SettingsUpdateListener implements f {

    @Override
    public void a(e iSettings) {
        LuckyDogLogger.debug("SettingsUpdateListenerImpl", "SettingsUpdateListenerImpl");
        notifySettingsUpdated();
        LuckyDogWindowHelper.processPopupDialog();
    }

    /**
     * Sends the same event name, "luckycatSubscribeSettingsData", with a null payload through both
     * WebViewEventUtil paths, before popup processing runs.
     */
    private void notifySettingsUpdated() {
        LuckyDogLogger.debug("SettingsUpdateListenerImpl", "try send settings update event");

        WebViewEventUtil.postEventNoop("luckycatSubscribeSettingsData", null);
        WebViewEventUtil.sendEventToWebView2("luckycatSubscribeSettingsData", null);
    }
}

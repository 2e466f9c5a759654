package com.ss.android.ugc.aweme.im.service.service;

import android.app.Activity;
import android.widget.PopupWindow;

/**
 * IM business entries that other modules call: the create-chat bubble, the X app's download and
 * preload links, the session list cache and the privacy send power.
 */
public interface IImMixBusinessService {
    void buildCreateChatV2BubbleView(Activity activity, BubbleCallback callback);

    String getXDefaultDownloadUrl();

    String getXDefaultPreloadUrl();

    Activity getTopActivity();

    boolean needShowChatV2BubbleView();

    void x2CSessionListClearCache();

    void reportX();

    void setPrivacySendPower(int power);

    void enterListStartTrace(long startTime);

    interface BubbleCallback {
        /**
         * Gets the built bubble, or null when none is to be shown.
         */
        void onBubbleViewCreated(PopupWindow bubbleView);
    }
}

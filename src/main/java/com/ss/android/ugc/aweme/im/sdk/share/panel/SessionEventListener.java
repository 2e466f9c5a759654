/*
 * A text action listener given to EmojiPanelController by SharePanelController. Its commit and
 * edit callbacks receive a session id but have empty bodies, so text events from the share panel
 * do no work here.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.TextActionListener;

import kotlin.Metadata;

@Metadata
public final class SessionEventListener implements TextActionListener {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void onTextCommit(String sessionId) {
        if (!PatchProxy.proxy(new Object[]{sessionId}, this, quickRedirect, false, 28284).isSupported) {
        }
    }

    @Override
    public void onTextEdit(String sessionId) {
        if (!PatchProxy.proxy(new Object[]{sessionId}, this, quickRedirect, false, 28285).isSupported) {
        }
    }
}

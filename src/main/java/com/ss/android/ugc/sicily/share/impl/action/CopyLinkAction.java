/*
 * Share-panel entry that copies a link to the shared item. It reports COPY_LINK as its type and
 * needs no login. When run, it passes the current share item to a LinkShareAction helper and then
 * logs a link_click event.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.share.api.ActionUiInfo;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.action2.LinkShareAction;

import kotlin.Metadata;

@Metadata
public final class CopyLinkAction extends ShareAction {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Each instance owns one helper, which does the actual link sharing for performAction.
     */
    public final LinkShareAction copyLinkHelper = new LinkShareAction();

    @Override
    public com.ss.android.ugc.sicily.share.api.ShareAction getAction() {
        return com.ss.android.ugc.sicily.share.api.ShareAction.COPY_LINK;
    }

    @Override
    public ActionUiInfo getUiInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66800);
        // When PatchProxy reports the call supported, its result replaces the copy-link string and
        // icon pair.
        return proxy.isSupported ? (ActionUiInfo) proxy.result : new ActionUiInfo(R.string.share_action_copy_link, R.drawable.share_action_copy_link);
    }

    @Override
    public boolean needsLogin() {
        // Returning false makes the base class's doAction call performAction at once, even for a
        // logged-out user.
        return false;
    }

    @Override
    public void performAction(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 66801).isSupported) {
            return;
        }
        // currentParams is the item that setShareItem last stored in the base class.
        this.copyLinkHelper.share(this.currentParams, context, null);
        // The event is sent only after the helper's share call returns.
        EventLogger.newEvent().send("link_click");
    }
}

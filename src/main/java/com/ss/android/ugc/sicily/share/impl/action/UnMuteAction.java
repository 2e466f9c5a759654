/*
 * Share-panel entry for unmuting. It supplies the unmute label and icon and the UN_MUTE action
 * type, and it does not require login. Its performAction returns after the redirect check without
 * doing any work.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.share.api.ActionUiInfo;
import com.ss.android.ugc.sicily.share.impl.R;

import kotlin.Metadata;

@Metadata
public final class UnMuteAction extends ShareAction {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public ActionUiInfo getUiInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66838);
        // Shows the unmute string and drawable unless the redirect supplies an ActionUiInfo.
        return result.isSupported ? (ActionUiInfo) result.result : new ActionUiInfo(R.string.share_action_unmute, R.drawable.share_action_unmute);
    }

    @Override
    public com.ss.android.ugc.sicily.share.api.ShareAction getAction() {
        return com.ss.android.ugc.sicily.share.api.ShareAction.UN_MUTE;
    }

    @Override
    public boolean needsLogin() {
        // Offered to users who are not logged in.
        return false;
    }

    @Override
    public void performAction(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 66839).isSupported) {
            return;
        }
    }
}

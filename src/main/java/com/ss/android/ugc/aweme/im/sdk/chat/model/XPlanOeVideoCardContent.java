/*
 * Card content with a story video and a state string that starts at "-1". isFinishOeVideo reports
 * whether the state is "2", and tryInit sets the message hint from the card's own hint or else
 * from a fixed string lookup.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;

import kotlin.jvm.internal.Intrinsics;

public final class XPlanOeVideoCardContent extends BaseCardContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String oeState = "-1";
    public VideoContent storyVideoContent;

    public final String getOeState() {
        return this.oeState;
    }

    public final VideoContent getStoryVideoContent() {
        return this.storyVideoContent;
    }

    public final boolean isFinishOeVideo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13967);
        // areEqual compares the strings, so a null state or any value other than "2", including
        // the default "-1", gives false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : Intrinsics.areEqual((Object) this.oeState, (Object) "2");
    }

    public final void setOeState(String str) {
        this.oeState = str;
    }

    public final void setStoryVideoContent(VideoContent videoContent) {
        this.storyVideoContent = videoContent;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13968);
        return proxy.isSupported ? (String) proxy.result : "XPlanOeVideoCardContent(storyVideoContent=" + this.storyVideoContent + ", oeState=" + this.oeState + ")";
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
    public void tryInit() {
        String string4;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13969).isSupported) {
            return;
        }
        // getHint is read twice. A null or empty hint falls back to RedPacketErrorsKt.getString
        // with a fixed resource id.
        if (TextUtils.isEmpty(getHint())) {
            string4 = RedPacketErrorsKt.getString(2131757071);
        } else {
            string4 = getHint();
            if (string4 == null) {
                Intrinsics.throwNpe();
            }
        }
        // msgHint is assigned after the branch, so whenever the body runs it replaces any earlier
        // hint.
        this.msgHint = string4;
    }
}

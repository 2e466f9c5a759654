/*
 * Describes the guide shown as a banner inside a chat, with id "message_detail", tag "message" and
 * scene "banner". Its on/off state comes from FlagBits.INSTANCE.hasFlag1(). PushGuideManager
 * builds this guide for the chat banner paths that show, count, dismiss and revert a show, and it
 * runs revertShow only when isEnabled returns true.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.bean.guide;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.FlagBits;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MessageDetailGuide extends PushGuideBase {
    public static final MessageDetailCompanion companion = new MessageDetailCompanion(null);

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.aweme.im.sdk.notification.bean.guide.PushGuideBase
    public boolean isEnabled() {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24258);
        if (patchProxyResultProxy.isSupported) {
            return ((Boolean) patchProxyResultProxy.result).booleanValue();
        }
        return FlagBits.INSTANCE.hasFlag1();
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.notification.bean.guide.PushGuideBase
    public String getGuideId() {
        return "message_detail";
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.notification.bean.guide.PushGuideBase
    public String getGuideTag() {
        // MessageTabGuide shares the tag "message", so logged events from the two are told apart
        // only by scene: "banner" here, "modal_view" there.
        return "message";
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.notification.bean.guide.PushGuideBase
    public String getGuideScene() {
        return "banner";
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.notification.bean.guide.PushGuideBase
    public String getCurrentTab() {
        // Returns null, where each of the two modal guides names a tab.
        return null;
    }

    @Metadata
    public static final class MessageDetailCompanion {
        public MessageDetailCompanion() {
        }

        public MessageDetailCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Describes the message-tab guide, shown as a modal view with id "message_tab", log tag "message"
 * and scene "modal_view". Its on/off state is read from FlagBits.INSTANCE.hasFlag2() unless
 * PatchProxy supplies the result, and PushGuideManager.getGuide builds a new one for the key
 * "message_tab".
 */
package com.ss.android.ugc.aweme.im.sdk.notification.bean.guide;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.FlagBits;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MessageTabGuide extends PushGuideBase {
    public static final MessageTabCompanion companion = new MessageTabCompanion(null);

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isEnabled() {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24259);
        if (patchProxyResultProxy.isSupported) {
            return ((Boolean) patchProxyResultProxy.result).booleanValue();
        }
        return FlagBits.INSTANCE.hasFlag2();
    }

    @Override
    public String getGuideId() {
        return "message_tab";
    }

    @Override
    public String getGuideTag() {
        return "message";
    }

    @Override
    public String getGuideScene() {
        return "modal_view";
    }

    @Override
    public String getCurrentTab() {
        // Names "homepage_familiar", the reverse of HomepageFamiliarGuide, which names
        // "message_tab".
        return "homepage_familiar";
    }

    @Metadata
    public static final class MessageTabCompanion {
        public MessageTabCompanion() {
        }

        public MessageTabCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Describes the homepage-familiar guide, shown as a modal view: its id and log tag are both
 * "homepage_familiar", and PushGuideManager.getGuide builds a new one for that key. Whether it may
 * show comes from FlagBits.INSTANCE.hasFlag4(), unless PatchProxy reports the call as supported
 * and supplies the result.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.bean.guide;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.FlagBits;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class HomepageFamiliarGuide extends PushGuideBase {
    public static final HomepageFamiliarCompanion companion = new HomepageFamiliarCompanion(null);

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isEnabled() {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24257);
        if (patchProxyResultProxy.isSupported) {
            return ((Boolean) patchProxyResultProxy.result).booleanValue();
        }
        return FlagBits.INSTANCE.hasFlag4();
    }

    @Override
    public String getGuideId() {
        return "homepage_familiar";
    }

    @Override
    public String getGuideTag() {
        return "homepage_familiar";
    }

    @Override
    public String getGuideScene() {
        return "modal_view";
    }

    @Override
    public String getCurrentTab() {
        // Names the message tab, the reverse of MessageTabGuide, which names "homepage_familiar"
        // here.
        return "message_tab";
    }

    @Metadata
    public static final class HomepageFamiliarCompanion {
        public HomepageFamiliarCompanion() {
        }

        public HomepageFamiliarCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Holds the parsed feature setting: an enable status, a logo string, a guide list, collect and
 * forward switches stored as ints, and a list request interval. Gson fills the fields from the
 * JSON keys named in @SerializedName, and the constructor sets them directly. equals, hashCode and
 * toString cover all six fields, so two instances with the same values compare equal and hash
 * alike.
 */
package com.ss.android.ugc.aweme.emoji.xmoji;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class XmojiSettingData {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("im_collect_xmoji_enabled")
    public final int collectEnabled;
    @SerializedName("im_xmoji_guide_list")
    public final List<String> guideList;
    @SerializedName("im_xmoji_logo")
    public final String logo;
    @SerializedName("im_xmoji_enable_status")
    public final int enableStatus;
    @SerializedName("im_forward_xmoji_enabled")
    public final int forwardEnabled;
    @SerializedName("im_xmoji_list_req_interval")
    public final int listReqInterval;

    /**
     * No argument is checked, so logo and guideList may be null; equals, hashCode and toString all
     * handle null in those two fields.
     */
    public XmojiSettingData(int enableStatus, String logo, List<String> guideList, int collectEnabled, int forwardEnabled, int listReqInterval) {
        this.enableStatus = enableStatus;
        this.logo = logo;
        this.guideList = guideList;
        this.collectEnabled = collectEnabled;
        this.forwardEnabled = forwardEnabled;
        this.listReqInterval = listReqInterval;
    }

    @Override
    public final boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 6050);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same reference returns true at once. A null argument returns false, because
        // instanceof is false for null, and so does any object of another type.
        if (this != obj) {
            if (obj instanceof XmojiSettingData) {
                XmojiSettingData xmojiSettingData = (XmojiSettingData) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                // guide lists are compared by their contents.
                return this.enableStatus == xmojiSettingData.enableStatus && Intrinsics.areEqual((Object) this.logo, (Object) xmojiSettingData.logo) && Intrinsics.areEqual(this.guideList, xmojiSettingData.guideList) && this.collectEnabled == xmojiSettingData.collectEnabled && this.forwardEnabled == xmojiSettingData.forwardEnabled && this.listReqInterval == xmojiSettingData.listReqInterval;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6049);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Fields are folded in declaration order with a multiplier of 31, using 0 for a null logo
        // or guideList. For example, when every int is 0 and both references are null, each step
        // adds 0 and the result is 0.
        int hashCode = Integer.hashCode(this.enableStatus) * 31;
        String str = this.logo;
        int i = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        List<String> list = this.guideList;
        if (list != null) {
            i = list.hashCode();
        }
        return ((((((hashCode2 + i) * 31) + Integer.hashCode(this.collectEnabled)) * 31) + Integer.hashCode(this.forwardEnabled)) * 31) + Integer.hashCode(this.listReqInterval);
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6052);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The labels in this string differ from the field names, so a log search has to use these
        // labels rather than the field names.
        return "EmojiXEmojiSettingData(imXEmojiEnableStatus=" + this.enableStatus + ", imXEmojiLogo=" + this.logo + ", imXEmojiGuideList=" + this.guideList + ", imCollectXEmojiEnable=" + this.collectEnabled + ", imForwardXEmojiEnable=" + this.forwardEnabled + ", imXEmojiListReqInterval=" + this.listReqInterval + ")";
    }
}

/*
 * Immutable Gson-mapped holder for six text strings, each bound to a snake_case JSON key by
 * SerializedName. Its equals, hashCode and toString are value-based and cover all six fields in
 * constructor order. ImGroupTextAbTest builds an all-empty instance as its default, and
 * ImGroupTextAbTest$ConfigLazy returns either an instance supplied by the client or that default.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ImGroupLiveAndWorksTextConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Any of these fields can be null when Gson finds no matching key, which is why equals and
     * hashCode handle null explicitly.
     */
    @SerializedName("create_fansgroup_notice_msg_content")
    public final String createFansGroupNoticeMsgContent;
    @SerializedName("live_auto_sync_hint")
    public final String liveAutoSyncHint;
    @SerializedName("live_auto_sync_title")
    public final String liveAutoSyncTitle;
    @SerializedName("notice_msg_content")
    public final String noticeMsgContent;
    @SerializedName("works_auto_sync_hint")
    public final String worksAutoSyncHint;
    @SerializedName("works_auto_sync_title")
    public final String worksAutoSyncTitle;

    /**
     * The argument order differs from the field declaration order. Because all six parameters are
     * Strings, passing one in the wrong position compiles and silently swaps texts.
     */
    public ImGroupLiveAndWorksTextConfig(String liveAutoSyncTitle, String liveAutoSyncHint, String worksAutoSyncTitle, String worksAutoSyncHint, String createFansGroupNoticeMsgContent, String noticeMsgContent) {
        this.liveAutoSyncTitle = liveAutoSyncTitle;
        this.liveAutoSyncHint = liveAutoSyncHint;
        this.worksAutoSyncTitle = worksAutoSyncTitle;
        this.worksAutoSyncHint = worksAutoSyncHint;
        this.createFansGroupNoticeMsgContent = createFansGroupNoticeMsgContent;
        this.noticeMsgContent = noticeMsgContent;
    }

    @Override
    public boolean equals(Object other) {
        // A supported patch result overrides the field comparison.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 10395);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Fields are compared in constructor order with Intrinsics.areEqual, which treats two
        // nulls as equal, and the && chain stops at the first difference.
        if (this != other) {
            return (other instanceof ImGroupLiveAndWorksTextConfig) && Intrinsics.areEqual(this.liveAutoSyncTitle, ((ImGroupLiveAndWorksTextConfig) other).liveAutoSyncTitle) && Intrinsics.areEqual(this.liveAutoSyncHint, ((ImGroupLiveAndWorksTextConfig) other).liveAutoSyncHint) && Intrinsics.areEqual(this.worksAutoSyncTitle, ((ImGroupLiveAndWorksTextConfig) other).worksAutoSyncTitle) && Intrinsics.areEqual(this.worksAutoSyncHint, ((ImGroupLiveAndWorksTextConfig) other).worksAutoSyncHint) && Intrinsics.areEqual(this.createFansGroupNoticeMsgContent, ((ImGroupLiveAndWorksTextConfig) other).createFansGroupNoticeMsgContent) && Intrinsics.areEqual(this.noticeMsgContent, ((ImGroupLiveAndWorksTextConfig) other).noticeMsgContent);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10394);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Uses the usual 31-multiplier scheme over the six fields in constructor order, counting a
        // null field as 0 and letting int overflow wrap. For example, all fields null gives 0, and
        // only liveAutoSyncTitle set, with hash h, gives h times 31 to the fifth power.
        String str = this.liveAutoSyncTitle;
        // This holds only the last field's contribution and stays 0 when noticeMsgContent is null.
        int hashCode = 0;
        int hashCode2 = ((str != null ? str.hashCode() : 0) * 31) + (this.liveAutoSyncHint != null ? this.liveAutoSyncHint.hashCode() : 0);
        str = this.worksAutoSyncTitle;
        hashCode2 = (((hashCode2 * 31) + (str != null ? str.hashCode() : 0)) * 31) + (this.worksAutoSyncHint != null ? this.worksAutoSyncHint.hashCode() : 0);
        str = this.createFansGroupNoticeMsgContent;
        // The trailing multiply by 31 makes room for noticeMsgContent, which is added at the
        // return.
        hashCode2 = ((hashCode2 * 31) + (str != null ? str.hashCode() : 0)) * 31;
        str = this.noticeMsgContent;
        if (str != null) {
            hashCode = str.hashCode();
        }
        return hashCode2 + hashCode;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10397);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The two hint fields are labelled liveAutoSyncTips and worksAutoTips in this string, not
        // by their field names.
        return "ImGroupLiveAndWorksTextConfig(liveAutoSyncTitle=" + this.liveAutoSyncTitle + ", liveAutoSyncTips=" + this.liveAutoSyncHint + ", worksAutoSyncTitle=" + this.worksAutoSyncTitle + ", worksAutoTips=" + this.worksAutoSyncHint + ", createFansGroupNoticeMsgContent=" + this.createFansGroupNoticeMsgContent + ", noticeMsgContent=" + this.noticeMsgContent + ")";
    }
}

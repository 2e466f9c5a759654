/*
 * Holds a Gson-mapped set of message video options with value semantics: equals, hashCode and
 * toString all cover the same seven fields. The nested info objects are compared and hashed
 * through their own equals and hashCode. Each of these three methods first asks PatchProxy and
 * returns its result when isSupported is set.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata
public final class MsgVideoConfig {
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("msg_type")
    public final int msgType;
    @SerializedName("footnote")
    public final String footnote;
    @SerializedName("floating")
    public final FloatTipsInfo floatingInfo;
    @SerializedName("guide_info")
    public final GuideInfo guideInfo;
    @SerializedName("video_cover_info")
    public final VideoCoverInfo videoCoverInfo;
    @SerializedName("show_card_style")
    public final boolean showCardStyle;
    @SerializedName("video_tail_name")
    public final String videoTailName;

    public MsgVideoConfig(int msgType, String footnote, FloatTipsInfo floatingInfo, GuideInfo guideInfo, VideoCoverInfo videoCoverInfo, boolean showCardStyle, String videoTailName) {
        this.msgType = msgType;
        this.footnote = footnote;
        this.floatingInfo = floatingInfo;
        this.guideInfo = guideInfo;
        this.videoCoverInfo = videoCoverInfo;
        this.showCardStyle = showCardStyle;
        this.videoTailName = videoTailName;
    }

    /**
     * Each set bit in mask swaps one argument for a default, in parameter order: 1 sets msgType to
     * 0, 2 sets footnote to an empty string, 4, 8 and 16 set the info objects to null, 32 sets
     * showCardStyle to false, and 64 sets videoTailName to null. The marker is not read.
     */
    public MsgVideoConfig(int msgType, String footnote, FloatTipsInfo floatingInfo, GuideInfo guideInfo, VideoCoverInfo videoCoverInfo, boolean showCardStyle, String videoTailName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : msgType, (mask & 2) != 0 ? "" : footnote, (mask & 4) != 0 ? null : floatingInfo, (mask & 8) != 0 ? null : guideInfo, (mask & 16) != 0 ? null : videoCoverInfo, (mask & 32) != 0 ? false : showCardStyle, (mask & 64) != 0 ? null : videoTailName);
    }

    public MsgVideoConfig() {
        // Mask 127 sets all seven bits, so every passed value is replaced, and the result has
        // msgType 0, an empty footnote, and null or false in the other fields.
        this(0, null, null, null, null, false, null, 127, null);
    }

    @Override
    public final boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 10785);
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a null footnote matches only another null footnote.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this == obj || ((obj instanceof MsgVideoConfig) && this.msgType == ((MsgVideoConfig) obj).msgType && Intrinsics.areEqual((Object) this.footnote, (Object) ((MsgVideoConfig) obj).footnote) && Intrinsics.areEqual(this.floatingInfo, ((MsgVideoConfig) obj).floatingInfo) && Intrinsics.areEqual(this.guideInfo, ((MsgVideoConfig) obj).guideInfo) && Intrinsics.areEqual(this.videoCoverInfo, ((MsgVideoConfig) obj).videoCoverInfo) && this.showCardStyle == ((MsgVideoConfig) obj).showCardStyle && Intrinsics.areEqual((Object) this.videoTailName, (Object) ((MsgVideoConfig) obj).videoTailName));
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10784);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Uses a chain of 31 multipliers, with null counted as 0. For example, msgType 1,
        // showCardStyle true and every other field null gives 961, then 29791, 923521 and
        // 28629151, then (28629151 + 1) * 31 = 887503712.
        int footnotePart = ((Integer.hashCode(this.msgType) * 31) + (this.footnote != null ? this.footnote.hashCode() : 0)) * 31;
        FloatTipsInfo floatTipsInfo = this.floatingInfo;
        int floatingPart = (footnotePart + (floatTipsInfo != null ? floatTipsInfo.hashCode() : 0)) * 31;
        GuideInfo guideInfo = this.guideInfo;
        int guidePart = (floatingPart + (guideInfo != null ? guideInfo.hashCode() : 0)) * 31;
        VideoCoverInfo videoCoverInfo = this.videoCoverInfo;
        int coverPart = (guidePart + (videoCoverInfo != null ? videoCoverInfo.hashCode() : 0)) * 31;
        boolean cardStyle = this.showCardStyle;
        if (cardStyle) {
            cardStyle = true;
        }
        int cardStylePart = (coverPart + (cardStyle ? 1 : 0)) * 31;
        String tailName = this.videoTailName;
        return cardStylePart + (tailName != null ? tailName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10786);
        // The labels here (footNote, floatTipsInfo, isShowCardStyle, videoTailPath) are fixed text
        // and do not follow the field names or JSON keys.
        return proxy.isSupported ? (String) proxy.result : "MsgVideoConfig(msgType=" + this.msgType + ", footNote=" + this.footnote + ", floatTipsInfo=" + this.floatingInfo + ", guideInfo=" + this.guideInfo + ", videoCoverInfo=" + this.videoCoverInfo + ", isShowCardStyle=" + this.showCardStyle + ", videoTailPath=" + this.videoTailName + ")";
    }
}

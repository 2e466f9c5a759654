/*
 * Gson-mapped model of one relation-list entry, with derived flags and the item and content checks
 * from RelationDiffBase. Each non-trivial method first offers the call to PatchProxy with its own
 * id and returns the patched result when isSupported is set; otherwise it runs the body below.
 * needsAttention combines hasLiveJump, hasChatRoom, isWish and the IconInfo.DEFAULT co-play checks
 * on subIcon.statusType. isItemTheSame keys on secUid while isContentTheSame compares the shown
 * fields, so an entry with the same secUid but a new name or icon is the same item with changed
 * content.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.model.item;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class BaseRelation extends RelationDiffBase {
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("active_time")
    public long activeTime;
    public String alias = "";
    public Boolean blocked = false;
    public Boolean blockedFlag = false;
    @SerializedName("chat_room_id")
    public long chatRoomId;
    @SerializedName("conv_active_info")
    public ConvActiveStatus convActiveInfo;
    @SerializedName("conversation_id")
    public String conversationId;
    @SerializedName("conv_type")
    public int convType = 1;
    @SerializedName("is_wish")
    public boolean isWish;
    @SerializedName("name")
    public String name;
    public int position;
    @SerializedName("sec_uid")
    public String secUid = "";
    public boolean isSelected;
    @SerializedName("sub_icon")
    public IconInfo subIcon;
    @SerializedName("url")
    public String url;

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27276);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Prints only name and activeTime: name "a" and activeTime 5 give {a, 5}, and a null name
        // prints as null.
        return "{" + this.name + ", " + this.activeTime + "}";
    }

    /**
     * The argument must be non-null. convActiveInfo and subIcon are assigned by reference, so both
     * relations share those objects afterwards.
     */
    public final void copyFrom(BaseRelation baseRelation) {
        if (!PatchProxy.proxy(new Object[]{baseRelation}, this, patchRedirect, false, 27275).isSupported) {
            this.url = baseRelation.url;
            this.alias = baseRelation.alias;
            this.name = baseRelation.name;
            this.secUid = baseRelation.secUid;
            this.conversationId = baseRelation.conversationId;
            this.activeTime = baseRelation.activeTime;
            this.convActiveInfo = baseRelation.convActiveInfo;
            this.convType = baseRelation.convType;
            this.chatRoomId = baseRelation.chatRoomId;
            this.isWish = baseRelation.isWish;
            this.subIcon = baseRelation.subIcon;
        }
    }

    /**
     * A chatRoomId of 0 means no chat room; any other value, negative included, counts as one.
     */
    public final boolean hasChatRoom() {
        return this.chatRoomId != 0;
    }

    /**
     * True only when subIcon exists, its jumpSchema is non-empty and its jumpType is exactly 2. A
     * null subIcon or null jumpType gives false, and so does jumpType 1 with a schema set.
     */
    public final boolean hasLiveJump() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27274);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        IconInfo iconInfo = this.subIcon;
        Integer jumpType = null;
        String str = iconInfo != null ? iconInfo.jumpSchema : null;
        IconInfo icon = this.subIcon;
        if (icon != null) {
            jumpType = icon.jumpType;
        }
        if (TextUtils.isEmpty(str) || jumpType == null || jumpType.intValue() != 2) {
            return false;
        }
        return true;
    }

    public final boolean needsAttention() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27273);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        IconInfo iconInfo = this.subIcon;
        String str = null;
        if (iconInfo != null) {
            str = iconInfo.statusType;
        }
        // The statuses isLiveOrMic accepts ("live", "lianmai") do not count here on their own;
        // only a co-play watch or KTV status, a live jump, a chat room or the wish flag makes this
        // true.
        if (IconInfo.DEFAULT.isCoPlayWatch(str) || IconInfo.DEFAULT.isCoPlayKtv(str) || hasLiveJump() || hasChatRoom() || this.isWish) {
            return true;
        }
        return false;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase
    public boolean isContentTheSame(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 27277);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!(obj instanceof BaseRelation)) {
            return false;
        }
        BaseRelation baseRelation = (BaseRelation) obj;
        // convType, isWish and convActiveInfo are not compared, so a change to only those reports
        // the content as unchanged.
        if (!Intrinsics.areEqual((Object) this.alias, (Object) baseRelation.alias) || !Intrinsics.areEqual((Object) this.url, (Object) baseRelation.url) || !Intrinsics.areEqual((Object) this.name, (Object) baseRelation.name) || !Intrinsics.areEqual((Object) this.secUid, (Object) baseRelation.secUid) || !Intrinsics.areEqual((Object) this.conversationId, (Object) baseRelation.conversationId) || this.activeTime != baseRelation.activeTime || this.chatRoomId != baseRelation.chatRoomId) {
            return false;
        }
        // subIcon goes through IconInfo.equals, which ignores iconUrlType, roomId and the parsed
        // user ids.
        IconInfo iconInfo = this.subIcon;
        // Two null subIcons count as the same content.
        if (!Intrinsics.areEqual((Object) iconInfo, (Object) baseRelation.subIcon)) {
            return false;
        }
        return true;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase
    public boolean isItemTheSame(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 27272);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Identity rests on secUid alone; null secUids on both sides also match.
        return (obj instanceof BaseRelation) && Intrinsics.areEqual((Object) this.secUid, (Object) ((BaseRelation) obj).secUid);
    }

    public final boolean isGroupConversation() {
        // convType starts at 1, so a relation reads as a group only once the payload or copyFrom
        // sets it to 2.
        return this.convType == 2;
    }
}

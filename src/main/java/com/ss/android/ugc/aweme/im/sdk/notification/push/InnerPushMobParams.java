/*
 * Holds one inner-push tracking event as a mutable value object with fourteen public fields: chat
 * type, action, entry source and method, group id, message type, push type, emoji flag and id,
 * message content, two string maps, fetch type and arrival metrics. InnerPushReporter creates one,
 * fills its fields step by step and passes it to ImEventTracker. equals, hashCode and toString
 * cover all fourteen fields in the same order. The defaults-mask constructor lets a caller pass
 * only the arguments it needs.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.arrival.NotifyState;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 内推底层埋点.
 *
 */
public final class InnerPushMobParams {
    /**
     * Static hook passed to every PatchProxy.proxy call here; when the returned result reports
     * isSupported, the method returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String actionType;
    public BaseContent baseContent;
    public String chatType;
    /**
     * The only final field, so it can be set only through a constructor; the builders in
     * InnerPushReporter change the other fields but never this one.
     */
    public final NotifyState newMessageArriveMetrics;
    public Integer msgType;
    public boolean isEmoji;
    public String emojiId;
    /**
     * fillPushType passes this map to MessageUtils.checkAtMe and skips that call when the map is
     * null.
     */
    public Map<String, String> msgExt;
    public String enterMethod;
    public String messageFetchType;
    /**
     * Only the in-app push path fills this, with the map from parsePushType; the notification and
     * reach paths leave it null.
     */
    public Map<String, String> extra;
    public String enterFrom;
    public String groupId;
    public String imPushType;

    /**
     * The parameter order follows equals, hashCode and toString, not the field declarations.
     * Arguments are stored as given, with no null checks, so the maps passed in are the same
     * instances the caller holds.
     */
    public InnerPushMobParams(String str, String str2, String str3, String str4, String str5, Integer num, String str6, boolean z, String str7, BaseContent baseContent2, Map<String, String> map, String str8, Map<String, String> map2, NotifyState notifyState) {
        this.chatType = str;
        this.actionType = str2;
        this.enterFrom = str3;
        this.enterMethod = str4;
        this.groupId = str5;
        this.msgType = num;
        this.imPushType = str6;
        this.isEmoji = z;
        this.emojiId = str7;
        this.baseContent = baseContent2;
        this.msgExt = map;
        this.messageFetchType = str8;
        this.extra = map2;
        this.newMessageArriveMetrics = notifyState;
    }

    /**
     * Equal only when all fourteen fields match. Intrinsics.areEqual treats two nulls as equal and
     * otherwise calls equals, so the maps and the content compare by their own equals.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 24422);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this != obj) {
            if (obj instanceof InnerPushMobParams) {
                InnerPushMobParams innerPushMobParams = (InnerPushMobParams) obj;
                if (Intrinsics.areEqual((Object) this.chatType, (Object) innerPushMobParams.chatType) && Intrinsics.areEqual((Object) this.actionType, (Object) innerPushMobParams.actionType) && Intrinsics.areEqual((Object) this.enterFrom, (Object) innerPushMobParams.enterFrom) && Intrinsics.areEqual((Object) this.enterMethod, (Object) innerPushMobParams.enterMethod) && Intrinsics.areEqual((Object) this.groupId, (Object) innerPushMobParams.groupId) && Intrinsics.areEqual(this.msgType, innerPushMobParams.msgType) && Intrinsics.areEqual((Object) this.imPushType, (Object) innerPushMobParams.imPushType)) {
                    if (!(this.isEmoji == innerPushMobParams.isEmoji) || !Intrinsics.areEqual((Object) this.emojiId, (Object) innerPushMobParams.emojiId) || !Intrinsics.areEqual(this.baseContent, innerPushMobParams.baseContent) || !Intrinsics.areEqual(this.msgExt, innerPushMobParams.msgExt) || !Intrinsics.areEqual((Object) this.messageFetchType, (Object) innerPushMobParams.messageFetchType) || !Intrinsics.areEqual(this.extra, innerPushMobParams.extra) || !Intrinsics.areEqual(this.newMessageArriveMetrics, innerPushMobParams.newMessageArriveMetrics)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in the same order as equals with the 31-multiplier scheme, where a null
     * counts 0 and isEmoji counts 1 or 0. A no-argument instance hashes to 0 because its empty
     * strings, Integer 0, false and nulls each add 0. Most fields are public and mutable, so
     * changing one after the object is placed in a hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24421);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String str = this.chatType;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.actionType;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.enterFrom;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.enterMethod;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.groupId;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        Integer num = this.msgType;
        int hashCode6 = (hashCode5 + (num != null ? num.hashCode() : 0)) * 31;
        String str6 = this.imPushType;
        int hashCode7 = (hashCode6 + (str6 != null ? str6.hashCode() : 0)) * 31;
        boolean z = this.isEmoji;
        int i = z ? 1 : 0;
        int i2 = (hashCode7 + i) * 31;
        String str7 = this.emojiId;
        int hashCode8 = (i2 + (str7 != null ? str7.hashCode() : 0)) * 31;
        BaseContent baseContent2 = this.baseContent;
        int hashCode9 = (hashCode8 + (baseContent2 != null ? baseContent2.hashCode() : 0)) * 31;
        Map<String, String> map = this.msgExt;
        int hashCode10 = (hashCode9 + (map != null ? map.hashCode() : 0)) * 31;
        String str8 = this.messageFetchType;
        int hashCode11 = (hashCode10 + (str8 != null ? str8.hashCode() : 0)) * 31;
        Map<String, String> map2 = this.extra;
        int hashCode12 = (hashCode11 + (map2 != null ? map2.hashCode() : 0)) * 31;
        NotifyState notifyState = this.newMessageArriveMetrics;
        return hashCode12 + (notifyState != null ? notifyState.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24425);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "InnerPushMobParams(chatType=" + this.chatType + ", actionType=" + this.actionType + ", enterFrom=" + this.enterFrom + ", enterMethod=" + this.enterMethod + ", groupId=" + this.groupId + ", msgType=" + this.msgType + ", imPushType=" + this.imPushType + ", isEmoji=" + this.isEmoji + ", emojiId=" + this.emojiId + ", baseContent=" + this.baseContent + ", msgExt=" + this.msgExt + ", messageFetchType=" + this.messageFetchType + ", extra=" + this.extra + ", newMessageArriveMetrics=" + this.newMessageArriveMetrics + ")";
    }

    /**
     * Each set bit in the mask, from 1 for the first argument up to 8192 for the last, replaces
     * that argument with its default. The defaults are an empty string for chatType, actionType,
     * enterFrom, enterMethod and emojiId, Integer 0 for msgType, false for isEmoji and null for
     * the rest. For example, 8191 sets every bit except 8192, so only notifyState keeps the value
     * passed in.
     */
    public /* synthetic */ InnerPushMobParams(String str, String str2, String str3, String str4, String str5, Integer num, String str6, boolean z, String str7, BaseContent baseContent2, Map map, String str8, Map map2, NotifyState notifyState, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "" : str, (i & 2) == 0 ? str2 : "", (i & 4) == 0 ? str3 : "", (i & 8) == 0 ? str4 : "", (i & 16) != 0 ? null : str5, (i & 32) != 0 ? Integer.valueOf(0) : num, (i & 64) != 0 ? null : str6, (i & 128) != 0 ? false : z, (i & 256) != 0 ? "" : str7, (i & 512) != 0 ? null : baseContent2, (i & 1024) != 0 ? null : map, (i & 2048) != 0 ? null : str8, (i & 4096) != 0 ? null : map2, (i & 8192) != 0 ? null : notifyState);
    }

    public InnerPushMobParams() {
        // Mask 16383 sets all fourteen bits, so every field takes its default.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (Integer) null, (String) null, false, (String) null, (BaseContent) null, (Map) null, (String) null, (Map) null, (NotifyState) null, 16383, (DefaultConstructorMarker) null);
    }
}

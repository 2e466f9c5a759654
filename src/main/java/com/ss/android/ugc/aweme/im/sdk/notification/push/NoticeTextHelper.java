/*
 * Maps an in-app push type, a short numeric string such as "1" to "9", to display text and codes
 * for notification banners. Each method first lets PatchProxy supply a patched result and returns
 * that result when isSupported is true; otherwise it compares the type string against literal
 * codes. getActionText and getHintText give the action phrase and the hint for a type, and
 * getTypeCode turns the type into an int. getPushContent and appendPushContent pick or extend a
 * caller-given hint based on a NoticePushMessage's type. The methods keep no state, so INSTANCE
 * can be shared.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NoticeTextHelper {
    public static ChangeQuickRedirect patchRedirect;
    public static final NoticeTextHelper INSTANCE = new NoticeTextHelper();

    /**
     * Intrinsics.areEqual is null-safe, so a null type returns false rather than throwing; only
     * the exact string "2" matches.
     */
    public final boolean isCommentType(String type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 24474);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return Intrinsics.areEqual((Object) "2", (Object) type);
    }

    public final boolean isAtType(String type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 24475);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return Intrinsics.areEqual((Object) "4", (Object) type);
    }

    /**
     * True for "2" or "4", the codes that isCommentType and isAtType test one at a time.
     */
    public final boolean isCommentOrAtType(String type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 24477);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (Intrinsics.areEqual((Object) "2", (Object) type) || Intrinsics.areEqual((Object) "4", (Object) type)) {
            return true;
        }
        return false;
    }

    public final String getActionText(String type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 24476);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The switch is on hashCode: a one-character string hashes to its char code, so "1" gives
        // 49 and "7" gives 55, and the equals check inside each case rejects other strings with
        // the same hash. Null and unlisted types such as "6" fall through to the empty string.
        if (type != null) {
            switch (type.hashCode()) {
                case 49:
                    if (type.equals("1")) {
                        return "回关了你";
                    }
                    break;
                case 50:
                    if (type.equals("2")) {
                        return "评论了你";
                    }
                    break;
                case 51:
                    if (type.equals("3")) {
                        return "点赞了你";
                    }
                    break;
                case 52:
                    if (type.equals("4")) {
                        return "@了你";
                    }
                    break;
                case 55:
                    if (type.equals("7")) {
                        return "关注了你";
                    }
                    break;
            }
        }
        return "";
    }

    public final String getHintText(String type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 24469);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The default hint is returned only for "3" and "4"; a null or unlisted type yields an
        // empty string, not this default.
        String defaultHint = "点击查看详情";
        if (type != null) {
            switch (type.hashCode()) {
                case 49:
                    if (type.equals("1")) {
                        return "快去打个招呼吧👋";
                    }
                    break;
                case 50:
                    if (type.equals("2")) {
                        return "点击查看好友评论";
                    }
                    break;
                case 51:
                    if (type.equals("3")) {
                        return defaultHint;
                    }
                    break;
                case 52:
                    if (type.equals("4")) {
                        return defaultHint;
                    }
                    break;
                case 55:
                    if (type.equals("7")) {
                        return "快去看看吧~";
                    }
                    break;
            }
        }
        return "";
    }

    public final boolean isUnsupportedType(String type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 24478);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True for exactly seven codes: 1, 2, 3, 4, 6, 7 and 9. "8", null and anything else give
        // false.
        if (Intrinsics.areEqual((Object) "2", (Object) type) || Intrinsics.areEqual((Object) "1", (Object) type) || Intrinsics.areEqual((Object) "6", (Object) type) || Intrinsics.areEqual((Object) "3", (Object) type) || Intrinsics.areEqual((Object) "9", (Object) type) || Intrinsics.areEqual((Object) "7", (Object) type) || Intrinsics.areEqual((Object) "4", (Object) type)) {
            return true;
        }
        return false;
    }

    /**
     * Translates the string code to an int: "1" to 6, "2" to 7, "3" to 8, "4" to 9, "6" to 11, "7"
     * to 12, "8" to 4 and "9" to 13. Null, "5" and any other value leave i at 0, so 0 means no
     * mapping.
     */
    public final int getTypeCode(String type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 24472);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int i = 0;
        if (type != null) {
            switch (type.hashCode()) {
                case 49:
                    if (type.equals("1")) {
                        i = 6;
                        break;
                    }
                    break;
                case 50:
                    if (type.equals("2")) {
                        i = 7;
                        break;
                    }
                    break;
                case 51:
                    if (type.equals("3")) {
                        i = 8;
                        break;
                    }
                    break;
                case 52:
                    if (type.equals("4")) {
                        i = 9;
                        break;
                    }
                    break;
                case 54:
                    if (type.equals("6")) {
                        i = 11;
                        break;
                    }
                    break;
                case 55:
                    if (type.equals("7")) {
                        i = 12;
                        break;
                    }
                    break;
                case 56:
                    if (type.equals("8")) {
                        i = 4;
                        break;
                    }
                    break;
                case 57:
                    if (type.equals("9")) {
                        i = 13;
                        break;
                    }
                    break;
            }
        }
        return i;
    }

    public final String getPushContent(NoticePushMessage noticePushMessage, String hint, boolean showHint) {
        // showHint is boxed as a Byte, 1 or 0, for the PatchProxy argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticePushMessage, hint, new Byte(showHint ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 24470);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // noticePushMessage must not be null because it is dereferenced here. A null or unlisted
        // push type returns an empty string instead of the hint.
        String inAppPushType = noticePushMessage.getInAppPushType();
        if (inAppPushType != null) {
            switch (inAppPushType) {
                case "1":
                    return hint;
                case "2":
                    // For "2", "3" and "4", showHint replaces the caller's hint with fixed text.
                    // For example, type "2" with showHint true returns the friend-comment hint
                    // whatever hint was passed, and with showHint false it returns hint unchanged.
                    if (showHint) {
                        hint = "点击查看好友评论";
                    }
                    return hint;
                case "3":
                    if (showHint) {
                        hint = "点击查看详情";
                    }
                    return hint;
                case "4":
                    if (showHint) {
                        hint = "点击查看详情";
                    }
                    return hint;
                // Like "1", these types return hint as passed, whatever showHint is.
                case "6":
                    return hint;
                case "7":
                    return hint;
                case "8":
                    return hint;
                case "9":
                    return hint;
                default:
                    break;
            }
        }
        return "";
    }

    public final String appendPushContent(NoticePushMessage noticePushMessage, String hint, boolean showHint) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticePushMessage, hint, new Byte(showHint ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 24473);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Unlike getPushContent, only "3" and "4" change the hint here, by appending an action
        // phrase when showHint is true. For example, hint "X" with type "4" becomes "X提到了你".
        // noticePushMessage must not be null.
        String inAppPushType = noticePushMessage.getInAppPushType();
        if (inAppPushType != null) {
            switch (inAppPushType) {
                case "1":
                    return hint;
                case "2":
                    return hint;
                case "3":
                    if (showHint) {
                        hint = hint + "点赞了你";
                    }
                    return hint;
                case "4":
                    if (showHint) {
                        hint = hint + "提到了你";
                    }
                    return hint;
                case "6":
                    return hint;
                case "7":
                    return hint;
                case "8":
                    return hint;
                case "9":
                    return hint;
                // A null or unlisted type yields an empty string and drops the hint.
                default:
                    break;
            }
        }
        return "";
    }
}

/*
 * A Gson-mapped snapshot of the account user, built from an OpenIdUser or taken as a shared
 * default. The ten-argument constructor stores its values as given. The masked constructor swaps
 * chosen arguments for fixed defaults, and the no-argument constructor calls it with every bit
 * set. Companion.fromUser copies an OpenIdUser, turning a null uid into "0" and null strings into
 * "", except openId.
 */
package com.ss.android.ugc.aweme.account.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public class AccountUserInfo {
    public static final Companion Companion = new Companion(null);
    /**
     * Mask 1023 is 0x3FF, so all ten bits are set and the null and zero arguments are ignored.
     * DEFAULT has uid "0", empty name, secUid, shortId, nickname and openId, userMode -1,
     * userPeriod 0, wxTag 0 and showImageBubble false.
     */
    public static final AccountUserInfo DEFAULT = new AccountUserInfo(null, null, null, null, null, 0, 0, false, 0, null, 1023, null);

    /**
     * uid and name are final; every other field can be changed after construction.
     */
    @SerializedName("uid")
    public final String uid;

    @SerializedName("name")
    public final String name;

    @SerializedName("sec_uid")
    public String secUid;

    @SerializedName("short_id")
    public String shortId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("user_mode")
    public int userMode;

    @SerializedName("user_period")
    public int userPeriod;

    @SerializedName("show_image_bubble")
    public boolean showImageBubble;

    @SerializedName("wx_tag")
    public int wxTag;

    @SerializedName("open_id")
    public String openId;

    public AccountUserInfo(String uid, String name, String secUid, String shortId, String nickname, int userMode, int userPeriod, boolean showImageBubble, int wxTag, String openId) {
        this.uid = uid;
        this.name = name;
        this.secUid = secUid;
        this.shortId = shortId;
        this.nickname = nickname;
        this.userMode = userMode;
        this.userPeriod = userPeriod;
        this.showImageBubble = showImageBubble;
        this.wxTag = wxTag;
        this.openId = openId;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public AccountUserInfo(String uid, String name, String secUid, String shortId, String nickname, int userMode, int userPeriod, boolean showImageBubble, int wxTag, String openId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x21 sets bits 0 and 5, giving uid "0" and userMode -1 while keeping the
        // other eight arguments.
        this((mask & 1) != 0 ? "0" : uid,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : secUid,
                (mask & 8) != 0 ? "" : shortId,
                (mask & 0x10) != 0 ? "" : nickname,
                (mask & 0x20) != 0 ? -1 : userMode,
                (mask & 0x40) != 0 ? 0 : userPeriod,
                (mask & 0x80) != 0 ? false : showImageBubble,
                (mask & 0x100) == 0 ? wxTag : 0,
                (mask & 0x200) == 0 ? openId : "");
    }

    /**
     * Has the same values as DEFAULT but is a separate new object on each call.
     */
    public AccountUserInfo() {
        this(null, null, null, null, null, 0, 0, false, 0, null, 1023, null);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker jVar) {
            this();
        }

        public final AccountUserInfo getDefault() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2653);
            // Returns the shared DEFAULT object itself unless a patch supplies a result, so
            // changing its mutable fields changes it for every later caller.
            return proxy.isSupported ? (AccountUserInfo) proxy.result : AccountUserInfo.DEFAULT;
        }

        public final AccountUserInfo fromUser(OpenIdUser u) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{u}, this, changeQuickRedirect, false, 2654);
            if (proxy.isSupported) {
                return (AccountUserInfo) proxy.result;
            }
            // u must be non-null because its getters are called directly. Both name and nickname
            // are filled from the user's nickname.
            String uid = u.getUid();
            String str = "0";
            String str2 = uid != null ? uid : str;
            String nickname = u.getNickname();
            String str3 = "";
            String str4 = nickname != null ? nickname : str3;
            String secUid = u.getSecUid();
            String str5 = secUid != null ? secUid : str3;
            String shortId = u.getShortId();
            String str6 = shortId != null ? shortId : str3;
            String nickname2 = u.getNickname();
            // openId is passed through without a default, so a null open id stays null here rather
            // than becoming "".
            return new AccountUserInfo(str2, str4, str5, str6, nickname2 != null ? nickname2 : str3, u.getUserMode(), u.getUserPeriod(), u.isShowImageBubble(), u.getWxTag(), u.getOpenId());
        }
    }
}

/*
 * Declares five GET calls, for the settings, schema/trans, command/trans, command/gen and shorten
 * paths, each with its own nested response class. A method only describes a request; the returned
 * Call is run elsewhere, and Gson parses the body into the matching class through its
 * SerializedName keys. Every response extends BaseResponse and overrides equals, hashCode and
 * toString, each first letting PatchProxy.proxy supply the result. Constructors taking an int mask
 * and a DefaultConstructorMarker put null into each parameter whose bit they check, and the
 * no-argument constructors, where declared, use that to build an all-null instance.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.gateway.BaseResponse;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public interface SicilyShareApiClient {

    /**
     * Takes no arguments, so this method adds no query parameters to the settings request.
     */
    @GET("/sicily/v1/share/settings/")
    Call<ShareSettingsResponse> sicilyV1ShareSettings();

    /**
     * Sends the given string as the single url query parameter and reads the body as
     * ShareSchemaTransResponse.
     */
    @GET("/sicily/v1/share/schema/trans/")
    Call<ShareSchemaTransResponse> sicilyV1SchemaTrans(
            @Query("url") String url);

    /**
     * Same shape as the schema call but sends a command string; its response type has the same
     * nine JSON keys in a different field order.
     */
    @GET("/sicily/v1/share/command/trans/")
    Call<CommandTransResponse> sicilyV1CommandTrans(
            @Query("command") String command);


    /**
     * All three query names match their Java parameter names exactly, and all three arguments are
     * nullable Strings.
     */
    @GET("/sicily/v1/share/command/gen/")
    Call<CommandGenResponse> sicilyV1CommandGen(
            @Query("share_scene") String share_scene,
            @Query("object_id") String object_id,
            @Query("dep_info") String dep_info);

    /**
     * Unlike the other four calls, the path is /shorten/ rather than one under /sicily/v1, even
     * though the method name carries the sicilyV1 prefix. persist is passed as a String, and
     * expired_time is a boxed Long that may be null.
     */
    @GET("/shorten/")
    Call<ShortenResponse> sicilyV1Shorten(
            @Query("target") String target,
            @Query("belong") String belong,
            @Query("persist") String persist,
            @Query("expired_time") Long expired_time);

    /**
     * Body of the settings call, holding a list of strings under regex_data, a list of
     * SharePlatformConfig entries and an Integer under share_method. This class declares only the
     * all-arguments constructor and its mask variant.
     */
    @Metadata
    final class ShareSettingsResponse extends BaseResponse {
        /**
         * Passed to PatchProxy.proxy as the redirect argument at the start of each override in
         * this class.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("regex_data")
        public List<String> regexData;
        @SerializedName("share_platforms")
        public List<SharePlatformConfig> sharePlatforms;
        /**
         * Boxed, so null is possible: null and 0 both hash to 0, but equals still tells them
         * apart.
         */
        @SerializedName("share_method")
        public Integer shareMethod;

        /**
         * Equality covers regexData, sharePlatforms and shareMethod only, compared null-safely
         * with Intrinsics.areEqual; the lists compare element by element through List.equals.
         */
        @Override
        public boolean equals(Object obj) {
            // A supported proxy result is unboxed and returned as is, skipping both the identity
            // shortcut and the field checks.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 52652);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            } else if (this == obj) {
                return true;
            } else {
                if ((obj instanceof ShareSettingsResponse) && Intrinsics.areEqual(this.regexData, ((ShareSettingsResponse) obj).regexData) && Intrinsics.areEqual(this.sharePlatforms, ((ShareSettingsResponse) obj).sharePlatforms) && Intrinsics.areEqual(this.shareMethod, ((ShareSettingsResponse) obj).shareMethod)) {
                    return true;
                }
                return false;
            }
        }

        /**
         * Computes (hash(regexData) × 31 + hash(sharePlatforms)) × 31 + hash(shareMethod), using 0
         * for any null.
         */
        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52651);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            List<String> regexData = this.regexData;
            // Holds the last field's contribution and stays 0 when shareMethod is null. With both
            // lists null and shareMethod = 7, the steps are 0, then 0, then 0 + 7 = 7.
            int lastHash = 0;
            int hash = (regexData != null ? regexData.hashCode() : 0) * 31;
            List<SharePlatformConfig> sharePlatforms = this.sharePlatforms;
            hash = (hash + (sharePlatforms != null ? sharePlatforms.hashCode() : 0)) * 31;
            Integer shareMethod = this.shareMethod;
            if (shareMethod != null) {
                lastHash = shareMethod.hashCode();
            }
            return hash + lastHash;
        }

        /**
         * Prints the three fields under the label SicilyVShareSettingsResponse, which is not the
         * Java class name, so log searches must use that label.
         */
        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52654);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "SicilyVShareSettingsResponse(regexData=" + this.regexData + ", sharePlatforms=" + this.sharePlatforms + ", shareMethod=" + this.shareMethod + ")";
        }

        /**
         * Stores the three references as given, without copying the lists, so later changes to a
         * list passed in show through in this response.
         */
        public ShareSettingsResponse(List<String> regexData, List<SharePlatformConfig> sharePlatforms, Integer shareMethod) {
            this.regexData = regexData;
            this.sharePlatforms = sharePlatforms;
            this.shareMethod = shareMethod;
        }

        /**
         * Only bit 4 is checked, so shareMethod becomes null when that bit is set, while regexData
         * and sharePlatforms always come from the arguments whatever the mask holds. The marker
         * argument is ignored.
         */
        public /* synthetic */ ShareSettingsResponse(List regexData, List sharePlatforms, Integer shareMethod, int mask, DefaultConstructorMarker marker) {
            this(regexData, sharePlatforms, (mask & 4) != 0 ? (Integer) null : shareMethod);
        }
    }

    /**
     * Body of the schema/trans call with nine fields, all reference or boxed types, so an all-null
     * instance is valid; the no-argument constructor builds exactly that.
     */
    @Metadata
    final class ShareSchemaTransResponse extends BaseResponse {
        /**
         * Same redirect hook role as in the other response classes, read by this class's three
         * overrides.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("schema")
        public String schema;
        @SerializedName("share_scene")
        public String shareScene;
        /**
         * A boxed Boolean, so besides true and false it can be null, and each of the three
         * compares unequal to the others in equals.
         */
        @SerializedName("hide_popup")
        public Boolean hidePopup;
        @SerializedName("button_text")
        public String buttonText;
        @SerializedName("popup_cover")
        public String popupCover;
        @SerializedName("title")
        public String title;
        @SerializedName("sub_title")
        public String subTitle;
        /**
         * A nested ShareUserStruct, which takes part in equals, hashCode and toString through its
         * own methods.
         */
        @SerializedName("share_user_info")
        public ShareUserStruct shareUserInfo;
        @SerializedName("log_extra")
        public String logExtra;

        /**
         * Compares all nine fields null-safely. The Object casts on the String fields do not
         * change the result, since the same areEqual(Object, Object) is used for every field.
         */
        @Override
        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 52642);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            } else if (this == obj) {
                return true;
            } else {
                // One differing field, such as null on one side and an empty string on the other,
                // makes the result false. A null obj or one of another class fails instanceof
                // first.
                if ((obj instanceof ShareSchemaTransResponse) && Intrinsics.areEqual((Object) this.schema, (Object) ((ShareSchemaTransResponse) obj).schema) && Intrinsics.areEqual((Object) this.shareScene, (Object) ((ShareSchemaTransResponse) obj).shareScene) && Intrinsics.areEqual(this.hidePopup, ((ShareSchemaTransResponse) obj).hidePopup) && Intrinsics.areEqual((Object) this.buttonText, (Object) ((ShareSchemaTransResponse) obj).buttonText) && Intrinsics.areEqual((Object) this.popupCover, (Object) ((ShareSchemaTransResponse) obj).popupCover) && Intrinsics.areEqual((Object) this.title, (Object) ((ShareSchemaTransResponse) obj).title) && Intrinsics.areEqual((Object) this.subTitle, (Object) ((ShareSchemaTransResponse) obj).subTitle) && Intrinsics.areEqual(this.shareUserInfo, ((ShareSchemaTransResponse) obj).shareUserInfo) && Intrinsics.areEqual((Object) this.logExtra, (Object) ((ShareSchemaTransResponse) obj).logExtra)) {
                    return true;
                }
                return false;
            }
        }

        /**
         * The same 31-based fold over the nine fields, schema first and logExtra last with no
         * trailing multiply. With only logExtra = "b" set, the result is just 98, the hash of that
         * one-character string.
         */
        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52641);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            String schema = this.schema;
            int lastHash = 0;
            int hash = (schema != null ? schema.hashCode() : 0) * 31;
            String shareScene = this.shareScene;
            hash = (hash + (shareScene != null ? shareScene.hashCode() : 0)) * 31;
            Boolean hidePopup = this.hidePopup;
            hash = (hash + (hidePopup != null ? hidePopup.hashCode() : 0)) * 31;
            String buttonText = this.buttonText;
            hash = (hash + (buttonText != null ? buttonText.hashCode() : 0)) * 31;
            String popupCover = this.popupCover;
            hash = (hash + (popupCover != null ? popupCover.hashCode() : 0)) * 31;
            String title = this.title;
            hash = (hash + (title != null ? title.hashCode() : 0)) * 31;
            String subTitle = this.subTitle;
            hash = (hash + (subTitle != null ? subTitle.hashCode() : 0)) * 31;
            ShareUserStruct shareUserInfo = this.shareUserInfo;
            hash = (hash + (shareUserInfo != null ? shareUserInfo.hashCode() : 0)) * 31;
            String logExtra = this.logExtra;
            // logExtra is added without a multiplication; when it is null, lastHash keeps its
            // initial 0.
            if (logExtra != null) {
                lastHash = logExtra.hashCode();
            }
            return hash + lastHash;
        }

        /**
         * Prints all nine fields under the prefix SicilyV1SchemaTransResponse, with shareUserInfo
         * shown through its own toString.
         */
        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52644);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "SicilyV1SchemaTransResponse(schema=" + this.schema + ", shareScene=" + this.shareScene + ", hidePopup=" + this.hidePopup + ", buttonText=" + this.buttonText + ", popupCover=" + this.popupCover + ", title=" + this.title + ", subTitle=" + this.subTitle + ", shareUserInfo=" + this.shareUserInfo + ", logExtra=" + this.logExtra + ")";
        }

        /**
         * Assigns each argument to the field of the same name. Since many parameters share the
         * String type, swapped arguments would still compile.
         */
        public ShareSchemaTransResponse(String schema, String shareScene, Boolean hidePopup, String buttonText, String popupCover, String title, String subTitle, ShareUserStruct shareUserInfo, String logExtra) {
            this.schema = schema;
            this.shareScene = shareScene;
            this.hidePopup = hidePopup;
            this.buttonText = buttonText;
            this.popupCover = popupCover;
            this.title = title;
            this.subTitle = subTitle;
            this.shareUserInfo = shareUserInfo;
            this.logExtra = logExtra;
        }

        /**
         * Each of the nine low mask bits, from 1 for schema up to 256 for logExtra, replaces its
         * parameter with null before delegating. A mask of 0 passes every argument through, and
         * bits above 256 have no effect.
         */
        public /* synthetic */ ShareSchemaTransResponse(String schema, String shareScene, Boolean hidePopup, String buttonText, String popupCover, String title, String subTitle, ShareUserStruct shareUserInfo, String logExtra, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? (String) null : schema, (mask & 2) != 0 ? (String) null : shareScene, (mask & 4) != 0 ? (Boolean) null : hidePopup, (mask & 8) != 0 ? (String) null : buttonText, (mask & 16) != 0 ? (String) null : popupCover, (mask & 32) != 0 ? (String) null : title, (mask & 64) != 0 ? (String) null : subTitle, (mask & 128) != 0 ? (ShareUserStruct) null : shareUserInfo, (mask & 256) != 0 ? (String) null : logExtra);
        }

        /**
         * 511 is 1+2+4+…+256, so all nine bits are set and every field starts null whatever
         * arguments are passed alongside.
         */
        public ShareSchemaTransResponse() {
            this((String) null, (String) null, (Boolean) null, (String) null, (String) null, (String) null, (String) null, (ShareUserStruct) null, (String) null, 511, (DefaultConstructorMarker) null);
        }
    }

    /**
     * Body of the command/trans call. It has the same nine JSON keys as ShareSchemaTransResponse,
     * but subTitle is third, and that order drives the mask bits, hashCode and toString below.
     * Because equals checks instanceof this class, it never equals a ShareSchemaTransResponse even
     * when all values match.
     */
    @Metadata
    final class CommandTransResponse extends BaseResponse {
        /**
         * Redirect hook passed to PatchProxy.proxy by the overrides of this class.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("schema")
        public String schema;
        @SerializedName("share_scene")
        public String shareScene;
        @SerializedName("sub_title")
        public String subTitle;
        @SerializedName("hide_popup")
        public Boolean hidePopup;
        @SerializedName("button_text")
        public String buttonText;
        @SerializedName("popup_cover")
        public String popupCover;
        @SerializedName("title")
        public String title;
        @SerializedName("share_user_info")
        public ShareUserStruct shareUserInfo;
        @SerializedName("log_extra")
        public String logExtra;

        /**
         * Null-safe comparison of the nine fields in declaration order, returning false as soon as
         * one areEqual call fails.
         */
        @Override
        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 52638);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            } else if (this == obj) {
                return true;
            } else {
                if ((obj instanceof CommandTransResponse) && Intrinsics.areEqual((Object) this.schema, (Object) ((CommandTransResponse) obj).schema) && Intrinsics.areEqual((Object) this.shareScene, (Object) ((CommandTransResponse) obj).shareScene) && Intrinsics.areEqual((Object) this.subTitle, (Object) ((CommandTransResponse) obj).subTitle) && Intrinsics.areEqual(this.hidePopup, ((CommandTransResponse) obj).hidePopup) && Intrinsics.areEqual((Object) this.buttonText, (Object) ((CommandTransResponse) obj).buttonText) && Intrinsics.areEqual((Object) this.popupCover, (Object) ((CommandTransResponse) obj).popupCover) && Intrinsics.areEqual((Object) this.title, (Object) ((CommandTransResponse) obj).title) && Intrinsics.areEqual(this.shareUserInfo, ((CommandTransResponse) obj).shareUserInfo) && Intrinsics.areEqual((Object) this.logExtra, (Object) ((CommandTransResponse) obj).logExtra)) {
                    return true;
                }
                return false;
            }
        }

        /**
         * With subTitle third, the same values hash differently than in ShareSchemaTransResponse.
         * With only subTitle = "c" (hash 99) set, 99 is multiplied by 31 at its own step and at
         * the next five, giving 99 × 31^6 after int wraparound.
         */
        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52636);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            String schema = this.schema;
            int lastHash = 0;
            int hash = (schema != null ? schema.hashCode() : 0) * 31;
            String shareScene = this.shareScene;
            hash = (hash + (shareScene != null ? shareScene.hashCode() : 0)) * 31;
            String subTitle = this.subTitle;
            hash = (hash + (subTitle != null ? subTitle.hashCode() : 0)) * 31;
            Boolean hidePopup = this.hidePopup;
            hash = (hash + (hidePopup != null ? hidePopup.hashCode() : 0)) * 31;
            String buttonText = this.buttonText;
            hash = (hash + (buttonText != null ? buttonText.hashCode() : 0)) * 31;
            String popupCover = this.popupCover;
            hash = (hash + (popupCover != null ? popupCover.hashCode() : 0)) * 31;
            String title = this.title;
            hash = (hash + (title != null ? title.hashCode() : 0)) * 31;
            ShareUserStruct shareUserInfo = this.shareUserInfo;
            hash = (hash + (shareUserInfo != null ? shareUserInfo.hashCode() : 0)) * 31;
            String logExtra = this.logExtra;
            if (logExtra != null) {
                lastHash = logExtra.hashCode();
            }
            return hash + lastHash;
        }

        /**
         * Uses the SicilyV1CommandTransResponse label and lists the fields in constructor order.
         */
        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52639);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "SicilyV1CommandTransResponse(schema=" + this.schema + ", shareScene=" + this.shareScene + ", subTitle=" + this.subTitle + ", hidePopup=" + this.hidePopup + ", buttonText=" + this.buttonText + ", popupCover=" + this.popupCover + ", title=" + this.title + ", shareUserInfo=" + this.shareUserInfo + ", logExtra=" + this.logExtra + ")";
        }

        /**
         * Plain field assignment. subTitle comes before hidePopup here, unlike in
         * ShareSchemaTransResponse's constructor.
         */
        public CommandTransResponse(String schema, String shareScene, String subTitle, Boolean hidePopup, String buttonText, String popupCover, String title, ShareUserStruct shareUserInfo, String logExtra) {
            this.schema = schema;
            this.shareScene = shareScene;
            this.subTitle = subTitle;
            this.hidePopup = hidePopup;
            this.buttonText = buttonText;
            this.popupCover = popupCover;
            this.title = title;
            this.shareUserInfo = shareUserInfo;
            this.logExtra = logExtra;
        }

        /**
         * Here bit 4 nulls subTitle and bit 8 nulls hidePopup, while in the schema response bit 4
         * nulls hidePopup and bit 8 buttonText, so a mask value cannot be reused between the two
         * types.
         */
        public /* synthetic */ CommandTransResponse(String schema, String shareScene, String subTitle, Boolean hidePopup, String buttonText, String popupCover, String title, ShareUserStruct shareUserInfo, String logExtra, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? (String) null : schema, (mask & 2) != 0 ? (String) null : shareScene, (mask & 4) != 0 ? (String) null : subTitle, (mask & 8) != 0 ? (Boolean) null : hidePopup, (mask & 16) != 0 ? (String) null : buttonText, (mask & 32) != 0 ? (String) null : popupCover, (mask & 64) != 0 ? (String) null : title, (mask & 128) != 0 ? (ShareUserStruct) null : shareUserInfo, (mask & 256) != 0 ? (String) null : logExtra);
        }

        /**
         * Mask 511 sets all nine bits, the same value as in the schema response because both types
         * have nine fields.
         */
        public CommandTransResponse() {
            this((String) null, (String) null, (String) null, (Boolean) null, (String) null, (String) null, (String) null, (ShareUserStruct) null, (String) null, 511, (DefaultConstructorMarker) null);
        }
    }

    /**
     * Body of the command/gen call, holding a single command string.
     */
    @Metadata
    final class CommandGenResponse extends BaseResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("command")
        public String command;

        /**
         * With one field, equality comes down to the two command strings matching, with two nulls
         * counting as equal.
         */
        @Override
        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 52633);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            } else if (this == obj) {
                return true;
            } else {
                if ((obj instanceof CommandGenResponse) && Intrinsics.areEqual((Object) this.command, (Object) ((CommandGenResponse) obj).command)) {
                    return true;
                }
                return false;
            }
        }

        /**
         * Returns command's own String hash, or 0 when it is null, with no 31 multiplier because
         * only one field is folded. For example, "ab" gives 97 × 31 + 98 = 3105.
         */
        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52632);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            String command = this.command;
            return command != null ? command.hashCode() : 0;
        }

        /**
         * Prints the command under the SicilyV1CommandGenResponse label.
         */
        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52635);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "SicilyV1CommandGenResponse(command=" + this.command + ")";
        }

        public CommandGenResponse(String command) {
            this.command = command;
        }

        /**
         * Only bit 1 is checked; when it is set, command is replaced by null.
         */
        public /* synthetic */ CommandGenResponse(String command, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? (String) null : command);
        }

        /**
         * Mask 1 nulls the only field, so this builds a response whose command is null.
         */
        public CommandGenResponse() {
            this((String) null, 1, (DefaultConstructorMarker) null);
        }
    }

    /**
     * Body of the shorten call, holding a data string and a boxed Long under now.
     */
    @Metadata
    final class ShortenResponse extends BaseResponse {
        /**
         * Redirect hook passed to PatchProxy.proxy by the overrides below.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("data")
        public String data;
        /**
         * Boxed Long, so its hash is Long.hashCode, which XORs the high and low 32 bits.
         */
        @SerializedName("now")
        public Long now;

        /**
         * Compares data and now null-safely; now is compared by value through Long.equals, not by
         * reference.
         */
        @Override
        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 52647);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            } else if (this == obj) {
                return true;
            } else {
                if ((obj instanceof ShortenResponse) && Intrinsics.areEqual((Object) this.data, (Object) ((ShortenResponse) obj).data) && Intrinsics.areEqual(this.now, ((ShortenResponse) obj).now)) {
                    return true;
                }
                return false;
            }
        }

        /**
         * Returns hash(data) × 31 + hash(now). With data = "a" and now = 5, the result is 97 × 31
         * + 5 = 3012; with both null it is 0.
         */
        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52646);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            String data = this.data;
            int lastHash = 0;
            int hash = (data != null ? data.hashCode() : 0) * 31;
            Long now = this.now;
            if (now != null) {
                lastHash = now.hashCode();
            }
            return hash + lastHash;
        }

        /**
         * Prints both fields under the SicilyV1ShortenResponse label.
         */
        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52648);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "SicilyV1ShortenResponse(data=" + this.data + ", now=" + this.now + ")";
        }

        public ShortenResponse(String data, Long now) {
            this.data = data;
            this.now = now;
        }

        /**
         * Bit 1 nulls data and bit 2 nulls now; the marker is ignored.
         */
        public /* synthetic */ ShortenResponse(String data, Long now, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? (String) null : data, (mask & 2) != 0 ? (Long) null : now);
        }

        /**
         * Mask 3 sets both bits, so both fields start null.
         */
        public ShortenResponse() {
            this((String) null, (Long) null, 3, (DefaultConstructorMarker) null);
        }
    }

}

/*
 * Gson-mapped icon for a relation or promotion: status, text, image, jump type and jump schema,
 * plus user ids read lazily from that schema. Companion, reached through the static DEFAULT, holds
 * null-tolerant classifiers for statusType strings that BaseRelation.needsAttention uses.
 * getUserId and getFromUserId return a stored non-empty id, else parse jumpSchema through
 * parseSchemaUsers, which fills both ids at once. equals and hashCode cover the same six fields;
 * iconUrlType, roomId and the user ids are left out of both.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.model.item;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class IconInfo {
    /**
     * Shared Companion instance; it has no instance fields, so its checks depend only on the
     * argument.
     */
    public static final Companion DEFAULT = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;
    public String fromUserId;
    @SerializedName("icon_text")
    public String iconText;
    @SerializedName("icon_type")
    public Integer iconType;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("icon_url_type")
    public String iconUrlType = "";
    @SerializedName("jump_schema")
    public String jumpSchema;
    @SerializedName("jump_type")
    public Integer jumpType;
    @SerializedName("room_id")
    public Long roomId;
    @SerializedName("status_type")
    public String statusType;
    public String userId;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Accepts only the exact strings "live" and "lianmai"; null, a different case or any other
         * value gives false. The string's hashCode picks the branch and equals confirms it, so
         * another string with the same hash still fails.
         */
        public final boolean isLiveOrMic(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 27264);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (str != null) {
                int hashCode = str.hashCode();
                if (hashCode != 3322092) {
                    if (hashCode == 165177003 && str.equals("lianmai")) {
                        return true;
                    }
                } else if (str.equals("live")) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Union of isCoPlayWatch and isCoPlayKtv: true for the host or guest form of either.
         */
        public final boolean isCoPlay(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 27263);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (isCoPlayWatch(str) || isCoPlayKtv(str)) {
                return true;
            }
            return false;
        }

        /**
         * Matches "co_play_watch_host" or "co_play_watch_guest" exactly; null gives false.
         */
        public final boolean isCoPlayWatch(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 27266);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (str != null) {
                int hashCode = str.hashCode();
                if (hashCode != -1975247056) {
                    if (hashCode == -1103874736 && str.equals("co_play_watch_guest")) {
                        return true;
                    }
                } else if (str.equals("co_play_watch_host")) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Matches "co_play_ktv_host" or "co_play_ktv_guest" exactly; null gives false.
         */
        public final boolean isCoPlayKtv(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 27265);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (str != null) {
                int hashCode = str.hashCode();
                if (hashCode != -1273375598) {
                    if (hashCode == -820696018 && str.equals("co_play_ktv_guest")) {
                        return true;
                    }
                } else if (str.equals("co_play_ktv_host")) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Same set as isCoPlay plus "live" and "lianmai". The live check repeats isLiveOrMic
         * inline, so a change to that list needs an edit in both places.
         */
        public final boolean isCoPlayOrLive(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 27262);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (isCoPlayKtv(str) || isCoPlayWatch(str)) {
                return true;
            }
            if (str != null) {
                int hashCode = str.hashCode();
                if (hashCode != 3322092) {
                    if (hashCode == 165177003 && str.equals("lianmai")) {
                        return true;
                    }
                } else if (str.equals("live")) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Does nothing when jumpSchema is empty. Uri.getQueryParameter returns null for an absent key
     * and throws for a non-hierarchical URI; the catch discards that error and leaves both ids as
     * they were, while a parsed schema lacking the keys sets them to null.
     */
    private final void parseSchemaUsers() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27271).isSupported && !TextUtils.isEmpty(this.jumpSchema)) {
            try {
                Uri uri = Uri.parse(this.jumpSchema);
                this.userId = uri.getQueryParameter("user_id");
                this.fromUserId = uri.getQueryParameter("from_user_id");
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public final String getFromUserId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27267);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (!TextUtils.isEmpty(this.fromUserId)) {
            return this.fromUserId;
        } else if (TextUtils.isEmpty(this.jumpSchema)) {
            return "";
        } else {
            parseSchemaUsers();
            return this.fromUserId;
        }
    }

    /**
     * Same lookup for the user_id key; parsing here also overwrites fromUserId from the schema,
     * even if it was already set.
     */
    public final String getUserId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27270);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (!TextUtils.isEmpty(this.userId)) {
            return this.userId;
        } else if (TextUtils.isEmpty(this.jumpSchema)) {
            return "";
        } else {
            parseSchemaUsers();
            return this.userId;
        }
    }

    /**
     * Folds statusType, iconText, iconUrl, iconType, jumpType and jumpSchema in that order with
     * multiplier 31, nulls as 0, int overflow wrapping. Example: only iconType 2 and jumpType 2
     * set gives (0+2)*31=62, then (62+2)*31=1984, plus 0 for the schema: 1984.
     */
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27268);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        String str = this.statusType;
        int schemaHash = 0;
        int statusHash = (str != null ? str.hashCode() : 0) * 31;
        String text = this.iconText;
        int textHash = (statusHash + (text != null ? text.hashCode() : 0)) * 31;
        String url = this.iconUrl;
        int urlHash = (textHash + (url != null ? url.hashCode() : 0)) * 31;
        Integer type = this.iconType;
        int typeHash = (urlHash + (type != null ? type.intValue() : 0)) * 31;
        Integer jump = this.jumpType;
        int jumpHash = (typeHash + (jump != null ? jump.intValue() : 0)) * 31;
        String schema = this.jumpSchema;
        if (schema != null) {
            schemaHash = schema.hashCode();
        }
        return jumpHash + schemaHash;
    }

    /**
     * Needs the exact same runtime class, so null returns false at the class check. Integer fields
     * compare by value through Intrinsics.areEqual, and the field set matches hashCode, keeping
     * the two consistent.
     */
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 27269);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!Intrinsics.areEqual(getClass(), obj != null ? obj.getClass() : null)) {
            return false;
        }
        if (obj != null) {
            IconInfo iconInfo = (IconInfo) obj;
            if (!Intrinsics.areEqual((Object) this.statusType, (Object) iconInfo.statusType) || !Intrinsics.areEqual((Object) this.iconText, (Object) iconInfo.iconText) || !Intrinsics.areEqual((Object) this.iconUrl, (Object) iconInfo.iconUrl) || !Intrinsics.areEqual(this.iconType, iconInfo.iconType) || !Intrinsics.areEqual(this.jumpType, iconInfo.jumpType) || !Intrinsics.areEqual((Object) this.jumpSchema, (Object) iconInfo.jumpSchema)) {
                return false;
            }
            return true;
        }
        throw new TypeCastException("null cannot be cast to non-null type");
    }
}

/*
 * Immutable Parcelable record of one crash report: user and device identifiers, stack trace, crash
 * type, build metadata, a debug flag, the Activity class to restart and free-form string extras.
 * It is written to a Parcel and read back field by field in one fixed order, with extras preceded
 * by a presence flag and a size. The masked constructor fills in defaults for the fields whose
 * bits are set, and the no-argument constructor sets all twelve bits. writeToParcel,
 * readFromParcel, equals, hashCode and toString each defer first to PatchProxy.proxy.
 */
package com.ss.android.ugc.sicily.localtest.api.data;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class CrashReportInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The platform uses CREATOR to rebuild instances from a Parcel; it routes to
     * CrashReportInfoCreator.readFromParcel.
     */
    public static final Creator<CrashReportInfo> CREATOR = new CrashReportInfoCreator();

    /**
     * 用户的email地址
     */
    public final String userEmail;

    /**
     * 具体的堆栈信息
     */
    public final String stackTrace;

    /**
     * 用户的did
     */
    public final String did;

    /**
     * 用户的Aid
     */
    public final int aid;

    /**
     * 标记是哪种错误
     */
    public final String crashType;

    /**
     * 基于Jenkins打包时，对应的状态链接
     */
    public final String jenkinsBuildUrl;

    /**
     * 用户use的渠道
     */
    public final String channel;

    /**
     * Git的sha
     */
    public final String gitSha;

    /**
     * 是否是调试版本
     */
    public final boolean isDebug;

    /**
     * 更新版本号
     */
    public final String updateVersionCode;

    /**
     * 当发生Crash后，需要重启的class
     */
    public final Class<? extends Activity> restartClass;

    /**
     * 其他的一些补充信息
     */
    public final Map<String, String> extras;

    /**
     * Stores every argument as given with no null checks, so any reference field, extras included,
     * may be null.
     */
    public CrashReportInfo(String userEmail, String stackTrace, String did, int aid, String crashType, String jenkinsBuildUrl, String channel, String gitSha, boolean isDebug, String updateVersionCode, Class<? extends Activity> restartClass, Map<String, String> extras) {
        this.userEmail = userEmail;
        this.stackTrace = stackTrace;
        this.did = did;
        this.aid = aid;
        this.crashType = crashType;
        this.jenkinsBuildUrl = jenkinsBuildUrl;
        this.channel = channel;
        this.gitSha = gitSha;
        this.isDebug = isDebug;
        this.updateVersionCode = updateVersionCode;
        this.restartClass = restartClass;
        this.extras = extras;
    }

    // Each bit set in mask replaces the matching argument by its default value
    public CrashReportInfo(String userEmail, String stackTrace, String did, int aid, String crashType, String jenkinsBuildUrl, String channel, String gitSha, boolean isDebug, String updateVersionCode, Class restartClass, Map extras, int mask, DefaultConstructorMarker marker) {
        // Defaults are an empty string for userEmail, did and jenkinsBuildUrl, "unknown" for
        // stackTrace, crashType, channel, gitSha and updateVersionCode, 0 for aid, true for
        // isDebug, null for restartClass and an empty map for extras; for example mask 8 | 256 =
        // 264 resets only aid to 0 and isDebug to true and keeps the other arguments.
        this((mask & 1) != 0 ? "" : userEmail, (mask & 2) != 0 ? "unknown" : stackTrace, (mask & 4) != 0 ? "" : did, (mask & 8) != 0 ? 0 : aid, (mask & 16) != 0 ? "unknown" : crashType, (mask & 32) != 0 ? "" : jenkinsBuildUrl, (mask & 64) != 0 ? "unknown" : channel, (mask & 128) != 0 ? "unknown" : gitSha, (mask & 256) != 0 ? true : isDebug, (mask & 512) != 0 ? "unknown" : updateVersionCode, (mask & 1024) != 0 ? null : restartClass, (mask & 2048) != 0 ? MapsKt.emptyMap() : extras);
    }

    public CrashReportInfo() {
        // 4095 is 2^12 - 1, which sets all twelve bits, so every field takes its default and the
        // null and zero arguments passed here are discarded.
        this(null, null, null, 0, null, null, null, null, false, null, null, null, 4095, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 53448).isSupported) {
            return;
        }
        // This write order must match the read order in readFromParcel exactly; adding, removing
        // or reordering a field means changing both in the same way.
        parcel.writeString(this.userEmail);
        parcel.writeString(this.stackTrace);
        parcel.writeString(this.did);
        parcel.writeInt(this.aid);
        parcel.writeString(this.crashType);
        parcel.writeString(this.jenkinsBuildUrl);
        parcel.writeString(this.channel);
        parcel.writeString(this.gitSha);
        // The boolean travels as int 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(this.isDebug ? 1 : 0);
        parcel.writeString(this.updateVersionCode);
        // Class implements Serializable, so restartClass is written with writeSerializable and
        // read back with readSerializable.
        parcel.writeSerializable(this.restartClass);
        Map<String, String> extras = this.extras;
        // For extras the layout is int 1, then the entry count, then a key string and a value
        // string per entry; a null map is just int 0. For example {"k":"v"} writes 1, 1, "k", "v".
        if (extras != null) {
            parcel.writeInt(1);
            parcel.writeInt(extras.size());
            for (Object entry : extras.entrySet()) {
                parcel.writeString((String) ((Map.Entry) entry).getKey());
                parcel.writeString((String) ((Map.Entry) entry).getValue());
            }
            // Returning here skips the trailing 0, which is written only for a null map.
            return;
        }
        parcel.writeInt(0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Metadata
    public static final class CrashReportInfoCreator implements Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel parcel) {
            // The Creator is raw, so createFromParcel and newArray return Object and only forward
            // to the typed helpers below.
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public final CrashReportInfo readFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 53442);
            if (result.isSupported) {
                return (CrashReportInfo) result.result;
            }
            String userEmail = parcel.readString();
            String stackTrace = parcel.readString();
            String did = parcel.readString();
            int aid = parcel.readInt();
            String crashType = parcel.readString();
            String jenkinsBuildUrl = parcel.readString();
            String channel = parcel.readString();
            String gitSha = parcel.readString();
            boolean isDebug = parcel.readInt() != 0;
            String updateVersionCode = parcel.readString();
            // The deserialized Class is cast without checking that it extends Activity.
            Class<? extends Activity> restartClass = (Class) parcel.readSerializable();
            Map<String, String> extras;
            // A 0 flag restores extras as null, not as an empty map, so a null map comes back as
            // null even though the masked-constructor default is an empty map.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                // The LinkedHashMap keeps entries in parcel order; a repeated key keeps its later
                // value in the position of its first entry.
                extras = new LinkedHashMap<>(size);
                for (int i = 0; i < size; i++) {
                    extras.put(parcel.readString(), parcel.readString());
                }
            } else {
                extras = null;
            }
            // The plain constructor is used, so null strings read from the parcel stay null and no
            // defaults are applied.
            return new CrashReportInfo(userEmail, stackTrace, did, aid, crashType, jenkinsBuildUrl, channel, gitSha, isDebug, updateVersionCode, restartClass, extras);
        }

        public final CrashReportInfo[] createArray(int size) {
            return new CrashReportInfo[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 53445);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Identity returns true at once; otherwise other must be a CrashReportInfo whose fields
        // all match, with strings, restartClass and extras compared null-safely through
        // Intrinsics.areEqual and aid and isDebug compared by value.
        if (this != other) {
            if (other instanceof CrashReportInfo) {
                CrashReportInfo crashReportInfo = (CrashReportInfo) other;
                if (Intrinsics.areEqual((Object) this.userEmail, (Object) crashReportInfo.userEmail) && Intrinsics.areEqual((Object) this.stackTrace, (Object) crashReportInfo.stackTrace) && Intrinsics.areEqual((Object) this.did, (Object) crashReportInfo.did) && this.aid == crashReportInfo.aid && Intrinsics.areEqual((Object) this.crashType, (Object) crashReportInfo.crashType) && Intrinsics.areEqual((Object) this.jenkinsBuildUrl, (Object) crashReportInfo.jenkinsBuildUrl) && Intrinsics.areEqual((Object) this.channel, (Object) crashReportInfo.channel) && Intrinsics.areEqual((Object) this.gitSha, (Object) crashReportInfo.gitSha) && this.isDebug == crashReportInfo.isDebug && Intrinsics.areEqual((Object) this.updateVersionCode, (Object) crashReportInfo.updateVersionCode) && Intrinsics.areEqual(this.restartClass, crashReportInfo.restartClass) && Intrinsics.areEqual(this.extras, crashReportInfo.extras)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53444);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String userEmail = this.userEmail;
        // The fields are folded in declaration order with a multiplier of 31 and null counted as
        // 0; using the same twelve fields as equals keeps equal objects at equal hashes, and int
        // overflow just wraps.
        int hash = (userEmail != null ? userEmail.hashCode() : 0) * 31;
        String stackTrace = this.stackTrace;
        hash = (hash + (stackTrace != null ? stackTrace.hashCode() : 0)) * 31;
        String did = this.did;
        // Integer.hashCode of aid is the int value itself.
        hash = ((hash + (did != null ? did.hashCode() : 0)) * 31 + Integer.hashCode(this.aid)) * 31;
        String crashType = this.crashType;
        hash = (hash + (crashType != null ? crashType.hashCode() : 0)) * 31;
        String jenkinsBuildUrl = this.jenkinsBuildUrl;
        hash = (hash + (jenkinsBuildUrl != null ? jenkinsBuildUrl.hashCode() : 0)) * 31;
        String channel = this.channel;
        hash = (hash + (channel != null ? channel.hashCode() : 0)) * 31;
        String gitSha = this.gitSha;
        hash = (hash + (gitSha != null ? gitSha.hashCode() : 0)) * 31;
        // isDebug adds 1 when true and 0 when false.
        hash = (hash + (this.isDebug ? 1 : 0)) * 31;
        String updateVersionCode = this.updateVersionCode;
        hash = (hash + (updateVersionCode != null ? updateVersionCode.hashCode() : 0)) * 31;
        Class<? extends Activity> restartClass = this.restartClass;
        hash = (hash + (restartClass != null ? restartClass.hashCode() : 0)) * 31;
        Map<String, String> extras = this.extras;
        return hash + (extras != null ? extras.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53447);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Every field is printed in declaration order, including the full stack trace and all
        // extras.
        return "CrashReportInfo(userEmail=" + this.userEmail + ", stackTrace=" + this.stackTrace + ", did=" + this.did + ", aid=" + this.aid + ", crashType=" + this.crashType + ", jenkinsBuildUrl=" + this.jenkinsBuildUrl + ", channel=" + this.channel + ", gitSha=" + this.gitSha + ", isDebug=" + this.isDebug + ", updateVersionCode=" + this.updateVersionCode + ", restartClass=" + this.restartClass + ", extras=" + this.extras + ")";
    }
}

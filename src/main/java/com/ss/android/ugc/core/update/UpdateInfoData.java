/*
 * Holds the update payload that Gson reads from the data key of the version-check response, and
 * gives it value-based equality. equals, hashCode and toString each cover all twelve fields in the
 * same order, and each can be replaced by a PatchProxy result.
 */
package com.ss.android.ugc.core.update;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class UpdateInfoData {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The numeric fields are boxed Integers, so a key missing from the JSON stays null rather than
     * becoming 0.
     */
    @SerializedName(value = "tip_version_code")
    public Integer tipVersionCode;
    @SerializedName(value = "real_version_code")
    public Integer realVersionCode;
    @SerializedName(value = "tip_version_name")
    public String tipVersionName;
    @SerializedName(value = "real_version_name")
    public String realVersionName;
    /**
     * url is read from the download_url key, not from a key named url.
     */
    @SerializedName(value = "download_url")
    public String url;
    @SerializedName(value = "whats_new")
    public String whatsNew;
    @SerializedName(value = "title")
    public String title;
    /**
     * forceUpdate is kept as the raw Integer sent by the server, and nothing here turns it into a
     * boolean.
     */
    @SerializedName(value = "force_update")
    public Integer forceUpdate;
    @SerializedName(value = "already_download_tips")
    public String alreadyDownloadTips;
    @SerializedName(value = "interval_since_notify_update")
    public Integer intervalSinceNotifyUpdate;
    @SerializedName(value = "md5")
    public String md5;
    @SerializedName(value = "latency")
    public Integer latency;

    /**
     * Two objects are equal when every field pair matches under Intrinsics.areEqual, which treats
     * two nulls as equal, so two instances with no fields set compare equal.
     */
    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {other}, this, changeQuickRedirect, false, 43441);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : this == other || other instanceof UpdateInfoData && Intrinsics.areEqual(this.tipVersionCode, ((UpdateInfoData) other).tipVersionCode) && Intrinsics.areEqual(this.realVersionCode, ((UpdateInfoData) other).realVersionCode) && Intrinsics.areEqual(this.tipVersionName, ((UpdateInfoData) other).tipVersionName) && Intrinsics.areEqual(this.realVersionName, ((UpdateInfoData) other).realVersionName) && Intrinsics.areEqual(this.url, ((UpdateInfoData) other).url) && Intrinsics.areEqual(
                this.whatsNew, ((UpdateInfoData) other).whatsNew) && Intrinsics.areEqual(this.title, ((UpdateInfoData) other).title) && Intrinsics
                .areEqual(this.forceUpdate, ((UpdateInfoData) other).forceUpdate) && Intrinsics.areEqual(this.alreadyDownloadTips, ((UpdateInfoData) other).alreadyDownloadTips) && Intrinsics.areEqual(this.intervalSinceNotifyUpdate, ((UpdateInfoData) other).intervalSinceNotifyUpdate) && Intrinsics.areEqual(this.md5, ((UpdateInfoData) other).md5) && Intrinsics.areEqual(this.latency, ((UpdateInfoData) other).latency);
    }

    /**
     * Folds the fields in declaration order as h = h * 31 + Objects.hashCode(field), with null
     * counting as 0. For example, tipVersionCode 5 with every other field null gives 5 * 31^11
     * wrapped to int, and an all-null instance hashes to 0.
     */
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43440);
        return result.isSupported ? ((Integer) result.result).intValue() : ((((((((((Objects.hashCode(this.tipVersionCode) * 31 + Objects.hashCode(this.realVersionCode)) * 31 + Objects.hashCode(this.tipVersionName)) * 31 + Objects.hashCode(this.realVersionName)) * 31 + Objects.hashCode(this.url)) * 31 + Objects.hashCode(this.whatsNew)) * 31 + Objects.hashCode(this.title)) * 31 + Objects.hashCode(this.forceUpdate)) * 31 + Objects.hashCode(this.alreadyDownloadTips)) * 31 + Objects.hashCode(this.intervalSinceNotifyUpdate)) * 31 + Objects.hashCode(this.md5)) * 31 + Objects.hashCode(this.latency);
    }

    /**
     * Nulls print as the text null, and strings are printed as they are, without quotes.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43443);
        return result.isSupported ? (String) result.result : "UpdateInfoData(tipVersionCode=" + this.tipVersionCode + ", realVersionCode=" + this.realVersionCode + ", tipVersionName=" + this.tipVersionName + ", realVersionName=" + this.realVersionName + ", url=" + this.url + ", whatsNew=" + this.whatsNew + ", title=" + this.title + ", forceUpdate=" + this.forceUpdate + ", alreadyDownloadTips=" + this.alreadyDownloadTips + ", intervalSinceNotifyUpdate=" + this.intervalSinceNotifyUpdate + ", md5=" + this.md5 + ", latency=" + this.latency + ")";
    }
}

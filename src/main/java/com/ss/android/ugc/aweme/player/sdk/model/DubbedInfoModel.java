/*
 * An immutable value holding one dubbed media stream's type, url, bitrate, id, loudness, peak and
 * file key, with value-based equality, hashing and a readable string form. equals and hashCode use
 * the same seven fields, so two models built from identical arguments are interchangeable as map
 * or set keys. The nullable boxed and string fields are compared and hashed null-safely.
 */
package com.ss.android.ugc.aweme.player.sdk.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class DubbedInfoModel {
    public static ChangeQuickRedirect quickRedirect;
    public final Float loudness;

    public final int mediaType;

    public final String url;

    public final Integer bitrate;

    public final int infoId;
    public final Float peak;
    public final String fileKey;

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35436);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null fields print as the text null, for example bitrate=null.
        return "DubbedInfoModel{mediaType=" + this.mediaType + ", url=" + this.url + ", bitrate=" + this.bitrate + ", infoId=" + this.infoId + ", loudness=" + this.loudness + ", peak=" + this.peak + ", fileKey=" + this.fileKey + "}";
    }

    public DubbedInfoModel(int mediaType, String url, Integer bitrate, int infoId, Float loudness, Float peak, String fileKey) {
        this.mediaType = mediaType;
        this.url = url;
        this.bitrate = bitrate;
        this.infoId = infoId;
        this.loudness = loudness;
        this.peak = peak;
        this.fileKey = fileKey;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 35434);
        if (!proxy.isSupported) {
            // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so the
            // Float fields compare by Float.equals: NaN equals NaN, and 0.0f differs from -0.0f.
            return this == obj || ((obj instanceof DubbedInfoModel) && this.mediaType == ((DubbedInfoModel) obj).mediaType && Intrinsics.areEqual((Object) this.url, (Object) ((DubbedInfoModel) obj).url) && Intrinsics.areEqual((Object) this.bitrate, (Object) ((DubbedInfoModel) obj).bitrate) && this.infoId == ((DubbedInfoModel) obj).infoId && Intrinsics.areEqual((Object) this.loudness, (Object) ((DubbedInfoModel) obj).loudness) && Intrinsics.areEqual((Object) this.peak, (Object) ((DubbedInfoModel) obj).peak) && Intrinsics.areEqual((Object) this.fileKey, (Object) ((DubbedInfoModel) obj).fileKey));
        }
        return ((Boolean) proxy.result).booleanValue();
    }

    @Override
    public int hashCode() {
        int loudnessHash;
        int fileKeyHash = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35433);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A 31-multiplier fold over the fields in constructor order, where a null field
        // contributes 0 and int overflow wraps. Example: with mediaType 1, infoId 2 and every
        // nullable field null, partialHash is ((1*31+0)*31+0)*31+2 = 29793, then times 31 =
        // 923583. Two more multiplications by 31 give a final 887563263.
        int partialHash = ((((((Integer.valueOf(this.mediaType).hashCode() * 31) + (this.url != null ? this.url.hashCode() : 0)) * 31) + (this.bitrate != null ? this.bitrate.hashCode() : 0)) * 31) + Integer.valueOf(this.infoId).hashCode()) * 31;
        Float loudnessValue = this.loudness;
        int peakHash = 0;
        if (loudnessValue == null) {
            loudnessHash = 0;
        } else {
            loudnessHash = loudnessValue.hashCode();
        }
        int withLoudness = (partialHash + loudnessHash) * 31;
        Float peakValue = this.peak;
        if (peakValue != null) {
            peakHash = peakValue.hashCode();
        }
        int withPeak = (withLoudness + peakHash) * 31;
        String str = this.fileKey;
        if (str != null) {
            fileKeyHash = str.hashCode();
        }
        return withPeak + fileKeyHash;
    }
}

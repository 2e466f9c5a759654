/*
 * Immutable value holder for one int, interval, mapped from the JSON key "interval" through Gson's
 * SerializedName. Equality, hashing and the string form are all based on that single field.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class ImGifSearchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The field is final, so this class never changes the value set by the constructor or by
     * deserialization.
     */
    @SerializedName("interval")
    public final int interval;

    public ImGifSearchConfig(int interval) {
        this.interval = interval;
    }

    /**
     * The same reference returns true at once. Otherwise only another ImGifSearchConfig with the
     * same interval is equal, and null fails the instanceof test.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ImGifSearchConfig) && this.interval == ((ImGifSearchConfig) other).interval;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A supported patch result overrides the computed hash.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10378);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Integer.hashCode returns the value itself, so interval 5 hashes to 5, and equal objects
        // share a hash as equals requires.
        return Integer.hashCode(this.interval);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10379);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ImGifSearchConfig(interval=" + this.interval + ")";
    }
}

/*
 * Builds a video-detail page route on top of BasePageBuilder and adds three restricted ways to
 * identify what to open. These are a diff key with an optional Bundle, a share key with a prepend
 * flag, or an impression id alongside the inherited sid. Each setter stores its value in a field
 * and as a route parameter. isAvailable inspects those fields, rejects conflicting combinations
 * with a toast, and otherwise falls back to the base sid check, stamping the route with the
 * current elapsedRealtime on success.
 */
package com.ss.android.ugc.sicily.pagebuilder;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ToastUtils2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoDetailBuilder extends BasePageBuilder<VideoDetailBuilder> {
    /**
     * Redirect handed to PatchProxy by every method of this class, kept separate from the base
     * class's quickRedirect.
     */
    public static ChangeQuickRedirect quickRedirect63;
    /**
     * Kept here because the base withImprId writes only the route parameter; isAvailable reads
     * this copy.
     */
    public String imprId;
    public String videoDiffKey;
    public String videoShareKey;

    /**
     * Static helper for calling withDiffKey with the bundle omitted: bit 2 of mask replaces bundle
     * with null.
     */
    public static VideoDetailBuilder withDiffKey$default(VideoDetailBuilder videoDetailBuilder, String diffKey, Bundle bundle, int mask, Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoDetailBuilder, diffKey, bundle, new Integer(mask), obj}, null, quickRedirect63, true, 65500);
        if (result.isSupported) {
            return (VideoDetailBuilder) result.result;
        }
        if ((mask & 2) != 0) {
            bundle = null;
        }
        return videoDetailBuilder.withDiffKey(diffKey, bundle);
    }

    /**
     * Follows the same pattern for withShareKey: bit 2 of mask forces prepend to false.
     */
    public static VideoDetailBuilder withShareKey$default(VideoDetailBuilder videoDetailBuilder, String shareKey, boolean prepend, int mask, Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoDetailBuilder, shareKey, new Byte(prepend ? (byte) 1 : (byte) 0), new Integer(mask), obj}, null, quickRedirect63, true, 65505);
        if (result.isSupported) {
            return (VideoDetailBuilder) result.result;
        }
        if ((mask & 2) != 0) {
            prepend = false;
        }
        return videoDetailBuilder.withShareKey(shareKey, prepend);
    }

    @Override
    public VideoDetailBuilder withImprId(String imprId) {
        return setImprId(imprId);
    }

    public VideoDetailBuilder setImprId(String imprId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imprId}, this, quickRedirect63, false, 65502);
        if (result.isSupported) {
            return (VideoDetailBuilder) result.result;
        }
        this.imprId = imprId;
        // The base call adds the impr_id parameter and runs its own PatchProxy check under its own
        // id.
        return super.withImprId(imprId);
    }

    public final VideoDetailBuilder withDiffKey(String diffKey, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{diffKey, bundle}, this, quickRedirect63, false, 65499);
        if (result.isSupported) {
            return (VideoDetailBuilder) result.result;
        }
        // A null or empty diff key is ignored together with its bundle, so a bundle never reaches
        // the route without a key.
        if (diffKey != null) {
            if (diffKey.length() > 0) {
                this.videoDiffKey = diffKey;
                withParam("video_diff_key", diffKey);
                if (bundle != null) {
                    // The Bundle is set on route directly rather than through withParam.
                    this.route.withParam("video_diff_args", bundle);
                }
            }
        }
        return this;
    }

    public final VideoDetailBuilder withShareKey(String shareKey, boolean prepend) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shareKey, new Byte(prepend ? (byte) 1 : (byte) 0)}, this, quickRedirect63, false, 65504);
        if (result.isSupported) {
            return (VideoDetailBuilder) result.result;
        }
        // The prepend flag is written only alongside a non-empty share key; an empty key sets
        // neither.
        if (shareKey != null) {
            if (shareKey.length() > 0) {
                this.videoShareKey = shareKey;
                withParam("video_share_key", shareKey);
                withParam("video_share_prepend", Boolean.valueOf(prepend));
            }
        }
        return this;
    }

    @Override
    public boolean isAvailable() {
        boolean available = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect63, false, 65501);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        CharSequence diffKey = this.videoDiffKey;
        boolean imprIdEmpty = true;
        boolean hasDiffKey = !(diffKey == null || diffKey.length() == 0);
        CharSequence shareKey = this.videoShareKey;
        boolean hasShareKey = !(shareKey == null || shareKey.length() == 0);
        CharSequence currentImprId = this.imprId;
        if (currentImprId != null) {
            if (currentImprId.length() != 0) {
                imprIdEmpty = false;
            }
        }
        boolean hasImprId = !imprIdEmpty;
        // The rules are checked in order: both keys set fails, a key plus an impr id fails, and
        // otherwise success needs a key or a non-blank sid. Example: share key "s" with impr id ""
        // passes even when sid is empty. Impr id "i" with sid "v" and no keys passes through
        // super.isAvailable.
        if (hasDiffKey && hasShareKey) {
            ToastUtils2.show("不能同时同流或者异流");
            return false;
        } else if ((hasDiffKey && hasImprId) || (hasShareKey && hasImprId)) {
            ToastUtils2.show("有流时不能传入imprId");
            return false;
        } else {
            // Because of short-circuiting, super.isAvailable and its debug cache check run only
            // when neither key is set. start_enter_time is written again on every successful call.
            if (hasDiffKey || hasShareKey || super.isAvailable()) {
                available = true;
                withParam("start_enter_time", Long.valueOf(SystemClock.elapsedRealtime()));
            }
            return available;
        }
    }

    // Default-argument constructor: bit 2 of the mask means the schema was omitted.
    public VideoDetailBuilder(Context context, String schema, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? "//video/detail" : schema);
    }

    /**
     * The schema goes straight to BasePageBuilder, and sid stays empty until it is set.
     */
    public VideoDetailBuilder(Context context, String schema) {
        super(context, schema);
    }
}

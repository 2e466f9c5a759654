/*
 * Builds and reads a picture share package whose data lives in the extras bundle it inherits from
 * SharePackage. Companion.create writes the target id, the entry keys, the aweme id and a cover
 * UrlModel into a builder. getEnterFrom and getVideoCoverUrl read the enter_from and video_cover
 * entries back, and each falls back to an empty string. Every method first asks the patch proxy
 * and returns its result when the proxy reports the call as handled.
 */
package com.ss.android.ugc.aweme.im.service.share;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ImageSharePackage extends SharePackage {
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);

    public final String getEnterFrom() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31353);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // If the key is missing or holds null, the caller gets an empty string rather than null.
        return this.extras.getString("enter_from", "");
    }

    public final String getVideoCoverUrl() {
        String uri;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31352);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        UrlModel cover = (UrlModel) this.extras.getSerializable("video_cover");
        // An absent cover and a cover whose uri is null both end in the empty string below.
        if (!(cover == null || (uri = cover.getUri()) == null)) {
            return uri;
        }
        return "";
    }

    public ImageSharePackage(Builder builder) {
        super(builder);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ImageSharePackage create(String coverUri, String enterFrom, String enterMethod, Aweme aweme) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{coverUri, enterFrom, enterMethod, aweme}, this, patchRedirect, false, 31351);
            if (proxy.isSupported) {
                return (ImageSharePackage) proxy.result;
            }
            SharePackage.Builder builder = new SharePackage.Builder().setTargetId("pic").putStringExtra("enter_method", enterMethod).putStringExtra("enter_from", enterFrom);
            String aid;
            // A missing aweme or a null aid is stored as an empty string, so create(uri, from,
            // method, null) puts "" under aid.
            if (aweme == null || (aid = aweme.getAid()) == null) {
                aid = "";
            }
            SharePackage.Builder withAid = builder.putStringExtra("aid", aid);
            // Every package made here carries the tips flag set to true.
            withAid.extras.putBoolean("is_fast_show_tips", true);
            Bundle bundle = withAid.extras;
            // The cover uri is wrapped in a new UrlModel so that getVideoCoverUrl can read it back
            // through getUri.
            UrlModel urlModel = new UrlModel();
            urlModel.setUri(coverUri);
            bundle.putSerializable("video_cover", urlModel);
            return new ImageSharePackage(withAid);
        }
    }
}

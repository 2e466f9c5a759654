package com.ss.android.ugc.aweme.im.sdk.share.model;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Share package of a video file on the device (a video just shot or picked, not yet published):
 * the video's uri, and where the share was started from.
 */
public final class LocalVideoSharePackage extends SharePackage {
    public static final Companion Companion = new Companion(null);

    public LocalVideoSharePackage(Builder builder) {
        super(builder);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The target id is always "video"; a null aweme or aid is stored as an empty aid.
         */
        public final LocalVideoSharePackage create(String videoUri, String enterFrom, String enterMethod, Aweme aweme) {
            String aid = aweme != null ? aweme.getAid() : null;
            SharePackage.Builder builder = new SharePackage.Builder().setTargetId("video")
                    .putStringExtra("video_path", videoUri)
                    .putStringExtra("enter_method", enterMethod)
                    .putStringExtra("enter_from", enterFrom)
                    .putStringExtra("aid", aid != null ? aid : "");
            return new LocalVideoSharePackage(builder);
        }
    }
}

/*
 * Shows or hides the detail page's cover image for the current item. initViews looks up the
 * SmartImageView. Each onSicilyChanged then either hides it (no item, no video, or a deleted item)
 * or shows it and starts loading the video's origin cover through ImageLoader with a fresh
 * CoverLoadListener. The lookup has to happen before any item change, because onSicilyChanged
 * dereferences coverImage without a null check.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.player;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.VideoStruct;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoverPresenter extends BaseDetailFragment {
    public static final Companion companion = new Companion(null);
    public static ChangeQuickRedirect quickRedirect;
    public SmartImageView coverImage;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void initViews(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, quickRedirect, false, 68747).isSupported) {
            super.initViews(countable);
            this.coverImage = (SmartImageView) findFluentView(R.id.cover_image);
        }
    }

    @Override
    public void onSicilyChanged(SicilyStruct sicilyStruct) {
        VideoStruct video;
        if (!PatchProxy.proxy(new Object[]{sicilyStruct}, this, quickRedirect, false, 68748).isSupported) {
            if (sicilyStruct != null) {
                video = FeedStructKt.getVideo(sicilyStruct);
            } else {
                video = null;
            }
            // A null struct already gives a null video, so isDeleted is only reached with a
            // non-null struct. INVISIBLE hides the cover but keeps its layout space.
            if (video == null || FeedStructKt.isDeleted(sicilyStruct)) {
                this.coverImage.setVisibility(View.INVISIBLE);
                return;
            }
            this.coverImage.setVisibility(View.VISIBLE);
            // In the Kotlin $default call, mask 8 sets bit 3, so the fourth parameter takes its
            // default and the null passed for it is not used.
            ImageLoader.loadImage$default(ImageLoader.INSTANCE, this.coverImage, com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt.toImageSource(video.getOriginCover()), new CoverLoadListener(), null, 8, null);
        }
    }
}

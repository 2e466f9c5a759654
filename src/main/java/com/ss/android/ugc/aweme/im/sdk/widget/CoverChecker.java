package com.ss.android.ugc.aweme.im.sdk.widget;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

/**
 * The cover of a shared item on the share panel.
 */
public final class CoverChecker {
    private CoverChecker() {
    }

    /**
     * Shows the package's cover (its image when it has no cover) in the view; false, with nothing
     * shown, when the package has neither.
     */
    public static boolean bindCover(RemoteImageView coverImage, SharePackage sharePackage) {
        if (coverImage == null || sharePackage == null) {
            return false;
        }
        String url = !TextUtils.isEmpty(sharePackage.coverUrl) ? sharePackage.coverUrl : sharePackage.imageUrl;
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        coverImage.setVisibility(android.view.View.VISIBLE);
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(coverImage).url(url).config);
        return true;
    }
}

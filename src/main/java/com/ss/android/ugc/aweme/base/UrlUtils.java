package com.ss.android.ugc.aweme.base;

import com.bytedance.lighten.core.converter.ImageUrlModel;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/**
 * Turns the app's UrlModel into the image loader's url model; a null model gives null, which the
 * loader reads as no url.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static ImageUrlModel convert(UrlModel urlModel) {
        if (urlModel == null) {
            return null;
        }
        return new ImageUrlModel(urlModel.getUrlList());
    }
}

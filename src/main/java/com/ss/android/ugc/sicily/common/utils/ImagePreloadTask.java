/*
 * Runnable that warms the image cache for a list of models. Each model is converted with
 * toImageSource and invalid sources are skipped. A source whose first url ImageLoader.checkValid
 * finds in the cache is left alone, and every other source is fetched through
 * loadWithListener$default.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.converter.ImageUrlModel;
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ImagePreloadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;

    public final List<?> models;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 49438).isSupported) {
            return;
        }
        Iterator it = this.models.iterator();
        while (it.hasNext()) {
            ImageUrlModel target = ImageModelUtilsKt.toImageSource(it.next());
            if (!ImageModelUtilsKt.isValidImageSource(target)) {
                continue;
            }
            if (!ImageLoader.checkValid(ImageLoader.INSTANCE, target)) {
                // The mask 12 is 4 + 8, which clears both the listener and the transform, so the
                // fetch has no callbacks.
                ImageLoader.loadWithListener$default(ImageLoader.INSTANCE, this.context, target, null, null, 12, null);
            }
        }
    }

    public ImagePreloadTask(List<? extends Object> list, Context context) {
        this.models = list;
        this.context = context;
    }
}

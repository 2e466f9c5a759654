/*
 * Image-load listener for cover loads. Each of its two callbacks passes its arguments to
 * PatchProxy.proxy under its own number and ignores the result, so a finished or failed load
 * triggers nothing else in this class.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.player;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.ImageInfo;
import com.bytedance.lighten.core.listener.BaseControllerListener;

public final class CoverLoadListener extends BaseControllerListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onFinalImageSet(Uri uri, View view, ImageInfo info, Animatable animatable) {
        PatchProxy.proxy(new Object[]{uri, view, info, animatable}, this, changeQuickRedirect, false, 68745);
    }

    @Override
    public void onImageFailed(Uri uri, View view, Throwable throwable) {
        PatchProxy.proxy(new Object[]{uri, view, throwable}, this, changeQuickRedirect, false, 68746);
    }
}

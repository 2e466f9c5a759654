/*
 * Chooses display dimensions for an image from the ratio of its two given sides. Three pixel sizes
 * are read once from dimension resources when the class loads. calculateImageSize sorts the ratio
 * into bands bounded by 9:16, 3:4, 1:1, 4:3 and 16:9, derives one side from the ratio and caps the
 * other. It also sets center-crop scaling on the view if one is given, then returns both sides as
 * ints.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ugc.aweme.R;

import java.util.ArrayList;

import kotlin.Metadata;

@Metadata
public final class ImageSizeHelper {
    public static final ImageSizeHelper INSTANCE = new ImageSizeHelper();
    public static final int sizeLarge = AppContextManager.INSTANCE.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.im_image_size_large);
    public static final int sizeMedium = AppContextManager.INSTANCE.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.im_image_size_medium);
    public static final int sizeSmall = AppContextManager.INSTANCE.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.im_image_size_small);
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ArrayList<Integer> calculateImageSize(SimpleDraweeView simpleDraweeView, float f, float f2) {
        float f3;
        float f4;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{simpleDraweeView, Float.valueOf(f), Float.valueOf(f2)}, null, changeQuickRedirect, true, 29705);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        // A zero f2 makes the ratio infinite or NaN; both cases fail every band test and reach the
        // final else, which returns medium then small.
        float f5 = f / f2;
        if (f5 <= 0.5625f) {
            f3 = (float) sizeSmall;
            f4 = (float) sizeMedium;
        } else if (f5 > 0.5625f && f5 <= 0.75f) {
            // For example, a ratio of 0.7 gives 0.7 × medium for the first side, capped at the
            // large size, and medium for the second.
            f3 = f5 * ((float) sizeMedium);
            f4 = (float) sizeMedium;
            int i = sizeLarge;
            if (f3 > ((float) i)) {
                f3 = (float) i;
            }
        } else if (f5 > 0.75f && f5 <= 1.0f) {
            f3 = (float) sizeLarge;
            f4 = f3 / f5;
            int i2 = sizeMedium;
            if (f4 > ((float) i2)) {
                f4 = (float) i2;
            }
        } else if (f5 > 1.0f && f5 < 1.3333334f) {
            f4 = (float) sizeLarge;
            f3 = f5 * f4;
            int i3 = sizeMedium;
            if (f3 > ((float) i3)) {
                f3 = (float) i3;
            }
        } else if (!(f5 >= 1.3333334f) || !(f5 < 1.7777778f)) {
            f3 = (float) sizeMedium;
            f4 = (float) sizeSmall;
        } else {
            f3 = (float) sizeMedium;
            f4 = f3 / f5;
            int i4 = sizeLarge;
            if (f4 > ((float) i4)) {
                f4 = (float) i4;
            }
        }
        if (simpleDraweeView != null) {
            simpleDraweeView.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP);
        }
        // A new list is built on each call, holding f3 then f4, with fractions dropped by the int
        // casts.
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf((int) f3));
        arrayList.add(Integer.valueOf((int) f4));
        return arrayList;
    }
}

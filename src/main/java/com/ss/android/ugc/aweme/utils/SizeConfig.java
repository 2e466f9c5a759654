/*
 * Holds pairs of sizes as two-element int arrays for image and banner slots and maps integer mode
 * codes to those arrays. The size fields are converted once, during class initialization, through
 * DimensionUtils.applyDimension with the application context, while the banner, thumbnail and
 * cover arrays keep their raw numbers. getSizesForMode returns only arrays built from the
 * converted fields.
 */
package com.ss.android.ugc.aweme.utils;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

public class SizeConfig {
    public static final int[] bannerSize750x180 = {750, 180};
    public static final int[] bannerSize750x360 = {750, 360};
    public static final int[] bannerSize750x422 = {750, 422};
    public static final int[] bannerSize750x560 = {750, 560};
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static fields initialize from top to bottom, so this context is read before the size fields,
     * and each size field is set before the arrays that use it. Moving an array above its size
     * field is rejected by the compiler as a forward reference.
     */
    public static final Context appContext = AppContextManager.INSTANCE.getApplicationContext();
    /**
     * The int cast truncates the float result toward zero, so 120.75, for example, would become
     * 120 rather than 121.
     */
    public static final int size120 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 120));
    public static final int size124 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 124));
    public static final int size165 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 165));
    public static final int size180 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 180));
    public static final int size186 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 186));
    public static final int size211 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 211));
    public static final int size248 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 248));
    public static final int size280 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 280));
    public static final int size32 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 32));
    public static final int size375 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 375));
    public static final int size48 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 48));
    public static final int size52 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 52));
    public static final int size64 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 64));
    public static final int size90 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 90));
    public static final int size94 = ((int) DimensionUtils.applyDimension(appContext, 1, (float) 94));
    /**
     * The int values are copied into these arrays at initialization. The arrays are public and can
     * be written to, so changing an element changes it for every caller.
     */
    public static final int[] squareSize120 = {size120, size120};
    public static final int[] squareSize32 = {size32, size32};
    public static final int[] squareSize48 = {size48, size48};
    public static final int[] squareSize52 = {size52, size52};
    public static final int[] squareSize64 = {size64, size64};
    public static final int[] squareSize94 = {size94, size94};
    public static final int[] rectSize124x165 = {size124, size165};
    public static final int[] rectSize186x248 = {size186, size248};
    public static final int[] portraitSize375x90 = {size375, size90};
    public static final int[] portraitSize375x180 = {size375, size180};
    public static final int[] portraitSize375x211 = {size375, size211};
    public static final int[] portraitSize375x280 = {size375, size280};
    /**
     * Thumbnail and cover arrays hold raw numbers, and getSizesForMode never returns them.
     */
    public static final int[] thumbnailSize64 = {64, 64};
    public static final int[] thumbnailSize96 = {96, 96};
    public static final int[] thumbnailSize104 = {104, 104};
    public static final int[] thumbnailSize128 = {128, 128};
    public static final int[] thumbnailSize188 = {188, 188};
    public static final int[] thumbnailSize240 = {240, 240};
    public static final int[] coverSize248x330 = {248, 330};
    public static final int[] coverSize372x496 = {372, 496};

    /**
     * Returns the shared static array for a mode code, not a copy, or null for any code not
     * listed. Several codes share an array: 100 and 300 both give squareSize32, and 301 and 500
     * both give squareSize64.
     */
    public static int[] getSizesForMode(int mode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(mode)}, null, changeQuickRedirect, true, 40448);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        String str = "->isOldMode()->" + mode;
        switch (mode) {
            case 100:
                return squareSize32;
            case 101:
                return squareSize48;
            case 102:
                return squareSize94;
            case 200:
                return rectSize124x165;
            case 201:
                return rectSize186x248;
            case 300:
                return squareSize32;
            case 301:
                return squareSize64;
            case 302:
                return squareSize120;
            case 303:
                return portraitSize375x280;
            case 400:
                return squareSize52;
            case 500:
                return squareSize64;
            case 600:
                return portraitSize375x180;
            case 601:
                return portraitSize375x90;
            case 700:
                return portraitSize375x211;
            default:
                return null;
        }
    }
}

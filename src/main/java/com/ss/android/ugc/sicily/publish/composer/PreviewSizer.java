/*
 * Computes the editor preview size in pixels for the fixed edit aspect ratio. resolvePreviewSize
 * stores the full-screen width in EditSettings when it has changed, then calls fitToScreen.
 * Height-limited ratios take the screen height (capped on tall screens) and derive the width;
 * others take the screen width and derive the height.
 */
package com.ss.android.ugc.sicily.publish.composer;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.publish.edit.EditConstants;
import com.ss.android.ugc.sicily.publish.edit.config.AspectRatioUtils;
import com.ss.android.ugc.sicily.publish.edit.config.EditSettings;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class PreviewSizer {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final PreviewSizer INSTANCE = new PreviewSizer();

    public final Pair<Integer, Integer> resolvePreviewSize(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 54997);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        // The width is written only when it differs from the saved one. It is the full-screen
        // width, while fitToScreen measures the app context with getScreenWidth.
        int d = ScreenUtils.getFullScreenWidth(context);
        if (d != EditSettings.INSTANCE.getSavedScreenWidth()) {
            EditSettings.INSTANCE.setSavedScreenWidth(d);
        }
        return fitToScreen(EditConstants.ASPECT_RATIO.getWidth(),
            EditConstants.ASPECT_RATIO.getHeight());
    }

    private final Pair<Integer, Integer> fitToScreen(int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 54996);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        Context context = AppInfo2.instance.getContext();
        int e = ScreenUtils.getScreenHeight(context);
        int b = ScreenUtils.getScreenWidth(context);
        Pair<Integer, Integer> rVar;
        // Screens taller than 16:9 use the capped preview height.
        if (e * 9 > b * 16) {
            // For a 1080x2400 screen, 2400*9 = 21600 exceeds 1080*16 = 17280, so the capped height
            // is used; 1080x1920 ties at 17280 and keeps its own height.
            e = EditSettings.INSTANCE.getMaxPreviewHeight();
        }
        // Height-limited with i=9, i2=16 and e=1600 gives a width of 9*1600/16 = 900. Otherwise,
        // i=3, i2=4 and b=1080 give a height of 1080*4/3 = 1440. Both divisions truncate.
        if (AspectRatioUtils.isHeightLimited(i, i2)) {
            Integer valueOf = Integer.valueOf((i * e) / i2);
            Integer valueOf2 = Integer.valueOf(e);
            rVar = new Pair<>(valueOf, valueOf2);
        } else {
            Integer valueOf3 = Integer.valueOf(b);
            Integer valueOf4 = Integer.valueOf((b * i2) / i);
            rVar = new Pair<>(valueOf3, valueOf4);
        }
        return rVar;
    }
}

/*
 * Checks whether a touch point falls inside a view's bounds. It uses screen coordinates from
 * getLocationOnScreen, or coordinates local to the view when SoftInputAbConfig is enabled. Both
 * checks accept points on the edges and return false for a null view.
 */
package com.ss.android.ugc.image;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.sugar.input.SoftInputAbConfig;

import kotlin.Metadata;

@Metadata
public final class ViewLocationHelper {
    public static ChangeQuickRedirect redirect;

    public static final ViewLocationHelper instance = new ViewLocationHelper();

    /**
     * Reused by every isPointInView call, which overwrites it before reading it.
     */
    public static final int[] locationBuffer = new int[2];

    public final boolean isPointInView(View view, int x, int y) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, Integer.valueOf(x), Integer.valueOf(y)}, this, redirect, false, 72397);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (view == null) {
            return false;
        }
        view.getLocationOnScreen(locationBuffer);
        int[] location = locationBuffer;
        int left = location[0];
        int top = location[1];
        // Edges are inclusive: a view at left 100 with width 50 accepts x from 100 through 150.
        return x >= left && x <= left + view.getWidth() && y >= top && y <= top + view.getHeight();
    }

    public final boolean isPointInViewWithOffset(View view, int x, int y, float localX, float localY) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, Integer.valueOf(x), Integer.valueOf(y), Float.valueOf(localX), Float.valueOf(localY)}, this, redirect, false, 72398);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (view == null) {
            return false;
        }
        // When the config is enabled, x and y are ignored, and localX and localY must fall within
        // 0..width and 0..height. For example, localX 50 on a view 40 wide fails. Otherwise the
        // screen-space test decides.
        return !SoftInputAbConfig.isEnabled() ? isPointInView(view, x, y) : localX >= 0 && localX <= ((float) view.getWidth()) && localY >= 0 && localY <= ((float) view.getHeight());
    }
}

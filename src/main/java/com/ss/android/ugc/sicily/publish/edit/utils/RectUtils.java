/*
 * Static accessors that read the left and top edges of an android.graphics.Rect. getX and getY are
 * aliases that go through getLeft and getTop. A null rect throws NullPointerException unless
 * PatchProxy handles the call.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import android.graphics.Rect;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class RectUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static final int getLeft(Rect rect) {
        // When PatchProxy reports isSupported, its boxed Integer result is returned instead of the
        // field.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rect}, null, patchRedirect, true, 62576);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return rect.left;
    }

    public static final int getTop(Rect rect) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rect}, null, patchRedirect, true, 62575);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return rect.top;
    }

    public static final int getX(Rect rect) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rect}, null, patchRedirect, true, 62570);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Goes through getLeft rather than reading rect.left, so a PatchProxy result for getLeft
        // also becomes the result of getX.
        return getLeft(rect);
    }

    public static final int getY(Rect rect) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rect}, null, patchRedirect, true, 62573);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Goes through getTop in the same way, so getY always agrees with getTop.
        return getTop(rect);
    }
}

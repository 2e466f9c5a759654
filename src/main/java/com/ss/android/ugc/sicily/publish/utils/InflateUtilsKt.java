/*
 * Inflates a layout resource into a given parent with a LayoutInflater built from the parent's
 * context. The five-argument overload settles attachToRoot from a bit mask and then calls the
 * three-argument one. In both, a result that PatchProxy reports as supported is returned instead
 * of running the body.
 */
package com.ss.android.ugc.sicily.publish.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class InflateUtilsKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static View inflate(ViewGroup parent, int layoutRes, boolean attachToRoot, int defaultMask, Object marker) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(layoutRes), new Byte(attachToRoot ? (byte) 1 : (byte) 0), Integer.valueOf(defaultMask), marker}, null, changeQuickRedirect, true, 64783);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Bit 2 of defaultMask forces attachToRoot to true, so a mask of 2 with attachToRoot false
        // still attaches; marker is not read.
        if ((defaultMask & 2) != 0) {
            attachToRoot = true;
        }
        return inflate(parent, layoutRes, attachToRoot);
    }

    public static final View inflate(ViewGroup parent, int layoutRes, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(layoutRes), new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 64784);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // With attachToRoot true, the parent is returned after the view is added; with false, the
        // inflated root is returned, carrying layout params generated from the parent.
        return from.inflate(layoutRes, parent, attachToRoot);
    }
}

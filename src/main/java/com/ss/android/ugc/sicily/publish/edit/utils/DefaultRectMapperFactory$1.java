/*
 * Implements RectTransform by returning the given rect object itself and ignoring the ratio,
 * unless PatchProxy.proxy reports isSupported, in which case its result is returned.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import android.graphics.Rect;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

// Identity mapping: returns the rect unchanged.
@Metadata
public final class DefaultRectMapperFactory$1 implements RectTransform {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Rect map(Rect rect, float ratio) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rect, ratio}, this, quickRedirect, false, 62546);
        return result.isSupported ? (Rect) result.result : rect;
    }
}

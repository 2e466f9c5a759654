/*
 * A no-argument function that builds a fresh anti-aliased TextPaint with default size, colour and
 * typeface, which callers then configure. When the patch proxy reports support, its result is
 * returned instead. INSTANCE is the shared object handed to lazy holders.
 */
package com.ss.android.ugc.tools.sticker.text;

import android.graphics.Paint;
import android.text.TextPaint;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextPaintFactory extends Lambda<TextPaint> implements Function0<TextPaint> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TextPaintFactory INSTANCE = new TextPaintFactory();

    public TextPaintFactory() {
        super(0);
    }

    @Override
    public final TextPaint invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71276);
        if (result.isSupported) {
            return (TextPaint) result.result;
        }
        return new TextPaint(Paint.ANTI_ALIAS_FLAG);
    }
}

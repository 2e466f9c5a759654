/*
 * DrawableProvider that resolves no token, so with it as the delegate the helpers add no image
 * spans.
 */
package com.bytedance.ies.xelement.text.imagespan;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.Metadata;

@Metadata
public final class NullDrawableProvider implements DrawableProvider {
    @Override // com.bytedance.ies.xelement.text.imagespan.DrawableProvider
    public Drawable loadDrawable(Context context, String group) {
        return null;
    }
}

/*
 * Contract for turning a bracketed text token into a Drawable, or null when the token has no
 * image.
 */
package com.bytedance.ies.xelement.text.imagespan;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.Metadata;

@Metadata
public interface DrawableProvider {
    Drawable loadDrawable(Context context, String str);
}

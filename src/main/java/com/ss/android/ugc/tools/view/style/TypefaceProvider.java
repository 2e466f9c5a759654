/*
 * Looks up typefaces for TypefaceManager by a name string or by an integer attribute id.
 */
package com.ss.android.ugc.tools.view.style;

import android.graphics.Typeface;

import kotlin.Metadata;

@Metadata
public interface TypefaceProvider {
    Typeface typefaceForName(String name);

    Typeface typefaceForResId(int typefaceId);
}

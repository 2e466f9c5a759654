/*
 * Abstract Marker base holding a public mutable int index, which starts at zero.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import kotlin.Metadata;

@Metadata
public abstract class IndexedItem implements Marker {

    public int index;
}

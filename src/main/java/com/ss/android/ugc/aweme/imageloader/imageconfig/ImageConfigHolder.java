/*
 * Holds a single eagerly created instance that has no state or behaviour.
 */
package com.ss.android.ugc.aweme.imageloader.imageconfig;

import kotlin.Metadata;

@Metadata
public final class ImageConfigHolder {
   public static final ImageConfigHolder instance = new ImageConfigHolder();
}

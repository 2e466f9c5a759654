/*
 * Holds a single eagerly created instance in INSTANCE and declares nothing else.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import kotlin.Metadata;

@Metadata
public final class PreviewInstanceHolder {
    public static final PreviewInstanceHolder INSTANCE = new PreviewInstanceHolder();
}

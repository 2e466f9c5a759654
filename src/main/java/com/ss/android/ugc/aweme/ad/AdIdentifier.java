/*
 * Implemented by anything that can report an ad id as a string.
 */
package com.ss.android.ugc.aweme.ad;

import kotlin.Metadata;

@Metadata
public interface AdIdentifier {
    String getAdId();
}

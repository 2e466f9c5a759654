/*
 * Mutable holder for an original uri, a resolved uri and a source name.
 */
package com.bytedance.ies.bullet.core.kit;

import android.net.Uri;

import kotlin.Metadata;

@Metadata
public final class UriInfo {
    public Uri originalUri;
    public Uri resolvedUri;
    public String sourceName;
}

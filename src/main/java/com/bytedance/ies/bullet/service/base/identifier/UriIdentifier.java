package com.bytedance.ies.bullet.service.base.identifier;

import android.net.Uri;

/**
 * Names the page a monitor event belongs to by its uri.
 */
public final class UriIdentifier {
    public final Uri uri;

    public UriIdentifier(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return this.uri.toString();
    }
}

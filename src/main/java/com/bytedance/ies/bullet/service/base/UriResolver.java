package com.bytedance.ies.bullet.service.base;

import android.net.Uri;

/**
 * Turns the uri a pre-render is asked for into the one it loads.
 */
public interface UriResolver {
    Uri resolve(Uri uri);
}

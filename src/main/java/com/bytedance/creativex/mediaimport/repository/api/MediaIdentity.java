/*
 * A media entry's display name and Uri.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import android.net.Uri;

public interface MediaIdentity {
    String getDisplayName();

    Uri getUri();
}

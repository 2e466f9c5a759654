/*
 * Contract letting a handler claim a URI with matchesHost, then process it with handleUri.
 */
package com.bytedance.ug.sdk.deeplink.applink;

import android.content.Context;
import android.net.Uri;

public interface LinkHandler {

    boolean matchesHost(Uri uri);

    void handleUri(Context context, Uri uri, boolean fromBackground);
}

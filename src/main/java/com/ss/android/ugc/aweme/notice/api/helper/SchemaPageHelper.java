/*
 * Contract for opening pages from a URL, either ads-app or cross-platform with two disable flags,
 * and for showing a permission dialog.
 */
package com.ss.android.ugc.aweme.notice.api.helper;

import android.app.Activity;
import android.content.Context;

import kotlin.Metadata;

@Metadata
public interface SchemaPageHelper {
    void startAdsAppActivity(Context context, String url);

    void openCrossPlatformActivity(Context context, boolean disableCommon, boolean disableDialog,
                                        String url);

    void showUidRequestPermissionDialog(Activity activity);
}

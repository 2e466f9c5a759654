/*
 * Callbacks that report when sharing a given SharePackage starts, succeeds or fails.
 */
package com.ss.android.ugc.aweme.sharer.ui;

import kotlin.Metadata;

@Metadata
public interface SharePackageListener {
    void onFailure(SharePackage sharePackage);

    void onStart(SharePackage sharePackage);

    void onSuccess(SharePackage sharePackage);
}

/*
 * Base holder that keeps one mutable SharePackage reference for its subclasses.
 */
package com.ss.android.ugc.aweme.im.service.share.model;

import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import kotlin.Metadata;

@Metadata
public class SharePackageHolder {
    public SharePackage sharePackage;
}

/*
 * A share package holder that also keeps a container view group.
 */
package com.ss.android.ugc.aweme.im.service.share.model;

import android.view.ViewGroup;

import kotlin.Metadata;

@Metadata
public final class ShareItemView extends SharePackageHolder {
    public ViewGroup container;
}

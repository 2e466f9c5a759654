/*
 * A share package with only a public enabled flag; its constructor passes null to SharePackage.
 */
package com.ss.android.ugc.aweme.im.service.share;

import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import kotlin.Metadata;

@Metadata
public final class ImWebSharePackage extends SharePackage {
    public boolean enabled;

    protected ImWebSharePackage() {
        super(null);
    }
}

/*
 * Implements the host-interface provider by always returning the one shared DouyinIm.INSTANCE; it
 * keeps no state of its own.
 */
package com.ss.android.ugc.aweme.im.saas;

import com.ss.android.ugc.aweme.im.saas.host_interface.IDouyinIMProvider;
import com.ss.android.ugc.aweme.im.saas.host_interface.IDouyinIm;

import kotlin.Metadata;

@Metadata
public final class DouyinIMProvider implements IDouyinIMProvider {
    @Override // com.ss.android.ugc.aweme.im.saas.host_interface.IDouyinIMProvider
    public IDouyinIm getDouyinIm() {
        return DouyinIm.INSTANCE;
    }
}

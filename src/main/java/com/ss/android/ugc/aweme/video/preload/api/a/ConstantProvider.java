/*
 * A stateless singleton IntProvider whose getValue returns 3 on every call, whoever calls it.
 */
package com.ss.android.ugc.aweme.video.preload.api.a;

import com.ss.android.ugc.aweme.video.preload.api.IntProvider;

import kotlin.Metadata;

@Metadata
public final class ConstantProvider implements IntProvider {
    public static final ConstantProvider INSTANCE = new ConstantProvider();

    @Override // com.ss.android.ugc.aweme.video.preload.api.IntProvider
    public int getValue() {
        return 3;
    }
}

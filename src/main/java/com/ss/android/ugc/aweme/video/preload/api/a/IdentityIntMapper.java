/*
 * Stateless singleton IntMapper that returns its input unchanged, boxed to Integer by map; for
 * example, map(7) yields Integer 7.
 */
package com.ss.android.ugc.aweme.video.preload.api.a;

import com.ss.android.ugc.aweme.video.preload.api.IntMapper;

import kotlin.Metadata;

@Metadata
public final class IdentityIntMapper implements IntMapper {
    public static final IdentityIntMapper INSTANCE = new IdentityIntMapper();

    public int identity(int x) {
        return x;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IntMapper
    public Integer map(int x) {
        return identity(x);
    }
}

package com.bytedance.ies.bullet.core.kit;

import com.bytedance.ies.bullet.builder.BulletContext;

import kotlin.Metadata;

/**
 * One load of a URI: the context it loads in, which every step of the pipeline is given.
 */
@Metadata
public final class LoadSession {
    private final BulletContext context;

    public LoadSession(BulletContext context) {
        this.context = context;
    }

    public final BulletContext getContext() {
        return context;
    }
}

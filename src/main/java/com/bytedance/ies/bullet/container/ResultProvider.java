/*
 * Wraps a built BulletContextImpl so BulletSessionRegistry can store it as a RuntimeProvider.
 */
package com.bytedance.ies.bullet.container;

import com.bytedance.ies.bullet.builder.BulletContextImpl;
import com.bytedance.ies.bullet.core.BulletRuntime;
import com.bytedance.ies.bullet.core.RuntimeProvider;

import kotlin.Metadata;

@Metadata
public final class ResultProvider implements RuntimeProvider {

    public final BulletContextImpl bulletContext;

    public ResultProvider(BulletContextImpl bulletContextImpl) {
        this.bulletContext = bulletContextImpl;
    }

    @Override
    public BulletRuntime.RuntimeFactory getRuntimeFactory() {
        // Returns the wrapped context itself on every call, not a new factory.
        return this.bulletContext;
    }
}

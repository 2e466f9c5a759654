/*
 * Exposes a built context as a RuntimeProvider, so BulletSessionRegistry can return it as the
 * runtime factory whose create() yields the context's stored runtime.
 */
package com.bytedance.ies.bullet.builder;

import com.bytedance.ies.bullet.core.BulletRuntime;
import com.bytedance.ies.bullet.core.RuntimeProvider;

import kotlin.Metadata;

@Metadata
public final class ContextAdapter implements RuntimeProvider {

    public final BulletContextImpl bulletContext;

    @Override
    public BulletRuntime.RuntimeFactory getRuntimeFactory() {
        return this.bulletContext;
    }

    public ContextAdapter(BulletContextImpl bulletContext) {
        this.bulletContext = bulletContext;
    }
}

/*
 * Supplies the factory that creates BulletRuntime instances; BulletSessionRegistry stores these
 * per biz id.
 */
package com.bytedance.ies.bullet.core;

import kotlin.Metadata;

@Metadata
public interface RuntimeProvider {
    BulletRuntime.RuntimeFactory getRuntimeFactory();
}

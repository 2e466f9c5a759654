/*
 * Adds no members to BaseModule; it acts as a type tag only.
 */
package com.bytedance.ies.bullet.service.base.lifecycle;

import com.bytedance.ies.bullet.service.base.BaseModule;

import kotlin.Metadata;

@Metadata
public interface ContainerModule extends BaseModule {
}

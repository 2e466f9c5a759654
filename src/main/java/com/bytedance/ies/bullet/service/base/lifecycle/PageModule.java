/*
 * Adds no members to HookModule; it acts as a type tag only.
 */
package com.bytedance.ies.bullet.service.base.lifecycle;

import com.bytedance.ies.bullet.service.base.HookModule;

import kotlin.Metadata;

@Metadata
public interface PageModule extends HookModule {
}

package com.ss.android.ugc.sicily.bullet.api;

import kotlin.Metadata;

/**
 * Adds no members of its own beyond the type it extends.
 */
@Metadata
public interface IJSBridge extends com.bytedance.ies.bullet.service.base.b.a_2 {
}

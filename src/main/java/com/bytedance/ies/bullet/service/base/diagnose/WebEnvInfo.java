/*
 * Empty type with no fields or methods.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import kotlin.Metadata;

@Metadata
public final class WebEnvInfo {
}

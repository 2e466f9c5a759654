/*
 * Subclasses n without adding or overriding any members.
 */
package com.bytedance.ies.bullet.kit.web.defaults;

import com.bytedance.ies.bullet.service.base.web.n;

import kotlin.Metadata;

@Metadata
public class DefaultWebSettings extends n {
}

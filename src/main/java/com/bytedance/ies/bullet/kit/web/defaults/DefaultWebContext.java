/*
 * Extends r with one public delegate field of type f, which the constructor leaves null until a
 * caller assigns it.
 */
package com.bytedance.ies.bullet.kit.web.defaults;

import com.bytedance.ies.bullet.service.base.web.f;
import com.bytedance.ies.bullet.service.base.web.r;

import kotlin.Metadata;

@Metadata
public class DefaultWebContext extends r {
    public f delegate;
    public DefaultWebContext() {
        super();
    }
}

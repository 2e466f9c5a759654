/*
 * Describes a bridge by its access level, its name and whether it needs a callback, and lets it be
 * released; Tag is an empty marker type.
 */
package com.bytedance.ies.bullet.service.base.bridge;

import com.bytedance.ies.bullet.service.base.IBridgeBase;
import com.bytedance.ies.bullet.service.base.Releasable;

import kotlin.Metadata;

@Metadata
public interface BridgeDescriptor extends IBridgeBase, Releasable {
    @Metadata
    public interface Tag {
    }

    JsBridge.AccessType getAccess();

    String getName();

    boolean getNeedCallback();
}

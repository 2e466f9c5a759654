/*
 * Creates the parameter named "path", typed by the URI path token, whose Map functions use the
 * reserved "__PATH__" entry.
 */
package com.bytedance.ies.bullet.service.uri;

import com.bytedance.ies.bullet.service.params.BaseParam;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PathParam extends BaseParam<String> {
    public PathParam(String path) {
        super("path", UriTypeTokens.INSTANCE.getPathType(), path);
    }

    /**
     * When bit 1 of mask is set, the given path is discarded for null; the no-argument constructor
     * relies on this.
     */
    public PathParam(String path, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : path);
    }

    public PathParam() {
        this(null, 1, null);
    }
}

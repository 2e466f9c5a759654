/*
 * Builds host-scheme URIs on a Uri.Builder supplied by the caller. Its settings live in a
 * HostSchemeHelper, which getContainer exposes to AbstractUriBuilder.
 */
package com.bytedance.ies.bullet.service.schema.model.builder;

import android.net.Uri;

import com.bytedance.ies.bullet.service.base.host.HostType;
import com.bytedance.ies.bullet.service.schema.model.HostSchemeHelper;
import com.bytedance.ies.bullet.service.params.ParamContainer;
import com.bytedance.ies.bullet.service.uri.AbstractUriBuilder;

import kotlin.Metadata;

/**
 * host schema 专用的Builder
 */
@Metadata
public final class HostUriBuilder extends AbstractUriBuilder {

    @Override
    public ParamContainer getContainer() {
        return store;
    }

    public final HostSchemeHelper store;

    public HostUriBuilder(Uri.Builder builder) {
        super(builder);
        this.store = new HostSchemeHelper();
    }

    /**
     *  设置Host模块的基准Uri
     */
    public final HostUriBuilder withUri(Uri uri) {
        // Setting the value also marks the param as set, so later reads no longer fall back to its
        // default.
        this.store.uri.setValue(uri);
        return this;
    }

    public final HostUriBuilder withHost(HostType host) {
        // The host is stored as the enum constant's name() string, so renaming a HostType constant
        // changes the stored value.
        this.store.host.setValue(host.name());
        return this;
    }
}

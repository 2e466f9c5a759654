/*
 * Builds generic bullet URIs. A Uri.Builder with scheme and authority both set to bullet is handed
 * to AbstractUriBuilder. Chained with-calls store the base URI and the path list in the
 * BulletSchemeHelper, which getContainer exposes to the parent.
 */
package com.bytedance.ies.bullet.service.schema.model.builder;

import android.net.Uri;

import com.bytedance.ies.bullet.service.schema.model.BulletSchemeHelper;
import com.bytedance.ies.bullet.service.params.ParamContainer;
import com.bytedance.ies.bullet.service.uri.AbstractUriBuilder;

import java.util.List;

import kotlin.Metadata;

/**
 * 通用bullet schema Builder
 */
@Metadata
public final class BulletUriBuilder extends AbstractUriBuilder {

    public final BulletSchemeHelper config;

    @Override
    public ParamContainer getContainer() {
        return config;
    }

    public BulletUriBuilder() {
        super(new Uri.Builder().scheme("bullet").authority("bullet"));
        this.config = new BulletSchemeHelper();
    }

    public final BulletUriBuilder withUri(Uri baseUri) {
        // Each with-call only sets a param value and returns this, so the calls can be chained in
        // any order.
        this.config.uri.setValue(baseUri);
        return this;
    }

    public final BulletUriBuilder withPaths(List<String> paths) {
        this.config.paths.setValue(paths);
        return this;
    }

}

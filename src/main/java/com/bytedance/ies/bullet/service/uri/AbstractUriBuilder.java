/*
 * Base for param builders backed by an Android Uri.Builder: the constructor passes the builder to
 * BaseBuilder, and getBuilder fetches it back through resolve, keyed by class.
 */
package com.bytedance.ies.bullet.service.uri;

import android.net.Uri;

import com.bytedance.ies.bullet.service.params.BaseBuilder;
import com.bytedance.ies.bullet.service.params.ParamContainer;

import kotlin.Metadata;

@Metadata
public abstract class AbstractUriBuilder<T extends AbstractUriBuilder<T, S>, S extends ParamContainer> extends BaseBuilder<T, S, Uri.Builder> {
    public Uri.Builder getBuilder() {
        return resolve(Uri.Builder.class);
    }

    public AbstractUriBuilder(Uri.Builder uriBuilder) {
        super(uriBuilder);
    }
}

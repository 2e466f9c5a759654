package com.ss.android.ugc.aweme.im.sdk.relations.core.contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * The sources of a combined loader, in the order their contacts are listed.
 */
public final class LoaderChain<T> {
    public static final Builder BUILDER = new Builder();
    final List<BaseLoader<?, T>> loaders = new ArrayList<>();

    public LoaderChain<T> add(BaseLoader<?, T> loader) {
        loaders.add(loader);
        return this;
    }

    public static final class Builder {
        public LoaderChain create() {
            return new LoaderChain();
        }
    }
}

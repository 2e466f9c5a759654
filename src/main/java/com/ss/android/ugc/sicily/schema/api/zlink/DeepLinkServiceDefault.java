/*
 * Fallback IDeepLinkService that reports Class.class as both handler activity classes and returns
 * null as the deep-link init task.
 */
package com.ss.android.ugc.sicily.schema.api.zlink;

import com.ss.android.ugc.aweme.lego.LegoTypedTask;

import kotlin.Metadata;

@Metadata
public final class DeepLinkServiceDefault implements IDeepLinkService {
    @Override
    public Class<?> deepLinkHandlerActivityClass() {
        return Class.class;
    }

    @Override
    public Class<?> appLinkHandlerActivityClass() {
        return Class.class;
    }

    @Override
    public LegoTypedTask deeplinkInitTask() {
        return null;
    }
}

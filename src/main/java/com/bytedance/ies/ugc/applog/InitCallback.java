/*
 * Hook that initAppLog calls once, before installing the config listener.
 */
package com.bytedance.ies.ugc.applog;

import kotlin.Metadata;

@Metadata
public interface InitCallback {
    void onInitialized();
}

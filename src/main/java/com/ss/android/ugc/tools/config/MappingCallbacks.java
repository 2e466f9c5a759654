/*
 * Registration contract for three listeners, for main mapping, fallback mapping and stickers, each
 * of which accepts a ClassRegistry.
 */
package com.ss.android.ugc.tools.config;

import com.bytedance.creativex.model.mapping.ClassRegistry;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public interface MappingCallbacks {
    void setFallbackMappingListener(Function1<? super ClassRegistry, Unit> function1);

    void setMappingListener(Function1<? super ClassRegistry, Unit> function1);

    void setStickerListener(Function1<? super ClassRegistry, Unit> function1);
}

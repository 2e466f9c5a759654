/*
 * Owns the lazily created text sticker applier. init reads the Lazy, so EditorFactory builds and
 * configures the applier only on the first successful call. markInitialized sets a static flag the
 * first time it runs; later calls return without changing anything.
 */
package com.ss.android.ugc.sicily.publish.edit.setup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class EditorInitializer {
    public static final EditorInitializer INSTANCE = new EditorInitializer();
    public static final Lazy editorLazy = LazyKt.lazy(EditorFactory.INSTANCE);
    /**
     * Starts false and can only move from false to true, through markInitialized.
     */
    public static boolean initialized;

    public static ChangeQuickRedirect quickRedirect;

    private StickerApplier getEditor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60550);
        return (StickerApplier) (proxy.isSupported ? proxy.result : editorLazy.getValue());
    }

    public static final void init() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 60549).isSupported) {
            return;
        }
        INSTANCE.getEditor();
    }

    public static final void markInitialized() {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}

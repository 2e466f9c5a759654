/*
 * Stores the three listeners set through MappingCallbacks and invokes them when apply runs. The
 * setters only record the latest listener and replace any earlier one; nothing is invoked until
 * apply. ToolsRegistry.init calls apply at most once, so a listener set after that call is not
 * invoked by it.
 */
package com.ss.android.ugc.tools.config;

import com.bytedance.creativex.model.mapping.ClassRegistry;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.creativex.model.mapping.ClassRegistries;
import com.bytedance.creativex.model.mapping.LinkedClassRegistry;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class MappingListenerImpl implements MappingCallbacks {
    public static ChangeQuickRedirect patchRedirect;
    public Function1<? super ClassRegistry, Unit> fallbackMappingListener;
    public Function1<? super ClassRegistry, Unit> mappingListener;
    public Function1<? super ClassRegistry, Unit> stickerListener;

    @Override // com.ss.android.ugc.tools.config.MappingCallbacks
    public void setMappingListener(Function1<? super ClassRegistry, Unit> listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 70583).isSupported) {
            return;
        }
        this.mappingListener = listener;
    }

    @Override // com.ss.android.ugc.tools.config.MappingCallbacks
    public void setFallbackMappingListener(Function1<? super ClassRegistry, Unit> listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 70584).isSupported) {
            return;
        }
        this.fallbackMappingListener = listener;
    }

    @Override // com.ss.android.ugc.tools.config.MappingCallbacks
    public void setStickerListener(Function1<? super ClassRegistry, Unit> listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 70581).isSupported) {
            return;
        }
        this.stickerListener = listener;
    }

    public void apply() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 70582).isSupported) {
            return;
        }
        // An unset listener is skipped. The order is main, fallback, then sticker.
        Function1<? super ClassRegistry, Unit> function1 = this.mappingListener;
        if (function1 != null) {
            // createDefaultRegistry is called once for the main listener and once more for the
            // sticker listener.
            function1.invoke(ClassRegistries.createDefaultRegistry());
        }
        Function1<? super ClassRegistry, Unit> function12 = this.fallbackMappingListener;
        if (function12 != null) {
            // The fallback listener gets a newly made LinkedClassRegistry instead of the default
            // registry.
            function12.invoke(new LinkedClassRegistry());
        }
        Function1<? super ClassRegistry, Unit> function13 = this.stickerListener;
        if (function13 != null) {
            function13.invoke(ClassRegistries.createDefaultRegistry());
        }
    }
}

/*
 * Holds the process-wide configuration objects and the entry points that fill and apply them.
 * withConfig, withStyle, withUtils and withMapping each invoke their block at once on the matching
 * static holder. init then pushes everything out in the order config, style, utils, mapping. The
 * AtomicBoolean lets init run at most once, so changes made after the first init are not applied
 * by init.
 */
package com.ss.android.ugc.tools.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class ToolsRegistry {
    public static ChangeQuickRedirect patchRedirect;
    public static final ToolsConfig toolsConfig = new ToolsConfig();
    public static final StyleListenerImpl styleListener = new StyleListenerImpl();
    public static final ToolsUtilsModule utilsModule = new ToolsUtilsModule();
    public static final MappingListenerImpl mappingListener = new MappingListenerImpl();
    /**
     * Only the first init flips this from false to true. compareAndSet lets only one caller, even
     * across threads, run the apply steps.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final ToolsRegistry instance = new ToolsRegistry();

    // Applies the collected configuration only on the first call.
    public void init() {
        // initialized is set before any apply runs. If an apply throws, later init calls still
        // return early and nothing is retried.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 70573).isSupported || !initialized.compareAndSet(false, true)) {
            return;
        }
        toolsConfig.apply();
        styleListener.apply();
        utilsModule.apply();
        mappingListener.apply();
    }

    public static final void withConfig(Function1<? super ToolsConfigurable, Unit> block) {
        if (PatchProxy.proxy(new Object[]{block}, null, patchRedirect, true, 70577).isSupported) {
            return;
        }
        block.invoke(toolsConfig);
    }

    public static final void withStyle(Function1<? super StyleCallbacks, Unit> block) {
        if (PatchProxy.proxy(new Object[]{block}, null, patchRedirect, true, 70576).isSupported) {
            return;
        }
        block.invoke(styleListener);
    }

    /**
     * The block sees only the empty ToolsModule type, so it must cast to ToolsUtilsModule to reach
     * utilsHelper.
     */
    public static final void withUtils(Function1<? super ToolsModule, Unit> block) {
        if (PatchProxy.proxy(new Object[]{block}, null, patchRedirect, true, 70574).isSupported) {
            return;
        }
        block.invoke(utilsModule);
    }

    public static final void withMapping(Function1<? super MappingCallbacks, Unit> block) {
        if (PatchProxy.proxy(new Object[]{block}, null, patchRedirect, true, 70575).isSupported) {
            return;
        }
        block.invoke(mappingListener);
    }

    public static final void withRegistry(Function1<? super ToolsRegistry, Unit> block) {
        if (PatchProxy.proxy(new Object[]{block}, null, patchRedirect, true, 70578).isSupported) {
            return;
        }
        block.invoke(instance);
    }
}

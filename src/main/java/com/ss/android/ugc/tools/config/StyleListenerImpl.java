/*
 * Records the style settings given through StyleCallbacks and pushes them out when apply runs.
 * Each setter only overwrites its field. apply gives the typeface function to TypefaceManager as
 * its fallback factory and the TypefaceProvider as its provider. It then invokes the tools
 * callback with a ToolsOptions built by ToolsOptions.Companion.create.
 */
package com.ss.android.ugc.tools.config;

import android.graphics.Typeface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.ToolsOptions;
import com.ss.android.ugc.tools.view.style.TypefaceManager;
import com.ss.android.ugc.tools.view.style.TypefaceProvider;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata
public final class StyleListenerImpl implements StyleCallbacks {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the TypefaceProvider passed to setStyleConfig; apply installs it with
     * TypefaceManager.setProvider.
     */
    public TypefaceProvider styleConfig;
    public Function1<? super ToolsOptions, Unit> toolsCallback;
    /**
     * Holds the function passed to setTypefaceProvider. It is not a TypefaceProvider; apply
     * installs it as TypefaceManager's fallback factory.
     */
    public Function0<? extends Typeface> typefaceProvider;

    @Override // com.ss.android.ugc.tools.config.StyleCallbacks
    public void setTypefaceProvider(Function0<? extends Typeface> provider) {
        if (PatchProxy.proxy(new Object[]{provider}, this, patchRedirect, false, 70585).isSupported) {
            return;
        }
        this.typefaceProvider = provider;
    }

    @Override // com.ss.android.ugc.tools.config.StyleCallbacks
    public void setToolsCallback(Function1<? super ToolsOptions, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, patchRedirect, false, 70587).isSupported) {
            return;
        }
        this.toolsCallback = callback;
    }

    @Override // com.ss.android.ugc.tools.config.StyleCallbacks
    public void setStyleConfig(TypefaceProvider provider) {
        if (PatchProxy.proxy(new Object[]{provider}, this, patchRedirect, false, 70588).isSupported) {
            return;
        }
        this.styleConfig = provider;
    }

    public void apply() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 70586).isSupported) {
            return;
        }
        // A null field is skipped, so apply leaves TypefaceManager untouched for any setting that
        // was not given.
        Function0<? extends Typeface> function0 = this.typefaceProvider;
        if (function0 != null) {
            TypefaceManager.setFallbackFactory(function0);
        }
        TypefaceProvider typefaceProvider = this.styleConfig;
        if (typefaceProvider != null) {
            TypefaceManager.setProvider(typefaceProvider);
        }
        Function1<? super ToolsOptions, Unit> function1 = this.toolsCallback;
        if (function1 != null) {
            // The callback runs last, after both typeface settings are installed, and gets a fresh
            // create() result.
            function1.invoke(ToolsOptions.Companion.create());
        }
    }
}

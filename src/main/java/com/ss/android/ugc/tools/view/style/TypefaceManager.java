/*
 * Holds the process-wide typeface sources in static fields: a TypefaceProvider for lookups by id
 * or by name, and a factory for the default typeface. Both must be set through their setters
 * before lookups are made; until then the lookups return null instead of throwing. Each call reads
 * the current field value, so replacing the provider or the factory affects later calls, and
 * nothing is cached here.
 */
package com.ss.android.ugc.tools.view.style;

import android.graphics.Typeface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class TypefaceManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Every method is static, and none of them reads INSTANCE.
     */
    public static final TypefaceManager INSTANCE = new TypefaceManager();
    /**
     * Supplies the typeface that getDefaultTypeface returns; while this is null, that method
     * returns null.
     */
    public static kotlin.jvm.functions.Function0<? extends Typeface> fallbackFactory;
    public static TypefaceProvider provider;

    /**
     * Passing null clears the provider, after which the id and name lookups return null.
     */
    public static final void setProvider(TypefaceProvider provider2) {
        provider = provider2;
    }

    public static final void setFallbackFactory(kotlin.jvm.functions.Function0<? extends Typeface> factory) {
        if (PatchProxy.proxy(new Object[]{factory}, null, patchRedirect, true, 71739).isSupported) {
            return;
        }
        fallbackFactory = factory;
    }

    /**
     * Delegates to the provider's typefaceForResId. A null result from the provider is passed on
     * as it is, and TextStyleUtils does not replace it with the default typeface.
     */
    public static final Typeface getTypefaceForResId(int typefaceId) {
        Typeface typeface;
        Object[] args = {Integer.valueOf(typefaceId)};
        ChangeQuickRedirect redirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 71738);
        if (proxy.isSupported) {
            return (Typeface) proxy.result;
        }
        TypefaceProvider typefaceProvider = provider;
        if (typefaceProvider != null) {
            typeface = typefaceProvider.typefaceForResId(typefaceId);
        } else {
            typeface = null;
        }
        return typeface;
    }

    public static final Typeface getTypefaceForEnum(TypefaceName font) {
        Typeface typeface;
        Object[] args = {font};
        ChangeQuickRedirect redirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 71736);
        if (proxy.isSupported) {
            return (Typeface) proxy.result;
        }
        TypefaceProvider typefaceProvider = provider;
        if (typefaceProvider != null) {
            // font is only dereferenced once a provider is set, so a null font throws
            // NullPointerException only in that case.
            typeface = typefaceProvider.typefaceForName(font.getVALUE());
        } else {
            typeface = null;
        }
        return typeface;
    }

    public static final Typeface getTypefaceForName(String name) {
        Typeface typeface;
        Object[] args = {name};
        ChangeQuickRedirect redirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 71737);
        if (proxy.isSupported) {
            return (Typeface) proxy.result;
        }
        TypefaceProvider typefaceProvider = provider;
        if (typefaceProvider != null) {
            // Looks up by the raw name, the same provider call that getTypefaceForEnum makes with
            // font.getVALUE().
            typeface = typefaceProvider.typefaceForName(name);
        } else {
            typeface = null;
        }
        return typeface;
    }

    public static final Typeface getDefaultTypeface() {
        Typeface typeface;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 71740);
        if (proxy.isSupported) {
            return (Typeface) proxy.result;
        }
        // The factory is invoked on every call, and nothing here caches its result.
        kotlin.jvm.functions.Function0<? extends Typeface> factory = fallbackFactory;
        if (factory != null) {
            typeface = (Typeface) factory.invoke();
        } else {
            typeface = null;
        }
        return typeface;
    }
}

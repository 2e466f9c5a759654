/*
 * Keeps one shared registry of emoji codes and their drawable resources, built lazily from paired
 * resource arrays. Companion.getInstance returns that instance by reading lazyInstance, whose
 * initializer is Initializer.INSTANCE. getItems and getDrawable both call ensureLoaded first, so
 * whichever runs first fills itemsByName from the main and extra arrays, and fills items from the
 * main arrays only. Every method first calls PatchProxy.proxy, and when the result reports
 * isSupported it returns that result instead of running its own body.
 */
package com.ss.android.ugc.sicily.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.emoji.model.EmojiItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EmojiManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * SYNCHRONIZED mode means concurrent first calls to getInstance still build only one
     * EmojiManager.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, Initializer.INSTANCE);
    public final Context context;
    /**
     * Holds the main emoji set only, in resource order; extra codes can be resolved by name but
     * are not listed here, and getItems hands out this list itself.
     */
    public final List<EmojiItem> items;
    /**
     * Keyed by the full code string; when a code appears again in a later array, put replaces the
     * earlier entry's value, so getDrawable resolves to the last loaded drawable.
     */
    public final Map<String, EmojiItem> itemsByName;
    /**
     * Set before loading starts and read under the ensureLoaded lock, so loading runs at most once
     * per instance.
     */
    public boolean initialized;

    public EmojiManager() {
        this.context = AppInfo2.instance.getContext();
        this.itemsByName = new LinkedHashMap();
        this.items = new ArrayList();
    }

    public EmojiManager(DefaultConstructorMarker marker) {
        this();
    }

    public final Drawable getDrawable(Context context, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, this, changeQuickRedirect, false, 49977);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        ensureLoaded();
        // Unknown codes give null, which EmojiTextProcessor takes to mean the bracketed text is
        // not an emoji.
        if (!this.itemsByName.containsKey(str)) {
            return null;
        }
        EmojiItem emojiItem = this.itemsByName.get(str);
        if (emojiItem != null) {
            // Uses the application context from AppInfo2 when the caller passes no context.
            return androidx.core.content.ContextCompat.getDrawable(context == null ? this.context : context, emojiItem.iconRes);
        }
        return null;
    }

    public final List<EmojiItem> getItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49976);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ensureLoaded();
        return this.items;
    }

    /**
     * Synchronized on this instance, so a second thread calling getItems or getDrawable waits
     * until the first load has finished.
     */
    private final synchronized void ensureLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49978).isSupported) {
            return;
        }
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        // The main arrays feed both the map and the list; the extra arrays (false) feed only the
        // map.
        loadEmojis(R.array.emoji_codes, R.array.emoji_drawables, true);
        loadEmojis(R.array.emoji_extra_codes, R.array.emoji_extra_drawables, false);
    }

    private final void loadEmojis(int i, int i2, boolean z) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 49975).isSupported) {
            return;
        }
        Resources resources = this.context.getResources();
        String[] stringArray = resources.getStringArray(i);
        TypedArray obtainTypedArray = resources.obtainTypedArray(i2);
        // Codes and drawables are paired by index, so a length mismatch skips the whole pair of
        // arrays and registers none of its codes.
        if (stringArray.length != obtainTypedArray.length()) {
            obtainTypedArray.recycle();
            return;
        }
        int i3 = 0;
        for (String str : stringArray) {
            int i4 = i3 + 1;
            // An entry that is not a resource reference falls back to R.drawable.emoji_default
            // instead of failing.
            int resourceId = obtainTypedArray.getResourceId(i3, R.drawable.emoji_default);
            EmojiItem emojiItem = new EmojiItem(resourceId, str);
            this.itemsByName.put(str, emojiItem);
            if (z) {
                this.items.add(emojiItem);
            }
            i3 = i4;
        }
        // The TypedArray is recycled on both the mismatch path and the normal path, as the
        // framework expects for obtained typed arrays.
        obtainTypedArray.recycle();
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final EmojiManager getInstance() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49973);
            return proxy.isSupported ? (EmojiManager) proxy.result : (EmojiManager) EmojiManager.lazyInstance.getValue();
        }
    }
}

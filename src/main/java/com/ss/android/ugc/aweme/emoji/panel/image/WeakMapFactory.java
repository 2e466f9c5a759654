/*
 * Supplies an empty map from names to weakly held bitmaps for EmojiBitmapCache's weakCache Lazy.
 */
package com.ss.android.ugc.aweme.emoji.panel.image;

import android.graphics.Bitmap;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class WeakMapFactory extends Lambda<HashMap<String, WeakReference<Bitmap>>> implements Function0<HashMap<String, WeakReference<Bitmap>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared initializer. Each Lazy that is given it calls invoke once and gets its own map.
     */
    public static final WeakMapFactory INSTANCE = new WeakMapFactory();

    @Override
    public final HashMap<String, WeakReference<Bitmap>> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6242);
        // A WeakReference lets the garbage collector reclaim its bitmap, after which get on that
        // reference returns null. The HashMap itself has no locking.
        return proxy.isSupported ? (HashMap) proxy.result : new HashMap<>();
    }

    public WeakMapFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
}

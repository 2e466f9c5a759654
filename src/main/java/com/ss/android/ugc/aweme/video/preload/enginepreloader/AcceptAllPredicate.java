/*
 * A single-argument predicate over PlayItem that answers true for every item unless the patch
 * proxy supplies a result instead. The scheduler puts its shared INSTANCE on tasks it caches after
 * a successful preload.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AcceptAllPredicate extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no state, so this one shared object can be reused wherever the predicate is needed.
     */
    public static final AcceptAllPredicate INSTANCE = new AcceptAllPredicate();

    @Override
    public Object invoke(Object obj) {
        // Bridges the generic Function1 entry point to the typed overload; an argument that is not
        // a PlayItem throws ClassCastException at the cast.
        return invoke((PlayItem) obj);
    }

    public AcceptAllPredicate() {
        super(1);
    }

    public final boolean invoke(PlayItem playItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playItem}, this, changeQuickRedirect, false, 41339);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return true;
    }
}

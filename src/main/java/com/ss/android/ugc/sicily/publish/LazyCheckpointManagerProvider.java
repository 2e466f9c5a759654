/*
 * Factory for checkpointManagerLazy in PublishServiceImpl, the one Lazy there created with an
 * explicit LazyThreadSafetyMode.SYNCHRONIZED. getCheckpointManager returns its CheckPointManager
 * as a CheckPointCallback.
 */
package com.ss.android.ugc.sicily.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.draft.checkpoint.CheckPointManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LazyCheckpointManagerProvider extends Lambda<CheckPointManager> implements Function0<CheckPointManager> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LazyCheckpointManagerProvider INSTANCE = new LazyCheckpointManagerProvider();

    public LazyCheckpointManagerProvider() {
        // Arity 0 tells kotlin.jvm.internal.Lambda that invoke takes no arguments, matching
        // Function0.
        super(0);
    }

    @Override
    public final CheckPointManager invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54632);
        if (proxy.isSupported) {
            // A patched result replaces the new manager and must be a CheckPointManager, or the
            // cast throws ClassCastException.
            return (CheckPointManager) proxy.result;
        }
        return new CheckPointManager();
    }
}

/*
 * Flushes the user cache as a background Callable. UserManager.saveUserAsync queues the shared
 * INSTANCE right after writing a user into the cache, and any exception from flush is swallowed so
 * the task yields Unit.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class SaveUserTask<V> implements Callable<Unit> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no per-call state, so one shared instance serves every queued flush.
     */
    public static final SaveUserTask INSTANCE = new SaveUserTask();

    @Override
    public Unit call() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9793).isSupported) {
            return Unit.INSTANCE;
        }
        try {
            UserCache.Companion.getInstance().flush();
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}

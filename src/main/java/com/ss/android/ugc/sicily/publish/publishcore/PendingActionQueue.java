/*
 * Holds at most one pending Runnable and runs it when a dispatcher signals, unless a lock check
 * says to wait. The constructor registers one callback with each Dispatcher in the list, and each
 * callback calls runPendingAction with the lock respected. Callers set the action by assigning
 * pendingAction directly. runPendingAction takes the action and clears the field before running
 * it, so a stored action runs at most once. clearPendingAction discards it without running it.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class PendingActionQueue {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile, so an action assigned on one thread is visible to a dispatcher callback that runs
     * on another thread.
     */
    public volatile Runnable pendingAction;
    /**
     * While this returns true, the lock is held and runPendingAction does nothing unless
     * ignoreLock is set.
     */
    public final Function0<Boolean> lockChecker;

    public PendingActionQueue(List<? extends Dispatcher> list, Function0<Boolean> function0) {
        this.lockChecker = function0;
        for (Dispatcher dispatcher : list) {
            dispatcher.dispatch(new Function0<Unit>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Unit invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64120).isSupported) {
                        // Mask 1 marks ignoreLock as defaulted, so a dispatcher signal never
                        // bypasses the lock.
                        PendingActionQueue.runPendingAction$default(PendingActionQueue.this, false, 1, null);
                    }
                }
            });
        }
    }

    public final void runPendingAction(boolean ignoreLock) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(ignoreLock ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 64124).isSupported) {
            // Runs the pending action once, unless the lock is held and not ignored
            if (!this.lockChecker.invoke().booleanValue() || ignoreLock) {
                // The field is read and cleared before run(), so a repeated or re-entrant call
                // finds null and does not run the same action twice.
                Runnable runnable = this.pendingAction;
                this.pendingAction = null;
                if (runnable != null) {
                    PublishCacheManager.INSTANCE.logAutoRetry("invoke action run isIgnoreLock:".concat(String.valueOf(ignoreLock)));
                    runnable.run();
                }
            }
        }
    }

    public static void runPendingAction$default(PendingActionQueue pendingActionQueue, boolean z, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{pendingActionQueue, Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 64122).isSupported) {
            // Bit 0 of i means "use the default": i=1 forces false, and i=0 keeps the z passed in.
            z = (i & 1) != 0 ? false : z;
            pendingActionQueue.runPendingAction(z);
        }
    }

    /**
     * The action is dropped without running, and hasPendingAction is false afterwards.
     */
    public final void clearPendingAction() {
        this.pendingAction = null;
    }

    public final boolean hasPendingAction() {
        return this.pendingAction != null;
    }
}

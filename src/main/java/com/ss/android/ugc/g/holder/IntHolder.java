/*
 * Mutable int exposed as a ThreadCountProvider: getThreadCount() returns the current value
 * unchanged, and setValue stores a new value and then calls Nimble.start().
 */
package com.ss.android.ugc.g.holder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.executor.Nimble;
import com.ss.android.ugc.executor.ThreadCountProvider;

public class IntHolder implements ThreadCountProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public final void setValue(int value) {
        if (PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 45077).isSupported) {
            return;
        }
        // Nimble.start() runs even when the value is unchanged, so every setValue call triggers
        // it.
        if (this.value != value) {
            this.value = value;
        }
        Nimble.start();
    }

    @Override
    public final int getThreadCount() {
        return value;
    }
}

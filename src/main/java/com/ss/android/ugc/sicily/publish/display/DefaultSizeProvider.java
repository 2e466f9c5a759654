/*
 * Reports a width and height, 720 by 1280 by default, after a one-time initialization before the
 * first read. The sizes and the flag are static. Every instance shares them, so initialization
 * happens once per class, not once per object.
 */
package com.ss.android.ugc.sicily.publish.display;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicBoolean;

public class DefaultSizeProvider implements SizeProvider {
    public static ChangeQuickRedirect redirect;
    /**
     * These are mutable public statics, so assigning them changes what every instance returns.
     */
    public static int width = 720;
    public static int height = 1280;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public int getWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 64865);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        ensureInitialized();
        return width;
    }

    @Override
    public int getHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 64861);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        ensureInitialized();
        return height;
    }

    private void ensureInitialized() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 64864).isSupported) {
            return;
        }
        // Fast path: once the flag is set, no lock is taken.
        if (initialized.get()) {
            return;
        }
        // Inside the lock, compareAndSet lets only the first caller run initialize. The flag is
        // set before initialize starts.
        synchronized (initialized) {
            if (initialized.compareAndSet(false, true)) {
                initialize();
            }
        }
    }

    private void initialize() {
        // The default sizes are kept; nothing else is loaded here.
        PatchProxy.proxy(new Object[0], this, redirect, false, 64862);
    }
}

/*
 * Loads a native Cronet library by name through Librarian, and once a load succeeds, later calls
 * return without loading again. The success flag is volatile and static, so it is shared across
 * threads and instances.
 */
package com.ss.android.ugc.aweme.net.cronet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.librarian.Librarian;

import imsaas.com.ss.android.ugc.aweme.cronet.ICronetLoader;

public class CronetLoader implements ICronetLoader {

    public static ChangeQuickRedirect quickRedirect;
    public static volatile boolean loaded;

    public static void loadCronet(String soName) {
        if (PatchProxy.proxy(new Object[]{soName}, null, quickRedirect, true, 33188).isSupported) {
            return;
        }
        // Double-checked locking: the volatile flag lets callers skip the lock after a success,
        // and the second check inside the lock stops two threads that both saw false from loading
        // twice.
        if (!loaded) {
            synchronized (CronetLoader.class) {
                if(!loaded){
                    long start = System.currentTimeMillis();
                    try {
                        Librarian.loadLibrary(soName);
                        // The flag is set only after loadLibrary returns, so a throw leaves it
                        // false.
                        loaded = true;
                        String message = "load cronet so success\uff1a" + (System.currentTimeMillis() - start);
                    } catch (Throwable e) {
                        // a failed load is ignored; a later call tries again
                    }
                }
            }
        }
    }
}

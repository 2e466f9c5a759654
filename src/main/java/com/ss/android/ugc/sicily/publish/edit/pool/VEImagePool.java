/*
 * Process-wide pool of VEImageWrap objects, held in per-key FIFO lists inside a static HashMap.
 * prefill replaces a key's list with four fresh wraps. acquire takes the oldest wrap, or builds a
 * new one when the list is empty. release clears a wrap's flags and appends it to the list. drain
 * calls a() on each pooled image and empties the list. A key without a list gets an empty one on
 * first use, so acquire, release and drain never find a missing entry.
 */
package com.ss.android.ugc.sicily.publish.edit.pool;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.vesdk.y;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class VEImagePool {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final VEImagePool INSTANCE;
    /**
     * Maps each key to a FIFO list: poll removes from the head and offer appends to the tail.
     */
    public static final Map<String, LinkedList<VEImageWrap>> pools;

    public final VEImageWrap acquire(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this,
                changeQuickRedirect, false, 56279);
        if (result.isSupported) {
            return (VEImageWrap) result.result;
        }
        if (pools.get(key) == null) {
            pools.put(key, new LinkedList<>());
        }
        VEImageWrap poll = pools.get(key).poll();
        if (poll == null) {
            // For an empty pool, a wrap is built on demand, and mask bit 1 forces its
            // firstEnterLoad to false.
            return createWrap$default(this, false, 1, null);
        }
        return poll;
    }

    public static VEImageWrap createWrap$default(VEImagePool pool,
                                                 boolean firstEnterLoad, int mask, Object marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{
                pool, new Byte(firstEnterLoad ? (byte) 1 : (byte) 0),
                new Integer(mask), marker
        }, null,
                changeQuickRedirect,
                true, 56277);
        if (result.isSupported) {
            return (VEImageWrap) result.result;
        }
        // Bit 1 of mask overrides the passed flag with false; acquire always passes mask 1.
        if ((mask & 1) != 0) {
            firstEnterLoad = false;
        }
        return pool.createWrap(firstEnterLoad);
    }

    private final VEImageWrap createWrap(boolean firstEnterLoad) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{
                new Byte(firstEnterLoad ? (byte) 1 : (byte) 0)
        }, this,
                changeQuickRedirect, false, 56276);
        if (result.isSupported) {
            return (VEImageWrap) result.result;
        }
        // Every wrap gets its own new image, set up by the calls below with fixed arguments. The
        // wrap starts with firstUse set to true.
        y image = new y(null, null, null, 7, null);
        image.a(true);
        y.a(image, 1920, 1920, false, false, 12, null);
        image.c(true);
        image.b(false);
        return new VEImageWrap(image, true, firstEnterLoad);
    }

    public final void drain(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 56280).isSupported) {
            return;
        }
        if (pools.get(key) == null) {
            pools.put(key, new LinkedList<>());
        }
        LinkedList<VEImageWrap> linkedList = pools.get(key);
        if (linkedList == null) {
            linkedList = new LinkedList<>();
        }
        Iterator<VEImageWrap> it = linkedList.iterator();
        // a() is called on every pooled image before the list is emptied.
        while (it.hasNext()) {
            VEImageWrap next = it.next();
            next.veImage.a();
        }
        linkedList.clear();
    }

    /**
     * 预先创建 4 个，只有第一个标记为首次进入加载
     */
    public final void prefill(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 56275).isSupported) {
            return;
        }
        // Any existing list for the key is replaced, and its wraps are dropped without a() being
        // called on them.
        pools.put(key, new LinkedList<>());
        int count = 0;
        // The loop runs for count 0, 1, 2 and 3. The flagged wrap sits at the head, so acquire
        // hands it out first.
        do {
            boolean firstEnterLoad = true;
            if (count != 0) {
                firstEnterLoad = false;
            }
            VEImageWrap createWrap = createWrap(firstEnterLoad);
            LinkedList<VEImageWrap> linkedList = pools.get(key);
            linkedList.offer(createWrap);
            count++;
        } while (count <= 3);
    }

    public final boolean release(String key, VEImageWrap wrap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, wrap}, this,
                changeQuickRedirect, false, 56278);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Clearing both flags means a reused wrap never looks like a first use or a first-enter
        // load to the next caller.
        wrap.firstUse = false;
        wrap.firstEnterLoad = false;
        if (pools.get(key) == null) {
            pools.put(key, new LinkedList<>());
        }
        // LinkedList.offer always returns true and accepts duplicates, so a wrap released twice is
        // queued twice.
        return pools.get(key).offer(wrap);
    }

    static {
        VEImagePool pool = new VEImagePool();
        INSTANCE = pool;
        pools = new HashMap();
    }
}

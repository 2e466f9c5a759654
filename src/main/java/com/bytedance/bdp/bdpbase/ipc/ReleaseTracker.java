/*
 * Tracks objects handed out on behalf of remote receivers and tells each receiver which ids to
 * release once those objects are garbage collected. register wraps the target in a
 * PhantomReference bound to a shared queue and records its receiver, id and flag. Each later
 * register first drains that queue, so releases are reported on the next registration rather than
 * at collection time. One process-wide instance is reached through getInstance.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.os.RemoteException;
import android.util.Pair;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ReleaseTracker {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    /**
     * Holding each PhantomReference as a key keeps it reachable, which it must be in order to be
     * enqueued after its target is collected.
     */
    public final ConcurrentHashMap<PhantomReference<Object>, Triplet<RemoteReleaseReceiver, Long, Integer>> releaseRecords = new ConcurrentHashMap<>();

    public static class InstanceHolder {
        public static ReleaseTracker INSTANCE = new ReleaseTracker();
    }

    public static ReleaseTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ReleaseTracker() {
    }

    // Groups the records of collected objects by receiver and notifies each receiver once
    private void releaseCollected() {
        // Locking the queue keeps concurrent register calls from interleaving their drains and
        // notifications.
        synchronized (this.referenceQueue) {
            Map hashMap = new HashMap();
            while (true) {
                PhantomReference reference = (PhantomReference) this.referenceQueue.poll();
                if (reference == null) {
                    break;
                }
                Triplet record = this.releaseRecords.remove(reference);
                if (record != null) {
                    Pair pair = (Pair) hashMap.get(record.first);
                    if (pair == null) {
                        ArrayList idList = new ArrayList();
                        ArrayList flagList = new ArrayList();
                        pair = new Pair(idList, flagList);
                        hashMap.put(record.first, pair);
                    }
                    ((List) pair.first).add(record.second);
                    ((List) pair.second).add(record.third);
                }
            }
            // For example, if ids 5 and 7 of receiver A and id 9 of receiver B were collected, A
            // gets release([5, 7], its two flags) and B gets release([9], its flag). A
            // RemoteException from one receiver is printed, and the remaining receivers are still
            // notified.
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                Pair lists = (Pair) entry.getValue();
                if (!((List) lists.first).isEmpty()) {
                    try {
                        ((RemoteReleaseReceiver) entry.getKey()).release((List) lists.first, (List) lists.second);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void register(RemoteReleaseReceiver receiver, Object target, long id, int flag) {
        releaseCollected();
        this.releaseRecords.put(new PhantomReference<>(target, this.referenceQueue), Triplet.of(receiver, Long.valueOf(id), Integer.valueOf(flag)));
    }
}

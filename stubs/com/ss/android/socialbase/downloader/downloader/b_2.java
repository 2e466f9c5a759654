// Stand-in for the maker's socialbase downloader SDK (not available): the downloader. It runs no
// downloads of its own; b(id) marks the download of that id as cancelled; a, b and c(id, listener)
// keep the progress, complete and failed listeners of the download of that id.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.depend.z;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    public final Set<Integer> cancelledIds = ConcurrentHashMap.newKeySet();

    public final Map<Integer, z> progressListeners = new ConcurrentHashMap<>();
    public final Map<Integer, z> completeListeners = new ConcurrentHashMap<>();
    public final Map<Integer, z> failedListeners = new ConcurrentHashMap<>();

    public void b(int id) {
        cancelledIds.add(id);
    }

    public void a(int id, z listener) {
        progressListeners.put(id, listener);
    }

    public void b(int id, z listener) {
        completeListeners.put(id, listener);
    }

    public void c(int id, z listener) {
        failedListeners.put(id, listener);
    }
}

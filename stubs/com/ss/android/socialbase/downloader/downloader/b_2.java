// Stand-in for the maker's socialbase downloader SDK (not available): the downloader. It runs no
// downloads of its own; b(id) marks the download of that id as cancelled.
package com.ss.android.socialbase.downloader.downloader;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    public final Set<Integer> cancelledIds = ConcurrentHashMap.newKeySet();

    public void b(int id) {
        cancelledIds.add(id);
    }
}

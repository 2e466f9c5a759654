/*
 * Preloads upcoming items. For each item with at least one source, it builds a play address from
 * the item and its first source and hands it to the shared VideoPreloader. The orientation
 * argument is not read.
 */
package com.ss.android.ugc.aweme.simkit.impl.cache;

import com.ss.android.ugc.aweme.simkit.api.IPlayItem;
import com.ss.android.ugc.aweme.simkit.api.IPlayItemsCallback;
import com.ss.android.ugc.aweme.simkit.api.IVideoSourceInfo;
import com.ss.android.ugc.aweme.simkit.impl.SimModelConverter;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;

import java.util.List;

/**
 * Takes the items the app is about to show and preloads the first source of each.
 */
public class SimCacheManager implements IPlayItemsCallback {
    public static final SimCacheManager INSTANCE = new SimCacheManager();

    public static SimCacheManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void onItemsReady(List<IPlayItem> items, int orientation) {
        if (items == null) {
            return;
        }
        for (IPlayItem item : items) {
            // Null items and items with no sources are skipped without ending the loop, so one bad
            // entry doesn't stop the rest from preloading.
            List<IVideoSourceInfo> sources = item == null ? null : item.getSources();
            if (sources == null || sources.isEmpty()) {
                continue;
            }
            // Only the first source is preloaded; later sources are not.
            VideoPreloader.getInstance().preload(SimModelConverter.buildPlayAddr(item, sources.get(0)));
        }
    }
}

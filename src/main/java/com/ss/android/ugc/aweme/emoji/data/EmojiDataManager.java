package com.ss.android.ugc.aweme.emoji.data;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.ss.android.ugc.aweme.emoji.category.EmojiDataListener;
import com.ss.android.ugc.aweme.emoji.emojichoose.model.EmojiCategory;
import com.ss.android.ugc.aweme.emoji.emojichoose.model.EmojiPackage;
import com.ss.android.ugc.aweme.emoji.emojichoose.model.EmojiResourcesResponse;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.utils.EmojiService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import bolts.Task;

/**
 * The sticker packages of the user's emoji resources, each with its stickers, in the order the
 * server gives them. Package type 1 (the user's own stickers) is left to EmojiListManager. The
 * packages are fetched once, on first use; until the answer arrives the map is empty.
 */
public class EmojiDataManager {
    private static volatile EmojiDataManager instance;

    public volatile LinkedHashMap<EmojiCategory, List<EmojiModel>> categoryMap = new LinkedHashMap<>();
    /** Whether the packages' answer has arrived. */
    public volatile boolean loaded;
    public final List<EmojiDataListener> listeners = new CopyOnWriteArrayList<>();

    public static EmojiDataManager getInstance() {
        if (instance == null) {
            synchronized (EmojiDataManager.class) {
                if (instance == null) {
                    instance = new EmojiDataManager();
                    instance.loadPackages();
                }
            }
        }
        return instance;
    }

    private void loadPackages() {
        EmojiService.getInstance().getSelfEmojis().continueWith(task -> {
            EmojiResourcesResponse response = task.getResult();
            if (task.isFaulted() || response == null || response.status_code != 0 || CollectionUtils.isEmpty(response.getResources())) {
                return null;
            }
            LinkedHashMap<EmojiCategory, List<EmojiModel>> map = new LinkedHashMap<>();
            for (EmojiPackage pack : response.getResources()) {
                if (pack == null || pack.getPackageType() == 1 || CollectionUtils.isEmpty(pack.getStickers())) {
                    continue;
                }
                // The package's id and version are those its stickers carry.
                EmojiModel first = pack.getStickers().get(0);
                EmojiCategory category = new EmojiCategory();
                category.id = first.getResourcesId();
                category.version = first.getVersion();
                category.type = String.valueOf(pack.getPackageType());
                map.put(category, pack.getStickers());
            }
            categoryMap = map;
            loaded = true;
            Task.call(() -> {
                loadEmojis();
                return null;
            }, Task.UI_THREAD_EXECUTOR);
            return null;
        }, Task.BACKGROUND_EXECUTOR);
    }

    public void addListener(EmojiDataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(EmojiDataListener listener) {
        listeners.remove(listener);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Whether the user has sticker packages to show. */
    public boolean isEnabled() {
        return !categoryMap.isEmpty();
    }

    /** Hands the loaded packages to the listeners. */
    public void loadEmojis() {
        LinkedHashMap<EmojiCategory, List<EmojiModel>> map = categoryMap;
        for (EmojiDataListener listener : listeners) {
            listener.onEmojiMapLoaded(map);
        }
    }

    /**
     * Hands one package's stickers to the listeners; with reload set, the packages are fetched
     * again first when that package has none yet.
     */
    public void loadCategory(EmojiCategory category, boolean reload) {
        List<EmojiModel> emojis = categoryMap.get(category);
        if (reload && CollectionUtils.isEmpty(emojis)) {
            loadPackages();
            return;
        }
        for (EmojiDataListener listener : listeners) {
            listener.onEmojiGroupUpdated(category, emojis);
        }
    }

    /** Whether the package with this id is among the user's sticker packages. */
    public boolean isPackageAvailable(long packageId) {
        for (EmojiCategory category : categoryMap.keySet()) {
            if (category.getId() == packageId) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Builds the ordered list of emojis for the notification grid from up to three sources and keeps
 * only names the emoji resource provider can draw. getEmojis asks collectEmojis for the wanted
 * count. collectEmojis first takes mapped emojis from getMappedEmojis, which serves them from the
 * shared cachedEmojis list when shouldUseCache allows, and then tops up from entry items chosen by
 * getEntryEmojis. A fixed list of eight default names fills any remaining places. Every candidate
 * name passes through createEmoji, which drops names without a drawable. The singleton INSTANCE
 * and the static cache are shared by all callers.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emoji;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.emoji.map.EmojiMapping;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.panel.EmojiResourceProviderImpl;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImNotificationEntriesHolder;
import com.ss.android.ugc.aweme.im.sdk.abtest.NotificationEntryCache;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.qos.AirConfigHolder;
import com.ss.android.ugc.aweme.im.service.qos.SpecialLevel;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

/**
 * Collects the emojis offered in the notification emoji grid.
 */
@Metadata
public final class EmojiResManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final EmojiResManager INSTANCE = new EmojiResManager();

    /**
     * Grows with each non-empty mapped lookup. It is returned as it stands whenever it holds
     * anything and shouldUseCache is true.
     */
    public static final CopyOnWriteArrayList<EmojiModel> cachedEmojis = new CopyOnWriteArrayList<>();

    /**
     * i is the wanted count, for example 8 from the grid. The result holds at most i emojis; it
     * holds fewer only when the sources and defaults together cannot supply that many.
     */
    public final List<EmojiModel> getEmojis(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 24728);
        if (result.isSupported) {
            return (List<EmojiModel>) result.result;
        }
        // Mask 2 leaves the exclusion list null, and true selects the primary entry source. The
        // copy is mutable so defaults can be appended to it.
        List<EmojiModel> collectEmojis = CollectionsKt.toMutableList((Collection) collectEmojisDefault(this, i, null, true, 2, null));
        // EmojiModel has no equals, so a default is matched to a collected emoji by display name.
        Set<String> names = new LinkedHashSet<>();
        for (EmojiModel emoji : collectEmojis) {
            names.add(emoji.getDisplayName());
        }
        // Defaults go after the collected emojis, and only when their name is new. Example with i
        // = 8: 3 collected, plus 8 defaults of which one repeats a collected name and one has no
        // drawable, gives 3 + 6 = 9, cut to the first 8 below.
        for (EmojiModel emoji : createEmojis(getDefaultEmojiNames())) {
            if (names.add(emoji.getDisplayName())) {
                collectEmojis.add(emoji);
            }
        }
        // A short list is logged but still returned.
        if (collectEmojis.size() < i) {
            ImLog.logError("AwemeEmojiResManager", "error happen,no " + i + " emojis");
        }
        // Both branches return a copy rather than the working list, keeping the first i entries in
        // collected order.
        return collectEmojis.size() >= i ? CollectionsKt.toList(collectEmojis).subList(0, i) : CollectionsKt.toList(collectEmojis);
    }

    /**
     * Entry items used when collectEmojis gets true, as it does from getEmojis.
     */
    private EmojiItem[] getPrimaryEntries() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24726);
        if (result.isSupported) {
            return (EmojiItem[]) result.result;
        }
        return ImNotificationEntriesHolder.instance.getEntries();
    }

    /**
     * Entry items used when the flag is false.
     */
    private EmojiItem[] getFallbackEntries() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24727);
        if (result.isSupported) {
            return (EmojiItem[]) result.result;
        }
        return NotificationEntryCache.INSTANCE.fetchEntries();
    }

    /**
     * True when the special level is set or both the recent and sticker modes equal 1. Otherwise a
     * non-empty cache is ignored and the lookup runs again.
     */
    private boolean shouldUseCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24723);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean specialLevel = SpecialLevel.INSTANCE.isSpecialLevel();
        boolean bothModesOn = AirConfigHolder.INSTANCE.getConfig().recentMode == 1 && AirConfigHolder.INSTANCE.getConfig().stickerMode == 1;
        return specialLevel || bothModesOn;
    }

    /**
     * Eight fixed names, in the order they are appended to the grid. A fresh list is built on each
     * call, so callers may change it.
     */
    private List<String> getDefaultEmojiNames() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24721);
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        List<String> arrayList = new ArrayList<>();
        arrayList.add("[惊喜]");
        arrayList.add("[灵机一动]");
        arrayList.add("[笑哭]");
        arrayList.add("[泣不成声]");
        arrayList.add("[鼓掌]");
        arrayList.add("[爱心]");
        arrayList.add("[666]");
        arrayList.add("[赞]");
        return arrayList;
    }

    /**
     * Returns null when the provider has no drawable for the name, so a missing resource removes
     * the emoji instead of leaving an empty cell. The model carries only its display name.
     */
    private EmojiModel createEmoji(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 24730);
        if (result.isSupported) {
            return (EmojiModel) result.result;
        }
        Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
        if (EmojiResourceProviderImpl.getInstance(applicationContext).getEmojiDrawable(applicationContext, str) == null) {
            return null;
        }
        EmojiModel emojiModel = new EmojiModel();
        emojiModel.setDisplayName(str);
        return emojiModel;
    }

    /**
     * Keeps input order and skips names that createEmoji rejects, so the result can be shorter
     * than the input.
     */
    private List<EmojiModel> createEmojis(List<String> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 24724);
        if (result.isSupported) {
            return (List<EmojiModel>) result.result;
        }
        List<EmojiModel> arrayList = new ArrayList<>();
        for (String str : list) {
            EmojiModel emoji = createEmoji(str);
            if (emoji != null) {
                arrayList.add(emoji);
            }
        }
        return arrayList;
    }

    private List<EmojiModel> getMappedEmojis(int i, List<String> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), list}, this, changeQuickRedirect, false, 24733);
        if (result.isSupported) {
            return (List<EmojiModel>) result.result;
        }
        ArrayList<EmojiModel> arrayList = new ArrayList<>();
        // The cache itself is returned, not a copy, and the count i is not applied to it.
        if (!cachedEmojis.isEmpty() && shouldUseCache()) {
            return cachedEmojis;
        }
        String[] keys = getMappedKeys();
        if (keys != null) {
            com.google.common.collect.BiMap<String, String> mapping = ServiceLocator.getInstance().get(EmojiMapping.class).getMapping();
            for (String key : keys) {
                String str2 = mapping.get(key);
                // A mapped name is skipped when it appears in the exclusion list; a null list
                // excludes nothing.
                if (str2 != null && !(list != null ? list : new ArrayList<String>()).contains(str2)) {
                    EmojiModel emoji = INSTANCE.createEmoji(str2);
                    if (emoji != null) {
                        arrayList.add(emoji);
                    }
                }
                // Checked after each key, so the loop stops as soon as i emojis are built.
                if (arrayList.size() == i) {
                    break;
                }
            }
        }
        // Empty results are not cached, so the cache check above keeps failing until a lookup
        // yields something.
        if (!arrayList.isEmpty()) {
            cachedEmojis.addAll(arrayList);
        }
        return arrayList;
    }

    /**
     * Returns null for a non-positive count or when the chosen source has no items. Otherwise it
     * returns up to i emojis, in entry order, built from items whose name is set and drawable.
     */
    private List<EmojiModel> getEntryEmojis(int i, boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24722);
        if (result.isSupported) {
            return (List<EmojiModel>) result.result;
        }
        List<EmojiModel> arrayList = null;
        if (i <= 0) {
            return null;
        }
        EmojiItem[] entries;
        if (z) {
            entries = getPrimaryEntries();
        } else {
            entries = getFallbackEntries();
        }
        if (entries != null && entries.length != 0) {
            arrayList = new ArrayList<>();
            for (EmojiItem emojiItem : entries) {
                String str = emojiItem.name;
                if (str != null) {
                    EmojiModel emoji = INSTANCE.createEmoji(str);
                    if (emoji != null) {
                        arrayList.add(emoji);
                    }
                }
                // Returns early once i emojis are built; the remaining entries are not examined.
                if (arrayList.size() == i) {
                    return arrayList;
                }
            }
            return arrayList;
        }
        return arrayList;
    }

    private List<EmojiModel> collectEmojis(int i, List<String> unRecentList, boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), unRecentList, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24725);
        if (result.isSupported) {
            return (List<EmojiModel>) result.result;
        }
        // Keeps insertion order, so mapped emojis come before entry emojis.
        Set<EmojiModel> set = new LinkedHashSet<>();
        List<EmojiModel> emojis = getMappedEmojis(i, unRecentList);
        if (!emojis.isEmpty()) {
            set.addAll(emojis);
        }
        if (set.size() >= i) {
            return CollectionsKt.toList(set).subList(0, i);
        }
        // Only the shortfall is requested. Example with i = 8: with no mapped emojis,
        // getEntryEmojis is asked for 8 - 0 = 8; with 5 mapped emojis it is asked for 3.
        List<EmojiModel> entryEmojis = getEntryEmojis(i - set.size(), z);
        if (entryEmojis != null && !entryEmojis.isEmpty()) {
            set.addAll(entryEmojis);
        }
        // Cut again to i in case the two sources together exceed it.
        if (set.size() >= i) {
            return CollectionsKt.toList(set).subList(0, i);
        }
        return CollectionsKt.toList(set);
    }

    // Bit 2 of the mask means the list argument takes its default, null.
    public static List collectEmojisDefault(EmojiResManager emojiResManager, int i, List list, boolean z, int mask, Object marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiResManager, Integer.valueOf(i), list,
                Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(mask), marker}, null, changeQuickRedirect, true, 24732);
        if (result.isSupported) {
            return (List) result.result;
        }
        // With mask 2, as getEmojis passes it, the list is always null.
        return emojiResManager.collectEmojis(i, (mask & 2) != 0 ? null : list, z);
    }

    // No keys are provided, so the mapping lookup in getMappedEmojis is skipped.
    private String[] getMappedKeys() {
        return null;
    }
}

/*
 * Keeps a per-user list of recently sent emoji strings, stored as JSON in a KeyValueStore under a
 * key that ends with the current user id. ensureRecentList loads that list on first use and again
 * whenever the user id changes. addRecentEmoji edits the list in memory and sets a dirty flag, and
 * only saveIfDirty writes it back. Default emojis are read once from a string array resource and
 * pad short recent lists in getRecentEmojisLimit, while the static getRecentEmojis returns only
 * the defaults.
 */
package com.ss.android.ugc.aweme.emoji.recent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.app.KeyValueStore;
import com.ss.android.ugc.aweme.emoji.R;
import com.ss.android.ugc.aweme.emoji.utils.EmojiAccount;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Caches the recently sent emojis in a key-value store; a default set of emojis fills in when needed.
 */
public final class RecentEmojiCache {
    public static final RecentEmojiCache INSTANCE = new RecentEmojiCache();
    public static final Gson gson = new Gson();
    /**
     * The TypeToken keeps the LinkedList<String> element type, so Gson reads stored JSON back as
     * that list type.
     */
    public static final Type recentListType = new TypeToken<LinkedList<String>>() {}.getType();
    /**
     * Computed on the first getValue by DefaultEmojiList, with no synchronization for concurrent
     * first calls.
     */
    public static final Lazy defaultEmojis = LazyKt.lazy(LazyThreadSafetyMode.NONE, DefaultEmojiList.INSTANCE);
    /**
     * Set by each addRecentEmoji and cleared only after saveIfDirty writes.
     */
    public static final AtomicBoolean dirty = new AtomicBoolean(false);
    /**
     * The user id that the loaded list belongs to; it also ends the storage key.
     */
    public static String cacheKeySuffix;
    public static LinkedList<String> recentEmojis;

    public static ChangeQuickRedirect changeQuickRedirect;

    private final KeyValueStore<String> getStorage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6126);
        if (result.isSupported) {
            return (KeyValueStore<String>) result.result;
        }
        // A new store is made on each call, so it always uses the key for the current
        // cacheKeySuffix.
        return new KeyValueStore<>(getStorageKey(), "");
    }

    private final String getStorageKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6120);
        if (result.isSupported) {
            return (String) result.result;
        }

        return "mini_emoji_panel_list_string" + cacheKeySuffix;
    }

    private final LinkedList<String> ensureRecentList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6121);
        if (result.isSupported) {
            return (LinkedList<String>) result.result;
        }
        // reload whenever the storage key suffix changes
        if (recentEmojis == null || cacheKeySuffix == null || !Intrinsics.areEqual(cacheKeySuffix, EmojiAccount.getCurrentUserId())) {
            // The suffix is updated before loading because getStorageKey reads it to pick the
            // user's entry.
            cacheKeySuffix = EmojiAccount.getCurrentUserId().toString();
            loadFromStorage();
        }
        return recentEmojis;
    }

    private final void loadFromStorage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6127).isSupported) {
            return;
        }
        String json = getStorage().getValue();
        LinkedList<String> ll;
        try {
            // Missing, empty or unparseable JSON all yield an empty list rather than an error.
            ll = json == null || json.length() == 0 ? new LinkedList<String>()
                    : gson.fromJson(json, recentListType);
        } catch (Exception e) {
            ll = new LinkedList<String>();
        }

        recentEmojis = ll;
    }

    public final void saveIfDirty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6128).isSupported) {
            return;
        }

        if (!dirty.get()) {
            return;
        }

        // The flag is cleared only after the write, so a failing setValue leaves it set for the
        // next call.
        getStorage().setValue(gson.toJson(recentEmojis, recentListType));
        dirty.set(false);
    }

    /**
     * returns the default set of emojis.
     */
    public static final List<String> getRecentEmojis() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6125);
        if (result.isSupported) {
            return (List<String>) result.result;
        }

        return INSTANCE.getDefaultEmojis();
    }

    /**
     * returns up to {@code cnt} recently sent emojis, padded with default emojis when fewer were sent.
     * the default emojis are returned when recent emojis are not available.
     */
    public final List<String> getRecentEmojisLimit(int cnt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cnt}, this, changeQuickRedirect, false, 6130);
        if (result.isSupported) {
            return (List<String>) result.result;
        }

        // With recent emojis turned off, the whole default list is returned whatever cnt is.
        if (!EmojiAccount.isRecentEnabled()) {
            return getDefaultEmojis();
        }

        if (ensureRecentList().size() >= cnt) {
            // Newest first, since addRecentEmoji puts each sent emoji at the head.
            return CollectionsKt.take(ensureRecentList(), cnt);
        }

        LinkedList<String> recent = ensureRecentList();
        List<String> res = new ArrayList<>(recent);
        int idx = 0;

        // Padding: idx advances only on a duplicate, so each new default is added on one pass and
        // skipped on the next. Example: with recent [a], defaults [a, b, c] and cnt 3, a is
        // already present, then b is added, then c, giving [a, b, c].
        while (res.size() < cnt && idx < cnt && idx < getDefaultEmojis().size()) {
            String item = getDefaultEmojis().get(idx);
            if (!res.contains(item)) {
                res.add(item);
            } else {
                idx++;
            }
        }

        return res;
    }

    public final void addRecentEmoji(String item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 6129).isSupported) {
            return;
        }
        // The flag is set before the edit, so even repeating the head emoji marks the list for
        // saving.
        dirty.set(true);

        // A known emoji moves to the front without changing the size; only a new one can push the
        // oldest out past eight.
        if (ensureRecentList().contains(item)) {
            ensureRecentList().remove(item);
            ensureRecentList().addFirst(item);
        } else {
            ensureRecentList().addFirst(item);

            if (ensureRecentList().size() > 8) {
                ensureRecentList().removeLast();
            }
        }
    }

    /**
     * default emojis, loaded lazily from a string array resource
     */
    private final List<String> getDefaultEmojis() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6123);
        return (List<String>) (result.isSupported ? result.result : defaultEmojis.getValue());
    }

    public static final class DefaultEmojiList extends Lambda<List<? extends String>>
            implements Function0<List<? extends String>> {
        public static final DefaultEmojiList INSTANCE = new DefaultEmojiList();

        public static ChangeQuickRedirect changeQuickRedirect;
        public DefaultEmojiList() {
            super(0);
        }

        @Override
        public final List<String> invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6119);
            if (result.isSupported) {
                return (List<String>) result.result;
            }
            // Read through the application context, so no caller context is needed; the lazy
            // holder keeps the list after the first read.
            return ArraysKt.toList(AppContextManager.INSTANCE.getApplicationContext().getResources()
                    .getStringArray(R.array.im_recent_default_emoji));
        }
    }
}

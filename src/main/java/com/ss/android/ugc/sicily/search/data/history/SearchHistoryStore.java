/*
 * Keeps a most-recent-first search history of up to ten words per user in shared preferences. The
 * histories of all users sit in one map from user key to word list. That map is serialized to JSON
 * and nested as a string inside a wrapper with type and value fields, stored under search_history.
 * addSearchHistory decodes the wrapper, updates the current user's list and writes everything back
 * through saveHistory.
 */
package com.ss.android.ugc.sicily.search.data.history;

import android.content.SharedPreferences;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

@Metadata
public final class SearchHistoryStore {
    public static final SearchHistoryStore instance = new SearchHistoryStore();
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Logged-in users are keyed by uid and logged-out use by device ID, so each account and the
     * anonymous device get separate lists.
     */
    private final String currentUserKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65839);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (AccountProxy2.shared.isLogin()) {
            return AccountProxy2.shared.currentUid();
        }
        return ApplogDelegate.INSTANCE.getDeviceID();
    }

    private final void loadHistory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65838).isSupported) {
            return;
        }
        // The value read here is not used
        AppInfo2.instance.getContext().getSharedPreferences("xbridge-storage", 0).getString("SEARCH_HISTORY_KEY_NAME", "");
    }

    public final void addSearchHistory(String word) {
        if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 65837).isSupported || StringsKt.isBlank(word)) {
            return;
        }
        loadHistory();
        SharedPreferences preferences = AppInfo2.instance.getContext().getSharedPreferences("xbridge-storage", 0);
        String storedJson = preferences.getString("search_history", "");
        // With nothing stored yet, a new map holding only this user's one-word list is written.
        if (storedJson == null || storedJson.length() == 0) {
            HashMap<String, ArrayList<String>> historyMap = new HashMap<>();
            String userKey = currentUserKey();
            ArrayList<String> history = new ArrayList<>();
            history.add(word);
            historyMap.put(userKey, history);
            saveHistory(preferences, historyMap);
            return;
        }
        HashMap wrapper = JsonUtils.INSTANCE.fromJson(storedJson, HashMap.class);
        // String.valueOf turns a missing value key into the text null, so only an empty value
        // takes this branch. That branch rewrites storage with just this user's entry.
        if (wrapper == null || String.valueOf(wrapper.get("value")).length() == 0) {
            HashMap<String, ArrayList<String>> historyMap = new HashMap<>();
            String userKey = currentUserKey();
            ArrayList<String> history = new ArrayList<>();
            history.add(word);
            historyMap.put(userKey, history);
            saveHistory(preferences, historyMap);
        } else {
            // The type token lets the parser rebuild the map with list values, and a null result
            // falls back to an empty map.
            Object parsed = JsonUtils.INSTANCE.fromJson(String.valueOf(wrapper.get("value")), new SearchHistoryTypeToken().getType());
            HashMap historyMap = (HashMap) parsed;
            if (historyMap == null) {
                historyMap = new HashMap();
            }
            String userKey = currentUserKey();
            Object userHistory = historyMap.get(userKey);
            if (userHistory == null) {
                userHistory = new ArrayList();
                historyMap.put(userKey, userHistory);
            }
            ArrayList history = (ArrayList) userHistory;
            // A repeated word moves to the front without growing the list. A new word added to a
            // list of ten first drops the last entry. For example, adding c to [a, b, c] gives [c,
            // a, b], and adding k to a through j gives k followed by a through i.
            if (history.contains(word)) {
                history.remove(word);
            } else if (history.size() >= 10) {
                CollectionsKt.removeLast(history);
            }
            history.add(0, word);
            saveHistory(preferences, historyMap);
        }
    }

    /**
     * Writes the whole map as the value string of a new wrapper using apply, which updates
     * preferences in memory at once and saves to disk later. A null serialization is stored as an
     * empty value, which the next add treats as no history.
     */
    private final void saveHistory(SharedPreferences preferences, HashMap<String, ArrayList<String>> historyMap) {
        if (PatchProxy.proxy(new Object[]{preferences, historyMap}, this, changeQuickRedirect, false, 65840).isSupported) {
            return;
        }
        HashMap wrapper = new HashMap();
        wrapper.put("type", "Map");
        String valueJson = JsonUtils.INSTANCE.toJson(historyMap);
        if (valueJson == null) {
            valueJson = "";
        }
        wrapper.put("value", valueJson);
        String wrapperJson = JsonUtils.INSTANCE.toJson(wrapper);
        preferences.edit().putString("search_history", wrapperJson).apply();
    }
}

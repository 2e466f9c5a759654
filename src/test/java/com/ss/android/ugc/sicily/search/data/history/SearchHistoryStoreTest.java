/*
 * Checks the ordering, deduplication and cap of SearchHistoryStore by reading its saved form back
 * from SharedPreferences instead of through the store's own getters.
 */
package com.ss.android.ugc.sicily.search.data.history;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.ss.android.ugc.sicily.app.AppInfo2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The search screen's recent words: newest first, a repeated word moves to the front, at most ten.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryStoreTest {
    /**
     * The saved value is nested: a JSON wrapper whose "value" field is itself a JSON string
     * mapping a user key to the word array. With nothing stored, the "" default makes the
     * JSONObject constructor throw.
     */
    private static List<String> storedWords() throws Exception {
        SharedPreferences preferences = AppInfo2.instance.getContext().getSharedPreferences("xbridge-storage", 0);
        JSONObject wrapper = new JSONObject(preferences.getString("search_history", ""));
        JSONObject byUser = new JSONObject(wrapper.getString("value"));
        Iterator<String> users = byUser.keys();
        // Only the first user key is read, so one signed-in user is assumed.
        JSONArray words = byUser.getJSONArray(users.next());
        List<String> list = new ArrayList<>();
        for (int i = 0; i < words.length(); i++) {
            list.add(words.getString(i));
        }
        return list;
    }

    @Test
    public void keepsTheNewestTenWordsWithoutRepeats() throws Exception {
        SearchHistoryStore store = SearchHistoryStore.instance;
        store.addSearchHistory("cats");
        store.addSearchHistory("dogs");
        // Trace: cats, then dogs, then cats again gives [cats, dogs], with the repeat moved to the
        // front and not duplicated.
        store.addSearchHistory("cats");
        assertEquals(List.of("cats", "dogs"), storedWords());

        // Ten more words would make twelve, word9 down to word0 then cats and dogs. The cap keeps
        // the newest ten, so cats and dogs drop off.
        for (int i = 0; i < 10; i++) {
            store.addSearchHistory("word" + i);
        }
        List<String> words = storedWords();
        assertEquals(10, words.size());
        assertEquals("word9", words.get(0));
        assertEquals("word0", words.get(9));
    }
}

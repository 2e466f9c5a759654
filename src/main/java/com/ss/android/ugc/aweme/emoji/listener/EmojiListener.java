/*
 * Receives the results of emoji list work (full refreshes, loads, single additions and collect
 * syncs), each with the current list and, for outcomes, a success flag and server message.
 */
package com.ss.android.ugc.aweme.emoji.listener;

import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

import java.util.List;

public interface EmojiListener {
    void onEmojiAdded(List<EmojiModel> emojis, EmojiModel addedEmoji, boolean suc, String statusMsg);

    void onListUpdated(List<EmojiModel> emojis);

    void onLoadResult(List<EmojiModel> emojis, boolean suc, String statusMsg);

    void onSyncResult(List<EmojiModel> emojis, boolean suc, String statusMsg);
}

/*
 * Callback that receives a list of names once they have been loaded.
 */
package com.ss.android.ugc.aweme.emoji.panel;

import java.util.List;

public interface EmojiNamesListener {
    void onNamesLoaded(List<String> names);
}

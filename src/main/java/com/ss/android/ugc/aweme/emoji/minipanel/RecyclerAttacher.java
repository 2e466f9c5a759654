/*
 * Declares one callback that receives a RecyclerView; EmojiPanel constructors take one.
 */
package com.ss.android.ugc.aweme.emoji.minipanel;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerAttacher {

    void attachRecyclerView(final RecyclerView recyclerView);
}

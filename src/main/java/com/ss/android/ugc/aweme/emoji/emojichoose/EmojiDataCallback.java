package com.ss.android.ugc.aweme.emoji.emojichoose;

import kotlin.Metadata;

@Metadata
public interface EmojiDataCallback {
    void onDataReady();
}

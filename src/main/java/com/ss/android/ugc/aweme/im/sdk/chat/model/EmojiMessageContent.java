package com.ss.android.ugc.aweme.im.sdk.chat.model;

import java.util.List;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

/** A hello message offering emojis: the greeting, the sender's nickname and the emojis. */
public class EmojiMessageContent extends BaseContent {
    public String helloText;
    public String nickname;
    public List<EmojiModel> emoji;
    public List<EmojiModel> jokerEmojis;

    public String getHelloText() {
        return this.helloText;
    }

    public String getNickname() {
        return this.nickname;
    }

    public List<EmojiModel> getEmoji() {
        return this.emoji;
    }

    public List<EmojiModel> getJokerEmojis() {
        return this.jokerEmojis;
    }
}

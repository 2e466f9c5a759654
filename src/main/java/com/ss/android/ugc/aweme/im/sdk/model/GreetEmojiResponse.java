package com.ss.android.ugc.aweme.im.sdk.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

import java.util.List;

/**
 * The greeting emojis offered in a chat; the list is null when the key is absent.
 */
public class GreetEmojiResponse extends BaseResponse {
    @SerializedName("emoji_list")
    public List<EmojiModel> emojiList;

    public List<EmojiModel> getEmojiList() {
        return emojiList;
    }
}

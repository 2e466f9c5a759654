package com.ss.android.ugc.aweme.emoji.emojichoose.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

import java.util.List;

/**
 * The answer to collecting or adding emojis: the emojis the server now holds for them.
 */
public class EmojiCollectResponse extends BaseResponse {
    @SerializedName("emojis")
    public List<EmojiModel> emojis;
}

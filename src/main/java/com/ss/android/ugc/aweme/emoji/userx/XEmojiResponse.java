package com.ss.android.ugc.aweme.emoji.userx;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

/**
 * The user's X-emojis as the server answers them: the emojis, the tab icon and their total.
 */
public class XEmojiResponse extends BaseResponse {
    @SerializedName("user_xmojis")
    public List<XmojiEmoji> allXEmojis;
    @SerializedName("icon")
    public UserXEmojiIcon tabIcon;
    @SerializedName("total_count")
    public long totalCount;
}

/*
 * Gson-mapped trending emoji response; parseResponse checks its status_code, takes the stickers
 * from emoticon_data and copies log_pb onto each model.
 */
package com.ss.android.ugc.aweme.emoji.page.trending;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

public final class EmojiResponse extends BaseResponse
{
    @SerializedName("emoticon_data")
    public EmojiListResponse emoticonData;
    @SerializedName("log_pb")
    public LogPbBean logPb;
}

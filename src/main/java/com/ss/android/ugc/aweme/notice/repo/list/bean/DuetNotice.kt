/*
 * Models a duet notice as the sending user, the receiving user and the related aweme, each read by
 * Gson from its own JSON key.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Every field is nullable, so any of the three may be absent.
 */
data class DuetNotice(@SerializedName("from_user_info")
                      val fromUser: User?,
                      @SerializedName("to_user_info")
                      val toUser: User?,
                      @SerializedName("aweme")
                      val aweme: Aweme?
)

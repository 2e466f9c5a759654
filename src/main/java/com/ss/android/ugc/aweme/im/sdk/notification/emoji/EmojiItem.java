/*
 * Gson-mapped record holding an emoji's name from the JSON key name.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emoji;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class EmojiItem {
    @SerializedName("name")
    public String name;
}

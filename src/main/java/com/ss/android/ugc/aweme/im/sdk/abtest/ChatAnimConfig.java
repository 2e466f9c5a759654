/*
 * Gson fills enable, move_duration and anim from those JSON keys; moveDuration keeps its 200
 * default when that key is absent.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class ChatAnimConfig {
    @SerializedName("enable")
    public int enable;
    @SerializedName("move_duration")
    public int moveDuration = 200;
    @SerializedName("anim")
    public int anim;
}

/*
 * Holds an icon URL and a text, mapped by Gson's SerializedName to the JSON keys icon_url and
 * text, and implements Serializable; both fields are mutable and may be null.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class BubbleTip implements Serializable {
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("text")
    public String text;

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getText() {
        return this.text;
    }

    public final void setIconUrl(String str) {
        this.iconUrl = str;
    }

    public final void setText(String str) {
        this.text = str;
    }

    public BubbleTip(String str, String str2) {
        this.iconUrl = str;
        this.text = str2;
    }

    /**
     * Each set bit of i replaces its argument with null: bit 1 clears iconUrl and bit 2 clears
     * text, so i = 3 nulls both and i = 2 keeps only str.
     */
    public /* synthetic */ BubbleTip(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
    }

    /**
     * Mask 3 makes both fields start as null, and the class gains a no-argument constructor that
     * Gson can call.
     */
    public BubbleTip() {
        this(null, null, 3, null);
    }
}

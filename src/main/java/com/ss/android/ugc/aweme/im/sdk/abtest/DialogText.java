/*
 * Gson-mapped dialog strings from the keys "button", "sub_title" and "title"; any of them may be
 * null.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.google.gson.annotations.SerializedName;

public final class DialogText {
    @SerializedName("button")
    public String button;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("title")
    public String title;
}

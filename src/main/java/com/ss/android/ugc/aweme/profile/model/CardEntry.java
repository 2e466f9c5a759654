/*
 * Gson-mapped record for one card entry, holding display texts, a target URL, dark and light
 * icons, a card data string and a nested edit-page structure, all as public fields without
 * accessors.
 */
package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class CardEntry implements Serializable, Cloneable {

    /**
     * Primitive int, so a missing type key decodes as 0.
     */
    @SerializedName("type")
    public int type;

    @SerializedName("title")
    public String title;

    @SerializedName("sub_title")
    public String subtitle;

    @SerializedName("goto_url")
    public String gotoUrl;

    @SerializedName("card_id")
    public String cardId;

    @SerializedName("card_category")
    public String cardCategory;

    @SerializedName("icon_dark")
    public UrlModel iconDark;

    @SerializedName("icon_light")
    public UrlModel iconLight;

    @SerializedName("card_data")
    public String cardData;

    @SerializedName("edit_page_info")
    public EditPageInfoStruct editPageInfo;

}

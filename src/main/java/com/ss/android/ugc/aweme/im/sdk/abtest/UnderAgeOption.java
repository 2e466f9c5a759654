/*
 * A Gson data holder for one in-chat safety dialog. type is the key UnderAgeOptionManager indexes
 * and looks up by, and onOff gates display for types 1 to 4. The other fields carry the image
 * address, title, description, report flag, an integer limit and the confirm label.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class UnderAgeOption {
    @SerializedName("im_dialog_type")
    public int type;
    @SerializedName("im_dialog_on_off")
    public boolean onOff;
    @SerializedName("im_dialog_image_url")
    public String imageUrl;
    @SerializedName("im_dialog_title")
    public String title;
    @SerializedName("im_dialog_description")
    public String description;
    @SerializedName("im_dialog_can_report")
    public boolean canReport;
    @SerializedName("im_dialog_limit")
    public int limit;
    @SerializedName("im_dialog_confirm")
    public String confirm;

}

/*
 * One profile cover entry as Gson maps it: a cover image URL structure plus separate light and
 * dark color strings, exposed through plain getters and setters with no parsing or checks.
 */
package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class ProfileUrlModel implements Serializable {
    public String getLightCoverColor() {
        return lightCoverColor;
    }

    public String getDarkCoverColor() {
        return darkCoverColor;
    }

    public UrlModel getUrlStruct() {
        return urlStruct;
    }


    @SerializedName("light_cover_color")
    public String lightCoverColor;
    @SerializedName("dark_cover_color")
    public String darkCoverColor;
    /**
     * The JSON key cover_url maps to the field urlStruct, so the field can be renamed freely,
     * while changing the annotation changes which key is read.
     */
    @SerializedName("cover_url")
    public UrlModel urlStruct;
    public void setLightCoverColor(String lightCoverColor) {
        this.lightCoverColor = lightCoverColor;
    }

    public void setDarkCoverColor(String darkCoverColor) {
        this.darkCoverColor = darkCoverColor;
    }

    public void setUrlStruct(UrlModel urlStruct) {
        this.urlStruct = urlStruct;
    }
}

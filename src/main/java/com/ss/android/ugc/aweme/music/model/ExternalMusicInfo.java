package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A partner platform's copy of a song, named by the partner.
 */
public class ExternalMusicInfo implements Serializable {
    @SerializedName("partner_name")
    public String partnerName;

    public String getPartnerName() {
        return this.partnerName;
    }
}

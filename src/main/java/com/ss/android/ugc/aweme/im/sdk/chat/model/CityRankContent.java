/*
 * Plain holder for a city ranking card. Each public field is returned unchanged by its getter, and
 * nothing here sets or checks them.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A city ranking card: title, update time, cover, city and rank codes. */
public class CityRankContent extends BaseContent {
    public String title;
    public String updateTime;
    public UrlModel cover;
    public String cityCode;
    public String rankCode;
    /**
     * False when never set. Its getter uses a get prefix rather than is, and returns the boolean
     * as is.
     */
    public boolean canSwitch;

    public String getTitle() {
        return this.title;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public UrlModel getCover() {
        return this.cover;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getRankCode() {
        return this.rankCode;
    }

    public boolean getCanSwitch() {
        return this.canSwitch;
    }
}

/*
 * Holds a shared place's details as public fields read through getters. The map is a single
 * UrlModel, while the covers are a list.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import java.util.List;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A shared place: its id, title, subtitle, visitor count, map and cover pictures. */
public class PoiContent extends BaseContent {
    public String poiId;
    public String title;
    public String subtitle;
    /**
     * A long that stays 0 when nothing sets it, because the field has no initializer.
     */
    public long userCount;
    public UrlModel mapUrl;
    public List<UrlModel> coverUrl;

    public String getPoiId() {
        return this.poiId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public long getUserCount() {
        return this.userCount;
    }

    public UrlModel getMapUrl() {
        return this.mapUrl;
    }

    public List<UrlModel> getCoverUrl() {
        return this.coverUrl;
    }
}

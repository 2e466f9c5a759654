package com.ss.android.ugc.aweme.im.sdk.chat.model;

import java.util.List;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A shared music: its name, user count, cover and covers of videos using it. */
public class MusicContent extends BaseContent {
    public String musicName;
    public long userCount;
    public UrlModel coverThumb;
    public List<UrlModel> awemeCoverList;

    public String getMusicName() {
        return this.musicName;
    }

    public long getUserCount() {
        return this.userCount;
    }

    public UrlModel getCoverThumb() {
        return this.coverThumb;
    }

    public List<UrlModel> getAwemeCoverList() {
        return this.awemeCoverList;
    }
}

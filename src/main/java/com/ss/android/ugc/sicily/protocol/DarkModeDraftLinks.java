/*
 * Pairs a draft page's localized title with a fixed URL whose query sets is_dark_mode=0 and
 * hide_nav_bar=true. The title is fetched once, at class initialization, and the instance getters
 * just return the statics.
 */
package com.ss.android.ugc.sicily.protocol;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import kotlin.Metadata;

@Metadata
public final class DarkModeDraftLinks {

    public static final String title = DisplayUtils.getString(R.string.dark_mode_draft_title);

    public static final String url = "https://lf9-cdn.static.example/obj/app-draft/sicily/77c81746-597b-4365-aca1-764e6fa4d767.html?is_dark_mode=0&hide_nav_bar=true";
    public static final DarkModeDraftLinks instance = new DarkModeDraftLinks();

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

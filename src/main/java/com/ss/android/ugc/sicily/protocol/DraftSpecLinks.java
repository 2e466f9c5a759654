/*
 * Stores a draft spec page's resource-backed title, loaded once at class initialization, and its
 * fixed URL. The getters on the single instance return both.
 */
package com.ss.android.ugc.sicily.protocol;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import kotlin.Metadata;

@Metadata
public final class DraftSpecLinks {

    public static final String title = DisplayUtils.getString(R.string.draft_spec_title);

    public static final String url = "https://lf26-cdn.static.example/obj/app-draft/sicily/c2231d87-cb11-4ce5-9ba4-4c6978796b0f.html";
    public static final DraftSpecLinks instance = new DraftSpecLinks();

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

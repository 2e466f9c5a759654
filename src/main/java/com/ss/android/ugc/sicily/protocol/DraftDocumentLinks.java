/*
 * Keeps a draft document's title, resolved once from a string resource when the class loads, and
 * its constant URL. Both are returned unchanged by the shared instance's getters.
 */
package com.ss.android.ugc.sicily.protocol;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import kotlin.Metadata;

@Metadata
public final class DraftDocumentLinks {

    public static final String title = DisplayUtils.getString(R.string.draft_document_title);

    public static final String url = "https://lf3-cdn.static.example/obj/app-draft/sicily/47d6e1e8-f652-44ce-b65b-a54cbe2780fa.html";
    public static final DraftDocumentLinks instance = new DraftDocumentLinks();

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

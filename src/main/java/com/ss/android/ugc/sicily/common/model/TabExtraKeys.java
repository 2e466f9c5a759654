package com.ss.android.ugc.sicily.common.model;

import kotlin.Metadata;

/**
 * Argument keys shared by the home tab pager and the channel fragments it creates.
 */
@Metadata
public final class TabExtraKeys {
    public static final TabExtraKeys instance = new TabExtraKeys();

    /**
     * The key under which a channel fragment receives the id of its tab.
     */
    public final String getTabIdKey() {
        return "tab_id";
    }

    /**
     * The intent extra that carries the extra of the sub tab to open.
     */
    public final String getExtraKey() {
        return "sub_tab_extra";
    }
}

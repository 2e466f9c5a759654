package com.ss.android.ugc.page.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stands for the page-config module of the maker's SDK: the key of a page and its three
 * switches, as the page that owns it gives them.
 */
public final class PageConfig {
    public final boolean flag0;
    public final boolean flag1;
    public final boolean flag2;
    public final String pageKey;

    public PageConfig(boolean flag0, boolean flag1, boolean flag2, String pageKey) {
        this.flag0 = flag0;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.pageKey = pageKey;
    }

    /**
     * Kotlin's default-arguments form: a set bit of mask leaves that parameter at false.
     */
    public PageConfig(boolean flag0, boolean flag1, boolean flag2, String pageKey, int mask,
            DefaultConstructorMarker marker) {
        this((mask & 1) == 0 && flag0, (mask & 2) == 0 && flag1, (mask & 4) == 0 && flag2, pageKey);
    }
}

/*
 * Holds one public, final set of string ids, stored exactly as passed in.
 */
package com.ss.android.ugc.aweme.notice.api.bean;

import java.util.Set;

import kotlin.Metadata;

@Metadata
public final class StringSetBean {
    public final Set<String> ids;

    public StringSetBean(Set<String> ids) {
        this.ids = ids;
    }
}

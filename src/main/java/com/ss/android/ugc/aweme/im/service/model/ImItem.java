/*
 * Mutable key-value pair of strings, both null until assigned.
 */
package com.ss.android.ugc.aweme.im.service.model;

import kotlin.Metadata;

@Metadata
public final class ImItem {
    public String key;
    public String value;
}

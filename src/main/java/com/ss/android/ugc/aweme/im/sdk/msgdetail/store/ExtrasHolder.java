/*
 * Holds a mutable string-keyed map of arbitrary values; the map field itself is never reassigned.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.store;

import java.util.HashMap;

import kotlin.Metadata;

/**
 * 键值存储
 */
@Metadata
public final class ExtrasHolder {
    public final HashMap<String, Object> extras = new HashMap<>();
}

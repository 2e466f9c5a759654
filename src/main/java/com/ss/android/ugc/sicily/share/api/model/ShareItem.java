package com.ss.android.ugc.sicily.share.api.model;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for shareable things. Each subclass supplies an id and a fixed type string.
 */
@Metadata
public abstract class ShareItem {
    public abstract String getShareId();

    public abstract String getShareType();

    public ShareItem() {
    }

    // Kotlin default-constructor marker overload used by subclasses via super(null)
    public ShareItem(DefaultConstructorMarker jVar) {
        this();
    }
}

package com.ss.android.ugc.sicily.pagebuilder;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Detail builder for slides. The default schema is "//slides/detail".
 */
public final class SlidesDetailBuilder extends BasePageBuilder<SlidesDetailBuilder> {
    // Default-argument constructor: bit 2 of the mask means the schema was omitted.
    public SlidesDetailBuilder(Context context, String schema, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? "//slides/detail" : schema);
    }

    public SlidesDetailBuilder(Context context, String schema) {
        super(context, schema);
    }
}

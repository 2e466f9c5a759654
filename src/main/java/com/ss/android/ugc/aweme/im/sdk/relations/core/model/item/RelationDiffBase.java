/*
 * Default diff hooks: both return false, so a subclass overriding neither never matches.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.model.item;

import kotlin.Metadata;

@Metadata
public class RelationDiffBase {
    public boolean isItemTheSame(Object obj) {
        return false;
    }

    public boolean isContentTheSame(Object obj) {
        return false;
    }
}

package com.ss.android.ugc.aweme.im.sdk.relations.core.model.item;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class RelationItemC extends BaseRelation {
    /**
     * baseRelation must be non-null. Only the fields listed in copyFrom are taken; blocked,
     * blockedFlag, isSelected and position keep their initial values.
     */
    public RelationItemC(BaseRelation baseRelation) {
        copyFrom(baseRelation);
    }

    // Default-argument constructor: bit 0 of mask copies from an empty relation instead
    public RelationItemC(BaseRelation baseRelation, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new BaseRelation() : baseRelation);
    }

    /**
     * Mask 1 ignores the null and copies from a fresh BaseRelation.
     */
    public RelationItemC() {
        this(null, 1, null);
    }
}

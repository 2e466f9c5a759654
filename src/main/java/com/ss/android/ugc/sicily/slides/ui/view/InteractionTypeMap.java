/*
 * Holds a lookup table indexed by TagInteractionType ordinal and filled once at class load: the
 * user, POI and product constants map to 1, 2 and 3, and every other constant keeps the default 0.
 */
package com.ss.android.ugc.sicily.slides.ui.view;

import com.ss.android.ugc.sicily.gateway.sicily.TagInteractionType;

import kotlin.Metadata;

@Metadata
public final class InteractionTypeMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$TagInteractionType = new int[TagInteractionType.values().length];

    static {
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$TagInteractionType[TagInteractionType.TAG_INTERACTION_USER.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$TagInteractionType[TagInteractionType.TAG_INTERACTION_POI.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$gateway$sicily$TagInteractionType[TagInteractionType.TAG_INTERACTION_PRODUCT.ordinal()] = 3;
    }
}

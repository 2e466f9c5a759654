/*
 * Holds one shared, initially empty list of url strings used as a fallback.
 */
package com.ss.android.ugc.sicily.common.utils.player;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class EmptyLists {

    public static final List<String> emptyUrlList = new ArrayList();
}

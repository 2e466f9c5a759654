/*
 * Holds the default sizer for MediaViewHolder.Config, a function that pairs a width and height
 * unchanged.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewholder;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

@Metadata
public final class DefaultSizing {
   public static final Function2<Integer, Integer, Pair<Integer, Integer>> DEFAULT_SIZER = SizePairFunction.INSTANCE;
}

/*
 * A singleton two-argument Kotlin function that returns its width and height unchanged as a Pair;
 * DefaultSizing exposes it as the default Config sizer.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewholder;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SizePairFunction extends Lambda<Pair<Integer, Integer>> implements Function2<Integer, Integer, Pair<Integer, Integer>> {
   public static final SizePairFunction INSTANCE = new SizePairFunction();

   public final Pair<Integer, Integer> toPair(int width, int height) {
      return TuplesKt.to(width, height);
   }

   public SizePairFunction() {
      super(2);
   }

   @Override
   public Pair<Integer, Integer> invoke(Integer width, Integer height) {
      // Both arguments are unboxed, so a null Integer throws NullPointerException; inputs 3 and 4
      // give Pair(3, 4).
      return toPair(width.intValue(), height.intValue());
   }
}

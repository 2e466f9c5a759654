/*
 * Shared animation scheduler whose constructor passes the superclass a count of 1, a name, and a
 * sequence that climbs from 0 to 5 and back down to 1.
 */
package com.ss.android.ugc.aweme.imageloader;

import com.bytedance.lighten.core.AnimationFrameScheduler;

import kotlin.Metadata;

@Metadata
public final class OptimizedProfileAnimScheduler extends AnimationFrameScheduler {
   public static final OptimizedProfileAnimScheduler instance = new OptimizedProfileAnimScheduler();

   public OptimizedProfileAnimScheduler() {
      super(1, "optimized-profile-anim-scheduler", new int[]{0, 1, 2, 3, 4, 5, 4, 3, 2, 1});
   }
}

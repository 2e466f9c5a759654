/*
 * Keeps static state shared by every caller through INSTANCE: an insertion-ordered AVMusic cache
 * keyed by Object, and the current MusicSource. updateSource turns a page-name string into a
 * source category, and clearCache empties the cache.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class MusicSourceTracker {
   public static final Map<Object, AVMusic> cache;
   public static ChangeQuickRedirect quickRedirect;
   public static final MusicSourceTracker INSTANCE;
   /**
    * Starts as UNKNOWN and changes only in updateSource.
    */
   public static MusicSourceTracker.MusicSource source;

   static {
      INSTANCE = new MusicSourceTracker();
      cache = new LinkedHashMap<>();
      source = MusicSourceTracker.MusicSource.UNKNOWN;
   }

   public final void clearCache() {
      if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 56533).isSupported) {
         cache.clear();
      }
   }

   public final void updateSource(String from) {
      if (!PatchProxy.proxy(new Object[]{from}, this, quickRedirect, false, 56536).isSupported) {
         // A null or empty argument leaves the previous source as it was and does not reset it.
         if (!TextUtils.isEmpty((CharSequence) from)) {
            // The checks run in order and are case-sensitive. Any string containing homepage, such
            // as homepage_hot, or exactly message gives PLUS. music_detail or prop_page give
            // DETAIL, challenge gives CHALLENGE and draft gives PLUS. Anything else resets the
            // source to UNKNOWN.
            if (!StringsKt.contains((CharSequence) from, (CharSequence) "homepage", false) && !"message".equals(from)) {
               if (!"music_detail".equals(from) && !"prop_page".equals(from)) {
                  if ("challenge".equals(from)) {
                     source = MusicSourceTracker.MusicSource.CHALLENGE;
                  } else if ("draft".equals(from)) {
                     source = MusicSourceTracker.MusicSource.PLUS;
                  } else {
                     source = MusicSourceTracker.MusicSource.UNKNOWN;
                  }
               } else {
                  source = MusicSourceTracker.MusicSource.DETAIL;
               }
            } else {
               source = MusicSourceTracker.MusicSource.PLUS;
            }
         }

      }
   }

   @Metadata
   public static enum MusicSource {
      UNKNOWN,
      PLUS,
      DETAIL,
      CHALLENGE;

      public static ChangeQuickRedirect changeQuickRedirect;
   }
}

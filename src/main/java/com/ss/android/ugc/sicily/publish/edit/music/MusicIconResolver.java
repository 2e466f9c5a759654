package com.ss.android.ugc.sicily.publish.edit.music;

/**
 * Stateless; callers share INSTANCE.
 */
public final class MusicIconResolver {
   public static final MusicIconResolver INSTANCE = new MusicIconResolver();

   // The same drawable is returned for both states.
   public final int getIconRes(boolean isUsed) {
      return 2131231430;
   }
}

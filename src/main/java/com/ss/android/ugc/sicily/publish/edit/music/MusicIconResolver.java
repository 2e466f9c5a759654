package com.ss.android.ugc.sicily.publish.edit.music;

import com.ss.android.ugc.sicily.publish.R;

/**
 * Stateless; callers share INSTANCE.
 */
public final class MusicIconResolver {
   public static final MusicIconResolver INSTANCE = new MusicIconResolver();

   // The same drawable is returned for both states.
   public final int getIconRes(boolean isUsed) {
      return R.drawable.music_icon;
   }
}

/*
 * Contract for a music UI: clear it, show an AVMusic, enable or disable it, and toggle loading.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

public interface MusicView extends com.bytedance.lifecycle.AlsLogic {
   void clearMusic();

   void showMusic(AVMusic music);

   void setEnabled(boolean enabled);

   void setLoading(boolean loading);
}

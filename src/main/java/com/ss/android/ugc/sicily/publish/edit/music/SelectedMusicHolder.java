/*
 * Keeps one AVMusic in a static field shared across the process, and clear resets it to null.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import kotlin.Metadata;

@Metadata
public final class SelectedMusicHolder {
   public static AVMusic selected;
   public static final SelectedMusicHolder INSTANCE = new SelectedMusicHolder();

   public final void clear() {
      selected = null;
   }
}

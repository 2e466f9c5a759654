/*
 * Creates one AiMusicPresenter per holder at construction and exposes it under three final field
 * names; nothing else is stored.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.aimusic.AiMusicPresenter;

public final class AiMusicHolder {
   public final AiMusicPresenter aiMusicManager = new AiMusicPresenter();
   // All three fields refer to the same presenter instance.
   public final AiMusicPresenter aiMusicManagerAlias;
   public final AiMusicPresenter aiMusicManagerCopy;

   /**
    * The field initializer runs before this body, so aiMusicManager is already set when it is
    * copied.
    */
   public AiMusicHolder() {
      this.aiMusicManagerAlias = this.aiMusicManager;
      this.aiMusicManagerCopy = this.aiMusicManagerAlias;
   }
}

/*
 * Supplies the AI choose-music service for MusicScene's lazy aiMusicManager field; the singleton
 * INSTANCE acts as a no-argument Kotlin function.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.MusicServiceV2Impl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AiMusicManagerFactory extends Lambda<AiMusicService> implements Function0<AiMusicService> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final AiMusicManagerFactory INSTANCE = new AiMusicManagerFactory();

   public AiMusicManagerFactory() {
      super(0);
   }

   /**
    * Each invocation asks MusicServiceV2Impl.getInstance(false) for the service again;
    * MusicScene's Lazy caches the first result, so within a scene the lookup happens on first use.
    */
   public final AiMusicService invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56347);
      return result.isSupported?(AiMusicService)result.result:MusicServiceV2Impl.getInstance(false).getAIChooseMusicManager();
   }
}

/*
 * Turns a MusicBuzModel and the Music2 it wraps into a fresh AVMusic for the publish flow. apply,
 * the Guava Function entry point, normally hands the model to one shared AVMusicConverterImpl. Its
 * convert method copies identity, cover, lyric and download fields, picks the audio path according
 * to a service flag, and fills defaults when the music type or collection state is missing. No
 * state is kept between calls.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.MusicServiceV2Impl;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AVMusicConverter implements com.google.common.base.Function<MusicBuzModel, AVMusic> {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * One stateless converter shared by every AVMusicConverter; the null marker only selects the
    * delegating constructor.
    */
   public static final AVMusicConverter.AVMusicConverterImpl converter = new AVMusicConverter.AVMusicConverterImpl((DefaultConstructorMarker)null);

   public AVMusic apply(MusicBuzModel model) {
      // If PatchProxy reports the call as supported, its result is returned instead of converting.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 56345);
      return result.isSupported?(AVMusic)result.result:converter.convert(model);
   }

   public static final class AVMusicConverterImpl {
      public static ChangeQuickRedirect changeQuickRedirect;

      /**
       * Returns null for a null model; otherwise model.getMusic() is dereferenced without a check,
       * so a model must carry a non-null Music2.
       */
      public final AVMusic convert(MusicBuzModel model) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 56343);
         if(result.isSupported) {
            return (AVMusic)result.result;
         } else if(model == null) {
            return null;
         } else {
            // The flag is read from the service singleton on each conversion, so a change takes
            // effect on the next call.
            boolean enableAVMusicPathParsePolicyOptimize = MusicServiceV2Impl.getInstance(false).enableAVMusicPathParsePolicyOptimize();
            AVMusic music = new AVMusic();
            Music2 rawMusic = model.getMusic();
            music.id = rawMusic.getId();
            music.setCommerceMusic(rawMusic.isCommercialMusic());
            music.setOriginalSound(rawMusic.isOriginalSound());
            music.mid = rawMusic.getMid();
            music.musicName = rawMusic.getMusicName();
            music.album = rawMusic.getAlbum();
            music.localAlbumID = model.getLocalAlbumID();
            // Without the optimized policy, fall back to the first play url when no local path exists.
            if(enableAVMusicPathParsePolicyOptimize) {
               // Under the optimized policy the local path is used as is, even when it is empty,
               // and the play URL is never consulted.
               music.path = model.getLocalPath();
            } else if(TextUtils.isEmpty(model.getLocalPath())) {
               if(model.isPlayUrlValid()) {
                  // Only the first entry of the play URL list becomes the path; when
                  // isPlayUrlValid is false, path keeps AVMusic's default.
                  music.path = rawMusic.getPlayUrl().getUrlList().get(0);
               }
            } else {
               music.path = model.getLocalPath();
            }

            music.audioTrack = rawMusic.getAudioTrack();
            music.authorName = rawMusic.getAuthorName();
            music.playUrl = rawMusic.getPlayUrl();
            music.coverThumb = rawMusic.getCoverThumb();
            music.coverMedium = rawMusic.getCoverMedium();
            music.coverHd = rawMusic.getConverHd();
            music.coverLarge = rawMusic.getCoverLarge();
            music.duration = model.getDuration();
            music.shootDuration = model.getPresenterDuration();
            // Both durations are scaled by 1000, e.g. a video duration of 15 is stored as 15000.
            music.videoDuration = rawMusic.getVideoDuration() * 1000;
            music.auditionDuration = rawMusic.getRealAuditionDuration() * 1000;
            MusicBuzModel.MusicType musicType = model.getMusicType();
            MusicBuzModel.MusicType resolvedType;
            // A missing type counts as ONLINE; the enum's ordinal is stored, so reordering
            // MusicType would change the stored numbers.
            if(musicType == null) {
               resolvedType = MusicBuzModel.MusicType.ONLINE;
            } else {
               resolvedType = musicType;
            }

            music.musicType = resolvedType.ordinal();
            music.offlineDesc = rawMusic.getOfflineDesc();
            music.musicStatus = rawMusic.getMusicStatus();
            music.bindChallengeId = rawMusic.getBindChallengeId();
            music.strongBeatUrl = rawMusic.getStrongBeatUrl();
            music.setLrcUrl(rawMusic.getLrcUrl());
            music.setLrcType(rawMusic.getLrcType());
            music.setPreviewStartTime(rawMusic.getPreviewStartTime());
            music.setPreventDownload(rawMusic.isPreventDownload());
            // Wave data is copied only when the model has a wave bean; otherwise the AVMusic keeps
            // its default.
            if(model.getMusicWaveBean() != null) {
               music.setMusicWaveData(model.getMusicWaveBean().getMusicWavePointArray());
            }

            MusicBuzModel.CollectionType collectionType = model.getCollectionType();
            boolean collected = false;
            // Only COLLECTED yields true; a null or any other collection type stores false.
            if(collectionType == MusicBuzModel.CollectionType.COLLECTED) {
               collected = true;
            }

            music.setCollected(collected);
            music.setPgc(rawMusic.isPgc());
            // extra is filled only while it is empty, from a fresh model.getMusic() read; a null
            // Music2 there leaves extra null.
            if(TextUtils.isEmpty(music.extra)) {
               String extra = null;
               Music2 currentMusic = model.getMusic();
               if(currentMusic != null) {
                  extra = currentMusic.getExtra();
               }

               music.extra = extra;
            }

            music.setNeedSetCookie(rawMusic.isNeedSetCookie());
            music.setForceUseDownloader(rawMusic.isForceUseDownloader());
            music.matchedPGCSoundInfo = rawMusic.getMatchedPGCSoundInfo();
            return music;
         }
      }

      public AVMusicConverterImpl() {
      }

      /**
       * The marker is ignored; this just delegates to the no-argument constructor.
       */
      public AVMusicConverterImpl(DefaultConstructorMarker marker) {
         this();
      }
   }
}

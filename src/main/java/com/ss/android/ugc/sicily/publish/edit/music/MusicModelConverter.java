/*
 * Two static converters copy music fields between the publish-side AVMusic and a MusicBuzModel
 * with its nested Music2. Both read MusicServiceV2Impl's path-parse flag to decide how the file
 * path is carried, and both scale durations by 1000 in opposite directions. Each direction copies
 * a different set of fields.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.LogPbBean;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicWaveBean;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.MusicServiceV2Impl;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class MusicModelConverter {
   public static ChangeQuickRedirect quickRedirect;

   /**
    * Builds a fresh Music2 inside a new model and fills it from music. music must be non-null,
    * since its fields are read with no check.
    */
   public static final MusicBuzModel toMusicBuzModel(AVMusic music) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{music}, null, quickRedirect, true, 56523);
      if (result.isSupported) {
         return (MusicBuzModel) result.result;
      } else {
         MusicBuzModel model = new MusicBuzModel();
         boolean pathParseOptimized = MusicServiceV2Impl.getInstance(false).enableAVMusicPathParsePolicyOptimize();
         model.setMusic(new Music2());
         model.getMusic().setMid(music.mid);
         model.getMusic().setId(music.getId());
         model.getMusic().setAlbum(music.getAlbum());
         model.setLocalAlbumID(music.getLocalAlbumID());
         model.getMusic().setMusicName(music.getMusicName());
         model.getMusic().setCoverMedium(music.getCoverMedium());
         model.getMusic().setPath(music.getPath());
         // The challenge goes through ChallengeConverter instead of being copied as it is.
         model.getMusic().setChallenge(ChallengeConverter.INSTANCE.apply(music.challenge));
         Music2 modelMusic = model.getMusic();
         String bindChallengeId = music.bindChallengeId;
         String challengeId = bindChallengeId;
         // A null bindChallengeId is stored as an empty string, so this path never hands null to
         // setBindChallengeId.
         if (bindChallengeId == null) {
            challengeId = "";
         }

         modelMusic.setBindChallengeId(challengeId);
         model.getMusic().setCoverThumb(music.getCoverThumb());
         // Under the optimized policy the path is taken as local unchanged, even when it is empty
         // or remote. Otherwise it is kept only when it is non-empty and does not start with http,
         // so /storage/a.mp3 is stored while a path beginning with http leaves the local path
         // unset.
         if (pathParseOptimized) {
            model.setLocalPath(music.getPath());
         } else if (!TextUtils.isEmpty(music.getPath())
                 && !StringsKt.startsWith(music.getPath(), "http", false)
                 && !StringsKt.startsWith(music.getPath(), "https", false)) {
            // Only paths that are not remote URLs count as local files
            model.setLocalPath(music.getPath());
         }

         model.getMusic().setAuthorName(music.getSinger());
         model.getMusic().setPlayUrl(music.getPlayUrl());
         // AVMusic durations are divided by 1000 here and multiplied by 1000 in toAVMusic, so the
         // two types hold durations in units 1000 apart.
         model.getMusic().setDuration(music.duration / 1000);
         model.getMusic().setShootDuration(music.shootDuration / 1000);
         model.getMusic().setAuditionDuration(music.auditionDuration / 1000);
         model.getMusic().setVideoDuration(music.videoDuration / 1000);
         model.getMusic().setOfflineDesc(music.getOfflineDesc());
         model.getMusic().setMusicStatus(music.getMusicStatus());
         model.getMusic().setStrongBeatUrl(music.getStrongBeatUrl());
         model.getMusic().setLrcUrl(music.getLrcUrl());
         model.getMusic().setLrcType(music.getLrcType());
         model.getMusic().setPreviewStartTime(music.getPreviewStartTime());
         model.getMusic().setExtra(music.extra);
         MusicBuzModel.CollectionType collectionType;
         // The boolean collected flag maps onto the two-value CollectionType.
         if (music.isCollected()) {
            collectionType = MusicBuzModel.CollectionType.COLLECTED;
         } else {
            collectionType = MusicBuzModel.CollectionType.NOT_COLLECTED;
         }

         model.setCollectionType(collectionType);
         model.getMusic().setNeedSetCookie(music.isNeedSetCookie());
         model.getMusic().setIsForceUseDownloader(music.isForceUseDownloader());
         // The int musicType is matched against the enum ordinals. A value equal to neither the
         // ONLINE nor the LOCAL ordinal, for example -1, falls back to ONLINE.
         int musicTypeOrdinal = music.musicType;
         MusicBuzModel.MusicType musicType;
         if (musicTypeOrdinal == MusicBuzModel.MusicType.ONLINE.ordinal()) {
            musicType = MusicBuzModel.MusicType.ONLINE;
         } else if (musicTypeOrdinal == MusicBuzModel.MusicType.LOCAL.ordinal()) {
            musicType = MusicBuzModel.MusicType.LOCAL;
         } else {
            musicType = MusicBuzModel.MusicType.ONLINE;
         }

         model.setMusicType(musicType);
         model.setMvThemeMusic(music.isMvThemeMusic());
         return model;
      }
   }

   /**
    * Builds a new AVMusic from model. Both model and model.getMusic() must be non-null, because
    * they are dereferenced before any check.
    */
   public static final AVMusic toAVMusic(MusicBuzModel model) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, quickRedirect, true, 56522);
      if (result.isSupported) {
         return (AVMusic) result.result;
      } else {
         AVMusic music = new AVMusic();
         boolean pathParseOptimized = MusicServiceV2Impl.getInstance(false).enableAVMusicPathParsePolicyOptimize();
         music.id = model.getMusic().getId();
         // The commercial and original-sound flags, audio track, HD and large covers, redirect,
         // PGC, DMV auto-show and download prevention are copied here, but toMusicBuzModel does
         // not set them.
         music.setCommerceMusic(model.getMusic().isCommercialMusic());
         music.setOriginalSound(model.getMusic().isOriginalSound());
         music.mid = model.getMusic().getMid();
         music.musicName = model.getMusic().getMusicName();
         music.album = model.getMusic().getAlbum();
         music.localAlbumID = model.getLocalAlbumID();
         // Under the optimized policy the local path is copied as it is, possibly empty. Otherwise
         // an empty local path falls back to the first play URL, which is read at index 0 only
         // after isPlayUrlValid returns true. If that check also fails, path keeps the value that
         // a new AVMusic starts with.
         if (pathParseOptimized) {
            music.path = model.getLocalPath();
         } else if (TextUtils.isEmpty(model.getLocalPath())) {
            if (model.isPlayUrlValid()) {
               music.path = model.getMusic().getPlayUrl().getUrlList().get(0);
            }
         } else {
            music.path = model.getLocalPath();
         }

         music.audioTrack = model.getMusic().getAudioTrack();
         music.authorName = model.getMusic().getAuthorName();
         music.playUrl = model.getMusic().getPlayUrl();
         music.coverThumb = model.getMusic().getCoverThumb();
         music.coverMedium = model.getMusic().getCoverMedium();
         music.coverHd = model.getMusic().getConverHd();
         music.coverLarge = model.getMusic().getCoverLarge();
         music.duration = model.getMusic().getDuration() * 1000;
         music.shootDuration = model.getMusic().getShootDuration() * 1000;
         music.auditionDuration = model.getMusic().getAuditionDuration() * 1000;
         music.videoDuration = model.getMusic().getVideoDuration() * 1000;
         MusicBuzModel.MusicType musicType = model.getMusicType();
         MusicBuzModel.MusicType resolvedType = musicType;
         // A null music type becomes ONLINE, the same fallback that toMusicBuzModel uses for
         // unknown ordinals.
         if (musicType == null) {
            resolvedType = MusicBuzModel.MusicType.ONLINE;
         }

         music.musicType = resolvedType.ordinal();
         music.offlineDesc = model.getMusic().getOfflineDesc();
         music.musicStatus = model.getMusic().getMusicStatus();
         music.bindChallengeId = model.getMusic().getBindChallengeId();
         music.strongBeatUrl = model.getMusic().getStrongBeatUrl();
         music.setLrcUrl(model.getMusic().getLrcUrl());
         music.setLrcType(model.getMusic().getLrcType());
         music.setPreviewStartTime(model.getMusic().getPreviewStartTime());
         music.setPreventDownload(model.getMusic().isPreventDownload());
         // Wave data is copied only when a wave bean exists. Otherwise the AVMusic keeps its own
         // value.
         if (model.getMusicWaveBean() != null) {
            MusicWaveBean waveBean = model.getMusicWaveBean();
            music.setMusicWaveData(waveBean != null ? waveBean.getMusicWavePointArray() : null);
         }

         music.setMvThemeMusic(model.isMvThemeMusic());
         LogPbBean logPbBean = new LogPbBean();
         com.ss.android.ugc.aweme.feed.model.LogPbBean logPb = model.getLogPb();
         logPbBean.setImprId(logPb != null ? logPb.getImprId() : null);
         music.setComeFromForMod(model.getComeFrom());
         music.setCategoryID(model.getCategoryID());
         music.setRedirect(model.getMusic().isRedirect());
         music.setSearchKeyWords(model.getSearchKeyWords());
         music.extra = model.getMusic().getExtra();
         music.setDmvAutoShow(model.getMusic().getDmvAutoShow());
         // Only COLLECTED yields true. NOT_COLLECTED or a null collection type gives false.
         boolean collected = true;
         if (model.getCollectionType() != MusicBuzModel.CollectionType.COLLECTED) {
            collected = false;
         }

         music.setCollected(collected);
         music.setPgc(model.getMusic().isPgc());
         if (TextUtils.isEmpty(music.extra)) {
            Music2 modelMusic = model.getMusic();
            String extra;
            if (modelMusic != null) {
               extra = modelMusic.getExtra();
            } else {
               extra = null;
            }

            music.extra = extra;
         }

         music.setNeedSetCookie(model.getMusic().isNeedSetCookie());
         music.setForceUseDownloader(model.getMusic().isForceUseDownloader());
         return music;
      }
   }
}

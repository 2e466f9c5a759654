/*
 * Holds one music record that Gson fills by matching each JSON key in @SerializedName to its
 * field, so several fields differ from their keys ("title" becomes musicName, "author" authorName,
 * "status" musicStatus, "cover_hd" converHd). Callers read and change the record through plain
 * getters and setters, which do no checks or conversion. The two convertToMusicModel overloads
 * carry the music into the creation side's MusicModel. getRealAuditionDuration is the only
 * accessor that derives a value: it chooses among three of the duration fields. The class is
 * Serializable, so the draft can store the whole object graph, including the nested lists and
 * UrlModel covers.
 */
package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.aweme.discover.model.PositionInfo;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.io.Serializable;
import java.util.List;

/**
 * A music as the music list and detail services give it and the draft keeps it. Durations are in
 * seconds.
 */
public class Music2 implements Serializable {
    /**
     * The numeric id and the string mid are separate keys. Only mid reaches MusicModel, as its doc
     * id; id is not copied.
     */
    @SerializedName("id")
    public long id;
    @SerializedName("mid")
    public String mid;
    /**
     * The JSON key "title" lands here, and both convertToMusicModel overloads copy this value into
     * MusicModel's title.
     */
    @SerializedName("title")
    public String musicName;
    @SerializedName("album")
    public String album;
    @SerializedName("author")
    public String authorName;
    @SerializedName("path")
    public String path;
    @SerializedName("extra")
    public String extra;
    @SerializedName("request_id")
    public String requestId;
    @SerializedName("offline_desc")
    public String offlineDesc;
    @SerializedName("lyric_url")
    public String lrcUrl;
    @SerializedName("lyric_type")
    public int lrcType;
    @SerializedName("binded_challenge_id")
    public String bindChallengeId;
    @SerializedName("challenge")
    public Challenge challenge;
    @SerializedName("play_url")
    public UrlModel playUrl;
    @SerializedName("audio_track")
    public UrlModel audioTrack;
    @SerializedName("cover_thumb")
    public UrlModel coverThumb;
    @SerializedName("cover_medium")
    public UrlModel coverMedium;
    @SerializedName("cover_large")
    public UrlModel coverLarge;
    /**
     * The JSON key cover_hd is read into converHd, and getConverHd returns it under that same
     * spelling.
     */
    @SerializedName("cover_hd")
    public UrlModel converHd;
    @SerializedName("strong_beat_url")
    public UrlModel strongBeatUrl;
    /**
     * A nested MatchedPgcSound object. Its protobuf form is read and written by
     * ProtobufMatchedPGCSoundStructV2Adapter in this package.
     */
    @SerializedName("matched_pgc_sound")
    public MatchedPgcSound matchedPGCSoundInfo;
    /**
     * duration is the final fallback of getRealAuditionDuration. videoDuration, further down, is
     * never consulted there.
     */
    @SerializedName("duration")
    public int duration;
    @SerializedName("shoot_duration")
    public int shootDuration;
    @SerializedName("audition_duration")
    public int auditionDuration;
    @SerializedName("video_duration")
    public int videoDuration;
    @SerializedName("user_count")
    public int userCount;
    @SerializedName("status")
    public int musicStatus;
    @SerializedName("collect_stat")
    public int collectStatus;
    @SerializedName("preview_start_time")
    public double previewStartTime;
    @SerializedName("need_set_cookie")
    public boolean needSetCookie;
    @SerializedName("is_force_use_downloader")
    public boolean forceUseDownloader;
    @SerializedName("is_commerce_music")
    public boolean commercialMusic;
    @SerializedName("is_original")
    public boolean originalSound;
    @SerializedName("is_pgc")
    public boolean isPgc;
    @SerializedName("is_author_artist")
    public boolean isArtistMusic;
    /**
     * When the key is missing from the JSON, Gson leaves this list null rather than empty. Callers
     * must check for null before iterating.
     */
    @SerializedName("external_song_info")
    public List<ExternalMusicInfo> mExternalMusicInfos;
    @SerializedName("prevent_download")
    public boolean preventDownload;
    @SerializedName("redirect")
    public boolean redirect;
    @SerializedName("dmv_auto_show")
    public boolean dmvAutoShow;
    @SerializedName("lyric_short")
    public String lyricShort;
    @SerializedName("lyric_short_position")
    public List<PositionInfo> lyricShortPosition;
    @SerializedName("music_tags")
    public List<MusicTag> musicTags;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMusicName() {
        return this.musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getAlbum() {
        return this.album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getAuthorName() {
        return this.authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getOfflineDesc() {
        return this.offlineDesc;
    }

    public void setOfflineDesc(String offlineDesc) {
        this.offlineDesc = offlineDesc;
    }

    public String getLrcUrl() {
        return this.lrcUrl;
    }

    public void setLrcUrl(String lrcUrl) {
        this.lrcUrl = lrcUrl;
    }

    public int getLrcType() {
        return this.lrcType;
    }

    public void setLrcType(int lrcType) {
        this.lrcType = lrcType;
    }

    public String getBindChallengeId() {
        return this.bindChallengeId;
    }

    public void setBindChallengeId(String bindChallengeId) {
        this.bindChallengeId = bindChallengeId;
    }

    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;
    }

    /**
     * The creation side's model of this music: its name as the title and its mid as the doc id.
     */
    public MusicModel convertToMusicModel() {
        // Only the title and the doc id are set. Every other MusicModel field keeps the default a
        // fresh MusicModel gives it.
        MusicModel musicModel = new MusicModel();
        musicModel.setTitle(this.musicName);
        musicModel.setDocId(this.mid);
        return musicModel;
    }

    /**
     * Refreshes a model made earlier by convertToMusicModel() with this music's fields.
     */
    public MusicModel convertToMusicModel(MusicModel musicModel) {
        // This overload writes the same two fields as the no-argument form, so a field added to
        // one should be added to the other. Fields of the passed model other than title and doc id
        // keep their old values. A null argument throws NullPointerException here.
        musicModel.setTitle(this.musicName);
        musicModel.setDocId(this.mid);
        return musicModel;
    }

    public UrlModel getPlayUrl() {
        return this.playUrl;
    }

    public void setPlayUrl(UrlModel playUrl) {
        this.playUrl = playUrl;
    }

    public UrlModel getAudioTrack() {
        return this.audioTrack;
    }

    public UrlModel getCoverThumb() {
        return this.coverThumb;
    }

    public void setCoverThumb(UrlModel coverThumb) {
        this.coverThumb = coverThumb;
    }

    public UrlModel getCoverMedium() {
        return this.coverMedium;
    }

    public void setCoverMedium(UrlModel coverMedium) {
        this.coverMedium = coverMedium;
    }

    public UrlModel getCoverLarge() {
        return this.coverLarge;
    }

    public UrlModel getConverHd() {
        return this.converHd;
    }

    public UrlModel getStrongBeatUrl() {
        return this.strongBeatUrl;
    }

    public void setStrongBeatUrl(UrlModel strongBeatUrl) {
        this.strongBeatUrl = strongBeatUrl;
    }

    public MatchedPgcSound getMatchedPGCSoundInfo() {
        return this.matchedPGCSoundInfo;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getShootDuration() {
        return this.shootDuration;
    }

    public void setShootDuration(int shootDuration) {
        this.shootDuration = shootDuration;
    }

    public int getAuditionDuration() {
        return this.auditionDuration;
    }

    public void setAuditionDuration(int auditionDuration) {
        this.auditionDuration = auditionDuration;
    }

    public int getVideoDuration() {
        return this.videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getMusicStatus() {
        return this.musicStatus;
    }

    public void setMusicStatus(int musicStatus) {
        this.musicStatus = musicStatus;
    }

    public int getCollectStatus() {
        return this.collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public double getPreviewStartTime() {
        return this.previewStartTime;
    }

    public void setPreviewStartTime(double previewStartTime) {
        this.previewStartTime = previewStartTime;
    }

    public boolean isNeedSetCookie() {
        return this.needSetCookie;
    }

    public void setNeedSetCookie(boolean needSetCookie) {
        this.needSetCookie = needSetCookie;
    }

    public boolean isForceUseDownloader() {
        return this.forceUseDownloader;
    }

    public void setIsForceUseDownloader(boolean forceUseDownloader) {
        this.forceUseDownloader = forceUseDownloader;
    }

    public boolean isCommercialMusic() {
        return this.commercialMusic;
    }

    public boolean isOriginalSound() {
        return this.originalSound;
    }

    public boolean isPgc() {
        return this.isPgc;
    }

    public boolean isPreventDownload() {
        return this.preventDownload;
    }

    public boolean isRedirect() {
        return this.redirect;
    }

    public boolean getDmvAutoShow() {
        return this.dmvAutoShow;
    }

    /**
     * The part of the music offered for listening: the audition duration when there is one, else
     * the shoot duration when there is one, else the whole duration.
     */
    public int getRealAuditionDuration() {
        // The audition duration wins whenever it is positive. For example, audition 20, shoot 15
        // and duration 60 give 20.
        if (this.auditionDuration > 0) {
            return this.auditionDuration;
        }
        // With audition 0 and shoot 15 the result is 15. With audition 0, shoot 0 and duration 60
        // it is 60. Zero and negative values in the first two fields both count as absent, but
        // duration is returned as stored, even when it is 0.
        return this.shootDuration > 0 ? this.shootDuration : this.duration;
    }
}

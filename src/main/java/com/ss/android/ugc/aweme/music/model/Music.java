/*
 * Describes a music item as Gson builds it from JSON. It holds identifiers, title and author, four
 * cover sizes with a colour string, two AudioTrack streams for the original sound and the
 * accompaniment, lyric and midi locations, tags, flags, a user count and a list of
 * ExternalMusicInfo entries. Nested AudioTrack objects are parsed by their own key mapping, so
 * changing their keys changes this payload too. Accessors read and write the fields directly, with
 * no validation or copying. isPgc is the only field with an initial value.
 */
package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class Music implements Serializable {

    /**
     * Three separate identifiers are kept: id comes from the id_str key, musicId from music_id_str
     * and mid from mid. Nothing here derives one from another or keeps them in step.
     */
    @SerializedName(value = "id_str")
    public String id;

    @SerializedName(value = "music_id_str")
    public String musicId;

    @SerializedName(value = "mid")
    public String mid;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "author")
    public String author;

    /**
     * Each cover size is an independent UrlModel that stays null when its key is absent. Nothing
     * here falls back from one size to another.
     */
    @SerializedName(value = "cover_hd")
    public UrlModel coverHd;

    @SerializedName(value = "cover_large")
    public UrlModel coverLarge;

    @SerializedName(value = "cover_medium")
    public UrlModel coverMedium;

    @SerializedName(value = "cover_thumb")
    public UrlModel coverThumb;

    @SerializedName(value = "cover_dominant_color")
    public String coverColor;

    /**
     * Either AudioTrack stays null when its key is absent, so callers must check it before reading
     * its play URL, start or duration.
     */
    @SerializedName(value = "original_sound_audio")
    public AudioTrack originalAudio;

    @SerializedName(value = "accompaniment_audio")
    public AudioTrack accompanimentAudio;

    /**
     * duration, lyricType and lyricStart are plain ints that read 0 when their keys are missing.
     * Nothing here ties this duration to the durations inside the AudioTrack objects.
     */
    @SerializedName(value = "duration")
    public int duration;

    @SerializedName(value = "lyric_type")
    public int lyricType;

    /**
     * The lyric URL and the midi URL are separate UrlModels, and either may be null independently
     * of lyricType.
     */
    @SerializedName(value = "lyric_url")
    public UrlModel lyricUrl;

    @SerializedName(value = "lyric_start")
    public int lyricStart;

    /**
     * showAuthor, isFull and userCount are primitives, so a missing key gives false or 0 rather
     * than null.
     */
    @SerializedName(value = "show_author")
    public boolean showAuthor;

    @SerializedName(value = "midi")
    public UrlModel tuningMidiUrl;

    /**
     * Typed as Object, so Gson fills it with generic maps, lists, strings and numbers rather than
     * a specific tag class. Callers must cast each element.
     */
    @SerializedName(value = "tag_list")
    public List<Object> tagList;

    @SerializedName(value = "is_full")
    public boolean isFull;

    /**
     * Defaults to true. The class has a no-argument constructor, which Gson uses, so this
     * initializer runs and the flag stays true unless the JSON sends is_pgc as false.
     */
    @SerializedName(value = "is_pgc")
    public boolean isPgc = true;

    @SerializedName(value = "user_count")
    public int userCount;

    /**
     * This list has a getter but no setter, so it changes only through Gson or by writing the
     * public field.
     */
    @SerializedName(value = "external_song_info")
    public List<ExternalMusicInfo> externalMusicInfos;

    public final AudioTrack getAccompanimentAudio() {
        return this.accompanimentAudio;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getCoverColor() {
        return this.coverColor;
    }

    public final UrlModel getCoverHD() {
        return this.coverHd;
    }

    public final UrlModel getCoverLarge() {
        return this.coverLarge;
    }

    public final UrlModel getCoverMedium() {
        return this.coverMedium;
    }

    public final UrlModel getCoverThumb() {
        return this.coverThumb;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getId() {
        return this.id;
    }

    public final int getLyricStart() {
        return this.lyricStart;
    }

    public final int getLyricType() {
        return this.lyricType;
    }

    public final UrlModel getLyricUrl() {
        return this.lyricUrl;
    }

    public final String getMusicId() {
        return this.musicId;
    }

    public final String getMid() {
        return this.mid;
    }

    public final AudioTrack getOriginalAudio() {
        return this.originalAudio;
    }

    public final boolean getShowAuthor() {
        return this.showAuthor;
    }

    /**
     * Returns the stored list itself, not a copy, so any change the caller makes to it shows up in
     * this object.
     */
    public final List<ExternalMusicInfo> getExternalMusicInfos() {
        return this.externalMusicInfos;
    }

    /**
     * Returns the stored list itself, which can be null when tag_list is absent.
     */
    public final List<Object> getTagList() {
        return this.tagList;
    }

    public final String getTitle() {
        return this.title;
    }

    public final UrlModel getTuningMidiUrl() {
        return this.tuningMidiUrl;
    }

    public final int getUserCount() {
        return this.userCount;
    }

    public final boolean isFull() {
        return this.isFull;
    }

    public final boolean isPgc() {
        return this.isPgc;
    }

    public final void setAccompanimentAudio(AudioTrack audioTrack) {
        this.accompanimentAudio = audioTrack;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    public final void setCoverColor(String coverColor) {
        this.coverColor = coverColor;
    }

    public final void setCoverHD(UrlModel urlModel) {
        this.coverHd = urlModel;
    }

    public final void setCoverLarge(UrlModel urlModel) {
        this.coverLarge = urlModel;
    }

    public final void setCoverMedium(UrlModel urlModel) {
        this.coverMedium = urlModel;
    }

    public final void setCoverThumb(UrlModel urlModel) {
        this.coverThumb = urlModel;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Writes isFull. It is named setFull to pair with the isFull getter.
     */
    public final void setFull(boolean full) {
        this.isFull = full;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLyricStart(int lyricStart) {
        this.lyricStart = lyricStart;
    }

    public final void setLyricType(int lyricType) {
        this.lyricType = lyricType;
    }

    public final void setLyricUrl(UrlModel urlModel) {
        this.lyricUrl = urlModel;
    }

    public final void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public final void setOriginalAudio(AudioTrack audioTrack) {
        this.originalAudio = audioTrack;
    }

    public final void setPgc(boolean pgc) {
        this.isPgc = pgc;
    }

    public final void setShowAuthor(boolean showAuthor) {
        this.showAuthor = showAuthor;
    }

    public final void setTagList(List<Object> list) {
        this.tagList = list;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTuningMidiUrl(UrlModel urlModel) {
        this.tuningMidiUrl = urlModel;
    }

    public final void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}

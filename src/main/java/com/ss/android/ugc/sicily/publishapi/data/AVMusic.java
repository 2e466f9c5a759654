/*
 * Serializable record of one piece of music used while creating a post. Its public fields hold the
 * ids, names, local path, remote URLs and lengths, and its private fields hold flags and extras
 * behind getters and setters. There is no logic. Several getters are aliases that read the same
 * field, so setting that field changes what each alias returns.
 */
package com.ss.android.ugc.sicily.publishapi.data;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.music.model.MatchedPgcSound;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

import java.io.Serializable;

/**
 * The music of a post as the creation tools keep it: what was picked, where its file lies, and how
 * long it runs. Durations are in milliseconds; musicType is the ordinal of the picker's music type.
 */
public class AVMusic implements Serializable {
    /**
     * Numeric id; the string id lives apart in mid, and nothing here keeps the two in step.
     */
    public long id;
    public String mid;
    public String musicName;
    public String album;
    public long localAlbumID;
    /**
     * The only public field with a setter here; the other public fields are written directly.
     */
    public String path;
    /**
     * audioTrack has no getter here and is read through the public field.
     */
    public UrlModel audioTrack;
    public String authorName;
    public UrlModel playUrl;
    /**
     * Four cover sizes are kept as separate URL models; only the thumb and medium ones have
     * getters here.
     */
    public UrlModel coverThumb;
    public UrlModel coverMedium;
    public UrlModel coverHd;
    public UrlModel coverLarge;
    /**
     * The four lengths are separate values; nothing here checks one against another, such as
     * shootDuration against duration.
     */
    public int duration;
    public int shootDuration;
    public int videoDuration;
    public int auditionDuration;
    public int musicType;
    public String offlineDesc;
    public int musicStatus;
    /**
     * A plain string id of a challenge; the challenge field below holds a full object, and nothing
     * here ties the two together.
     */
    public String bindChallengeId;
    public UrlModel strongBeatUrl;
    /**
     * A free-form string that nothing here parses.
     */
    public String extra;
    public MatchedPgcSound matchedPGCSoundInfo;
    public AVChallenge challenge;

    /**
     * Until its setter runs, each private field keeps the Java default: false, 0, 0.0 or null.
     */
    private boolean commerceMusic;
    private boolean originalSound;
    private String lrcUrl;
    private int lrcType;
    private double previewStartTime;
    private boolean preventDownload;
    /**
     * The getter and setter pass the array reference itself, so changing the returned array
     * changes this object's wave data.
     */
    private float[] musicWaveData;
    private boolean collected;
    private boolean pgc;
    private boolean needSetCookie;
    private boolean forceUseDownloader;
    private boolean mvThemeMusic;
    private int comeFromForMod;
    private String categoryID;
    private String searchKeyWords;
    private boolean redirect;
    private boolean dmvAutoShow;

    public long getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    /**
     * The music's id as a string, which the music service looks music up by.
     */
    public String getMusicId() {
        // Reads the same field as getMid, so both return null when no string id is set.
        return mid;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getName() {
        // Alias of getMusicName over musicName.
        return musicName;
    }

    public String getSinger() {
        // Reads authorName; there is no separate singer field.
        return authorName;
    }

    public String getAlbum() {
        return album;
    }

    public long getLocalAlbumID() {
        return localAlbumID;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public UrlModel getPlayUrl() {
        return playUrl;
    }

    public UrlModel getCoverThumb() {
        return coverThumb;
    }

    public UrlModel getCoverMedium() {
        return coverMedium;
    }

    public UrlModel getStrongBeatUrl() {
        return strongBeatUrl;
    }

    public String getOfflineDesc() {
        return offlineDesc;
    }

    public int getMusicStatus() {
        return musicStatus;
    }

    public MatchedPgcSound getMatchedPGCSoundInfo() {
        return matchedPGCSoundInfo;
    }

    public boolean isCommerceMusic() {
        return commerceMusic;
    }

    public void setCommerceMusic(boolean commerceMusic) {
        this.commerceMusic = commerceMusic;
    }

    public boolean isOriginalSound() {
        return originalSound;
    }

    public void setOriginalSound(boolean originalSound) {
        this.originalSound = originalSound;
    }

    public String getLrcUrl() {
        return lrcUrl;
    }

    public void setLrcUrl(String lrcUrl) {
        this.lrcUrl = lrcUrl;
    }

    public int getLrcType() {
        return lrcType;
    }

    public void setLrcType(int lrcType) {
        this.lrcType = lrcType;
    }

    public double getPreviewStartTime() {
        return previewStartTime;
    }

    public void setPreviewStartTime(double previewStartTime) {
        this.previewStartTime = previewStartTime;
    }

    public boolean isPreventDownload() {
        return preventDownload;
    }

    public void setPreventDownload(boolean preventDownload) {
        this.preventDownload = preventDownload;
    }

    public float[] getMusicWaveData() {
        return musicWaveData;
    }

    public void setMusicWaveData(float[] musicWaveData) {
        this.musicWaveData = musicWaveData;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isPgc() {
        return pgc;
    }

    public void setPgc(boolean pgc) {
        this.pgc = pgc;
    }

    public boolean isNeedSetCookie() {
        return needSetCookie;
    }

    public void setNeedSetCookie(boolean needSetCookie) {
        this.needSetCookie = needSetCookie;
    }

    public boolean isForceUseDownloader() {
        return forceUseDownloader;
    }

    public void setForceUseDownloader(boolean forceUseDownloader) {
        this.forceUseDownloader = forceUseDownloader;
    }

    public boolean isMvThemeMusic() {
        return mvThemeMusic;
    }

    public void setMvThemeMusic(boolean mvThemeMusic) {
        this.mvThemeMusic = mvThemeMusic;
    }

    public int getComeFromForMod() {
        return comeFromForMod;
    }

    public void setComeFromForMod(int comeFromForMod) {
        this.comeFromForMod = comeFromForMod;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getSearchKeyWords() {
        return searchKeyWords;
    }

    public void setSearchKeyWords(String searchKeyWords) {
        this.searchKeyWords = searchKeyWords;
    }

    public boolean isRedirect() {
        return redirect;
    }

    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    /**
     * Uses the get prefix, unlike the other boolean getters here, so callers must use this name.
     */
    public boolean getDmvAutoShow() {
        return dmvAutoShow;
    }

    public void setDmvAutoShow(boolean dmvAutoShow) {
        this.dmvAutoShow = dmvAutoShow;
    }
}

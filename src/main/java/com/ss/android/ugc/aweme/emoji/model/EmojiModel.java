/*
 * Plain data holder for one emoji or sticker, filled by its setters or by deserialization and read
 * back through its getters unchanged. Other code keys on a few fields: EmojiFileNames names a
 * downloaded file from the id and the animated, else static, type, and EmojiSettings stores the
 * recent list as Gson JSON of these models, treating two models with the same id as one emoji.
 */
package com.ss.android.ugc.aweme.emoji.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.io.Serializable;
import java.util.Map;

/**
 * One emoji or sticker as the emoji panels and the chat hold it: its ids, names, static and
 * animated images with their types and size, sticker type, version and log pb.
 */
public class EmojiModel implements Serializable {
    /**
     * Identity of the emoji; the recent list drops an older entry with an equal id, and file names
     * start with it.
     */
    private long id;
    private long resourcesId;
    private String jokerId;
    private String displayName;
    private Map<String, String> displayNameLangs;
    private UrlModel staticUrl;
    private UrlModel animateUrl;
    /**
     * Formats such as "png" or "gif"; when animateType is null, staticType supplies the file
     * extension instead.
     */
    private String staticType;
    private String animateType;
    /**
     * Image size in pixels, the same pair addSelfEmoji sends when an emoji is added.
     */
    private int width;
    private int height;
    private int stickerType;
    private String version;
    private LogPbBean logPb;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getResourcesId() {
        return this.resourcesId;
    }

    public void setResourcesId(long resourcesId) {
        this.resourcesId = resourcesId;
    }

    /**
     * There is no setter for jokerId, so it holds whatever deserialization put there, or null.
     */
    public String getJokerId() {
        return this.jokerId;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Map<String, String> getDisplayNameLangs() {
        return this.displayNameLangs;
    }

    public void setDisplayNameLangs(Map<String, String> displayNameLangs) {
        this.displayNameLangs = displayNameLangs;
    }

    public UrlModel getStaticUrl() {
        return this.staticUrl;
    }

    public void setStaticUrl(UrlModel staticUrl) {
        this.staticUrl = staticUrl;
    }

    public UrlModel getAnimateUrl() {
        return this.animateUrl;
    }

    public void setAnimateUrl(UrlModel animateUrl) {
        this.animateUrl = animateUrl;
    }

    public String getStaticType() {
        return this.staticType;
    }

    public void setStaticType(String staticType) {
        this.staticType = staticType;
    }

    public String getAnimateType() {
        return this.animateType;
    }

    public void setAnimateType(String animateType) {
        this.animateType = animateType;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getStickerType() {
        return this.stickerType;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * logPb has no getter; apart from this setter it is reached only when the model is serialized,
     * as in the stored recent-emoji JSON.
     */
    public void setLogPb(LogPbBean logPb) {
        this.logPb = logPb;
    }
}

package com.ss.android.ugc.aweme.im.sdk.chat.input.permission;

import com.ss.android.ugc.aweme.im.sdk.chat.net.MessageSource;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A picture to send or to add as an emoji: its local file, its size, whether it came from the
 * gallery, and the texts found in it by the content check.
 */
public class EmojiAddParamsFactory implements Serializable {
    public String path;
    public int width;
    public int height;
    public int fromGallery;
    public ArrayList<String> checkTexts;
    /** Where the send started, for the send report; not kept when serialized. */
    public transient MessageSource logParams;

    /** Null for a null item. */
    public static EmojiAddParamsFactory fromMediaModel(MediaItem2 mediaItem) {
        if (mediaItem == null) {
            return null;
        }
        EmojiAddParamsFactory params = new EmojiAddParamsFactory();
        params.path = mediaItem.getFilePath();
        params.width = mediaItem.getWidth();
        params.height = mediaItem.getHeight();
        params.fromGallery = 1;
        return params;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFromGallery(int fromGallery) {
        this.fromGallery = fromGallery;
    }

    public void setCheckTexts(ArrayList<String> checkTexts) {
        this.checkTexts = checkTexts;
    }
}

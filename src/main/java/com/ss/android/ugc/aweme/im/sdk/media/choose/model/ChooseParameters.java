package com.ss.android.ugc.aweme.im.sdk.media.choose.model;

import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import java.io.Serializable;
import java.util.List;

/**
 * What the media picker offers and how: the media kinds as flags (1 still images, 16 videos, 256
 * GIFs; 17 mixes images and videos), single or multiple selection, the scene that opened it, and
 * what was already chosen with the send-original choice.
 */
public final class ChooseParameters implements Serializable {
    public static final int FLAG_IMAGE = 1;
    public static final int FLAG_VIDEO = 16;
    public static final int FLAG_GIF = 256;
    public static final Companion Companion = new Companion();

    public final int mediaFlags;
    private boolean supportMultiSelect = true;
    private boolean sendRaw;
    private int scene;
    private List<MediaItem2> selectedList;

    public ChooseParameters(int mediaFlags) {
        this.mediaFlags = mediaFlags;
    }

    public static final class Companion {
        /**
         * Images and videos, several at a time.
         */
        public ChooseParameters getDefault() {
            return new ChooseParameters(FLAG_IMAGE | FLAG_VIDEO);
        }
    }

    public static ChooseParameters getDefault() {
        return Companion.getDefault();
    }

    public boolean containsType(int flag) {
        return (mediaFlags & flag) != 0;
    }

    public boolean supportGif() {
        return (mediaFlags & FLAG_GIF) != 0;
    }

    public boolean isImageVideoMix() {
        return (mediaFlags & FLAG_IMAGE) != 0 && (mediaFlags & FLAG_VIDEO) != 0;
    }

    public boolean isImageOrGif() {
        return (mediaFlags & (FLAG_IMAGE | FLAG_GIF)) != 0;
    }

    public boolean getSupportMultiSelect() {
        return supportMultiSelect;
    }

    public void setSupportMultiSelect(boolean supportMultiSelect) {
        this.supportMultiSelect = supportMultiSelect;
    }

    public boolean getSendRaw() {
        return sendRaw;
    }

    public void setSendRaw(boolean sendRaw) {
        this.sendRaw = sendRaw;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public List<MediaItem2> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<MediaItem2> selectedList) {
        this.selectedList = selectedList;
    }
}

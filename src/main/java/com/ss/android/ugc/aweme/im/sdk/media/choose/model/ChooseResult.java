package com.ss.android.ugc.aweme.im.sdk.media.choose.model;

import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import java.io.Serializable;
import java.util.List;

/**
 * What the user picked in the album: the media in pick order, and whether to send them in their
 * original quality.
 */
public final class ChooseResult implements Serializable {
    private final boolean sendRaw;
    private final List<MediaItem2> selectedList;

    public ChooseResult(boolean sendRaw, List<MediaItem2> selectedList) {
        this.sendRaw = sendRaw;
        this.selectedList = selectedList;
    }

    public boolean getSendRaw() {
        return this.sendRaw;
    }

    public List<MediaItem2> getSelectedList() {
        return this.selectedList;
    }
}

package com.ss.android.ugc.sicily.share.api;

import android.content.Context;

import com.ss.android.ugc.sicily.share.api.model.ShareItem;

/**
 * Exposes its ShareAction and ActionUiInfo and takes ShareActionListener callbacks.
 */
public interface SharePanel {
    void addListener(ShareActionListener shareActionListener);

    ShareAction getAction();

    ActionUiInfo getUiInfo();

    void hide();

    void init(Context context);

    void setMuteState(ShareItem shareItem);

    void show();
}

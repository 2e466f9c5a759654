/*
 * One entry of a share UI: its action and UI info, the ShareItem it works on, listeners, running
 * the action with a Context, and release.
 */
package com.ss.android.ugc.sicily.share.api;

import android.content.Context;

import com.ss.android.ugc.sicily.share.api.model.ShareItem;

public interface SharePanel {
    void addListener(ShareActionListener shareActionListener);

    ShareAction getAction();

    ActionUiInfo getUiInfo();

    void release();

    void doAction(Context context);

    void setShareItem(ShareItem shareItem);

    void clearListeners();
}

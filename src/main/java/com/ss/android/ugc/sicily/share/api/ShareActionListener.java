/*
 * Callback that receives the ShareAction that was selected.
 */
package com.ss.android.ugc.sicily.share.api;

public interface ShareActionListener {
    void onActionSelected(ShareAction shareAction);
}

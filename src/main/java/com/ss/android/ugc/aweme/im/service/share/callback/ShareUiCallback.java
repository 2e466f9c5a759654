/*
 * A share result callback that also receives contact clicks and loaded contact lists, and exposes
 * a SharePackageListener through getUiCallback.
 */
package com.ss.android.ugc.aweme.im.service.share.callback;

import com.ss.android.ugc.aweme.sharer.ui.SharePackageListener;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface ShareUiCallback extends ShareCallback {
    void onContactClicked(IMContact contact, boolean selected);

    void onContactsLoaded(List<IMContact> contacts);

    SharePackageListener getUiCallback();
}

/*
 * Default IAlbumOutService that starts nothing: the method hands context and intent to
 * PatchProxy.proxy and returns regardless of the outcome, so no activity is launched.
 */
package com.ss.android.ugc.sicily.publishapi;

import android.content.Context;
import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class AlbumOutServiceDefault implements IAlbumOutService {
    public static ChangeQuickRedirect quickRedirect;

    @Override // com.ss.android.ugc.sicily.publishapi.IAlbumOutService
    public void startMediaChooseActivity(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, quickRedirect, false, 65068).isSupported) {
        }
    }
}

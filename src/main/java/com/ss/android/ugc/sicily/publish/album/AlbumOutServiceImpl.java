/*
 * Provides the album entry point. A factory returns the service registered with ServiceLookup, or
 * falls back to one lazily created shared instance. The service opens the media chooser screen
 * with the caller's context and intent.
 */
package com.ss.android.ugc.sicily.publish.album;

import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.publish.DebugChecker;
import com.ss.android.ugc.sicily.publish.album.ui.MediaChooseActivity;
import com.ss.android.ugc.sicily.publishapi.IAlbumOutService;

import kotlin.Metadata;

@Metadata
public final class AlbumOutServiceImpl implements IAlbumOutService {

    /**
     * A registered service wins when present. Otherwise double-checked locking on the interface
     * class creates one AlbumOutServiceImpl and stores it in ServiceLookup.albumOutService for
     * later calls. The final cast relies on that stored object being this class.
     */
    public static IAlbumOutService createIAlbumOutServicebyMonsterPlugin(boolean z) {
        Object service = ServiceLookup.getService(IAlbumOutService.class, z);
        if (service != null) {
            return (IAlbumOutService) service;
        }
        if (ServiceLookup.albumOutService == null) {
            synchronized (IAlbumOutService.class) {
                if (ServiceLookup.albumOutService == null) {
                    ServiceLookup.albumOutService = new AlbumOutServiceImpl();
                }
            }
        }
        return (AlbumOutServiceImpl) ServiceLookup.albumOutService;
    }

    @Override
    public void startMediaChooseActivity(Context context, Intent intent) {
        // Logs the entry before delegating to the chooser's start helper with the unchanged
        // context and intent.
        DebugChecker.INSTANCE.logEvent("enter startMediaChooseActivity");
        MediaChooseActivity.companion.start(context, intent);
    }
}

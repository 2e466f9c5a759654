package com.ss.android.ugc.sicily.bullet.impl.gecko;

import com.bytedance.geckox.GeckoStore;
import com.ss.android.ugc.sicily.app.AppInfo2;

import java.io.File;

import kotlin.Metadata;

/**
 * Sets up the resource cache the app's pages are served from: the app's resources are kept in
 * files/gecko, under the app's access key.
 */
@Metadata
public final class GeckoManager {
    public static final String ACCESS_KEY = "com.ss.android.ugc.sicily";

    public final void start() {
        GeckoStore.getInstance().register(ACCESS_KEY, new File(AppInfo2.instance.getContext().getFilesDir(), "gecko"));
    }
}

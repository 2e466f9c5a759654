package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies;

import android.content.Context;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.MusicConfig;

import java.io.File;

/**
 * The music module's config from the app: its name, version and context, a root folder for the
 * music download, cache and extract folders, and the API host as the base of remote paths. Both
 * paths end with a separator, as callers append folder and file names directly.
 */
public final class HostMusicConfig implements MusicConfig {
    public static final HostMusicConfig INSTANCE = new HostMusicConfig();

    @Override
    public String getAppName() {
        return AppInfo2.instance.getAppName();
    }

    @Override
    public String getAppVersion() {
        return AppInfo2.instance.getVersionName();
    }

    @Override
    public Context getContext() {
        return AppInfo2.instance.getContext();
    }

    @Override
    public String getRootDir() {
        return new File(getContext().getFilesDir(), "music").getAbsolutePath() + File.separator;
    }

    @Override
    public String getBasePath() {
        return "https://" + AppContextManager.getApiHost().host + "/";
    }
}

package com.ss.android.ugc.aweme.lego.threads;

import android.app.ActivityManager;

import com.ss.android.ugc.executor.ThreadCountProvider;

import kotlin.Metadata;

/**
 * APP_BACKGROUND tasks get a thread only while the process is not in the foreground.
 */
@Metadata
public final class AppBackgroundThreadCount implements ThreadCountProvider {
    public static final AppBackgroundThreadCount INSTANCE = new AppBackgroundThreadCount();

    @Override
    public int getThreadCount() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? 1 : 0;
    }
}

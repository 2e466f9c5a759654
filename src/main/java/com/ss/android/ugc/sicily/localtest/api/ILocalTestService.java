/*
 * Declares the local test service: opening the local test and crash report screens, showing debug
 * info, reading and setting the feed debug flag, reading the settings debug flag, and exposing a
 * Boolean Observable.
 */
package com.ss.android.ugc.sicily.localtest.api;

import android.content.Context;

import io.reactivex.Observable;

import com.ss.android.ugc.sicily.localtest.api.data.CrashReportInfo;

import kotlin.Metadata;

@Metadata
public interface ILocalTestService {

    // 打开本地测试界面
    void goLocalTestPage(Context context);

    // 是否开启了Feed流调试模式
    boolean openFeedDebug();

    void setOpenFeedDebug(boolean open);

    // 是否开启settings调试
    boolean settingsDebugOpened();

    // 打开Crash报告界面
    void goCrashReportActivity(Context context, CrashReportInfo crashReportInfo);

    void showDebugInfo(Context context, String title);

    Observable<Boolean> getObservable();
}

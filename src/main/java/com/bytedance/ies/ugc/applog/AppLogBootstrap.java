/*
 * Builds one JSON object of build facts from BuildInfo and the process name and hands it, under
 * the event name app_build_info, to a_2.a.
 */
package com.bytedance.ies.ugc.applog;

import android.app.Application;

import com.ss.android.info.BuildInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the log server, once per process start, which build the process runs.
 */
public final class AppLogBootstrap {
    private AppLogBootstrap() {
    }

    public static void init(Application application, BuildInfo buildInfo, String processName) {
        JSONObject params = new JSONObject();
        try {
            params.put("git_branch", buildInfo.gitBranch);
            params.put("git_sha", buildInfo.gitSha);
            params.put("channel", buildInfo.channel);
            // The enum constant's name goes out in lower case: a constant named RELEASE would be
            // sent as release.
            params.put("build_type", buildInfo.buildType.name().toLowerCase());
            params.put("version_name", buildInfo.versionName);
            params.put("version_code", buildInfo.versionCode);
            params.put("aid", buildInfo.appId);
            params.put("process_name", processName);
        } catch (JSONException ignored) {
            // non-null keys do not throw
        }
        // Sent even when a put failed, carrying only the keys put before the failure.
        com.bytedance.applog.a_2.a("app_build_info", params);
    }
}

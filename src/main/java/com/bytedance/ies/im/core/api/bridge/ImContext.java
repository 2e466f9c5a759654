/*
 * Defines what the IM core reads about the host app and the user: the Android context, ids, token,
 * locale, build data and login state.
 */
package com.bytedance.ies.im.core.api.bridge;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ImContext {

    Context getContext();

    int getAppId();

    String getUserId();

    String getToken();

    String getChannel();

    int getAppVersion();

    String getDeviceId();

    String getInstallId();

    String getAppName();

    String getLanguage();

    String getRegion();

    String getPackageName();

    boolean isValid();

    boolean isDebug();

    boolean isLogin();

    /**
     * Both helpers ignore their argument and always return an empty string, never null.
     */
    final class ImContextKt {
        @NotNull
        public static String getExtraInfo(@NotNull ImContext context) {
            return "";
        }
        @NotNull
        public static String getExtraConfig(@NotNull ImContext context) {
            return "";
        }
    }
}

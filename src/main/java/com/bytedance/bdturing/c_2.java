// The captcha SDK: its config and builder.
package com.bytedance.bdturing;

import android.content.Context;

/**
 * Config of the captcha SDK with every field public, filled by the builder below or the three
 * setters, and held by the a_2 singleton in its field a.
 */
public final class c_2 {
    public String appId;
    public String appName;
    public String appVersion;
    public String language;
    public String channel;
    public String deviceId;
    public String installId;
    /**
     * No builder method sets it; only c(int) does, so it stays 0 until then.
     */
    public int challengeCode;
    public d_2 eventLogger;
    public f_2 activityProvider;
    public Context context;

    /**
     * Here b sets deviceId and a sets installId; in the builder f sets installId and g sets
     * deviceId.
     */
    public void b(String deviceId) {
        this.deviceId = deviceId;
    }

    public void a(String installId) {
        this.installId = installId;
    }

    public void c(int challengeCode) {
        this.challengeCode = challengeCode;
    }

    public static final class a_2 {
        /**
         * One config per builder: a(Context) returns this same object each time, so setters called
         * on the builder afterwards still change the returned config.
         */
        private final c_2 config = new c_2();

        public a_2 a(String appId) {
            config.appId = appId;
            return this;
        }

        public a_2 b(String appName) {
            config.appName = appName;
            return this;
        }

        public a_2 c(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public a_2 d(String language) {
            config.language = language;
            return this;
        }

        public a_2 e(String channel) {
            config.channel = channel;
            return this;
        }

        public a_2 f(String installId) {
            config.installId = installId;
            return this;
        }

        public a_2 g(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        /**
         * a is overloaded by parameter type: a String sets appId, a d_2 sets eventLogger, an f_2
         * sets activityProvider.
         */
        public a_2 a(d_2 eventLogger) {
            config.eventLogger = eventLogger;
            return this;
        }

        public a_2 a(f_2 activityProvider) {
            config.activityProvider = activityProvider;
            return this;
        }

        /**
         * Ends the chain; no field is checked, so any left unset stays null.
         */
        public c_2 a(Context context) {
            config.context = context;
            return config;
        }
    }
}

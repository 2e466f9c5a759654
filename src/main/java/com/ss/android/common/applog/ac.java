/*
 * Holds the legacy client's init options: four are fixed at creation through the static factory,
 * and two optional ones are set on the builder. The builder wraps the one options object and
 * writes into it, so a() returns that same instance, not a copy. Builder calls made after that
 * still change it.
 */
package com.ss.android.common.applog;

import android.content.Context;

import com.ss.android.common.a_2;

/**
 * Init options of the legacy log client and their builder.
 */
public final class ac {
    public final Context context;
    public final boolean mainProcess;
    public final ag region;
    public final a_2 appContext;
    public AppLog.ILogEncryptConfig encryptConfig;
    public String releaseBuild;

    private ac(Context context, boolean mainProcess, ag region, a_2 appContext) {
        this.context = context;
        this.mainProcess = mainProcess;
        this.region = region;
        this.appContext = appContext;
    }

    public static Builder a(Context context, boolean mainProcess, ag region, a_2 appContext) {
        return new Builder(new ac(context, mainProcess, region, appContext));
    }

    public static final class Builder {
        private final ac options;

        Builder(ac options) {
            this.options = options;
        }

        /**
         * An optional field never set stays null.
         */
        public Builder a(AppLog.ILogEncryptConfig encryptConfig) {
            options.encryptConfig = encryptConfig;
            return this;
        }

        public Builder a(String releaseBuild) {
            options.releaseBuild = releaseBuild;
            return this;
        }

        public ac a() {
            return options;
        }
    }
}

// Stand-in for the maker's global SDK config: the one object NetworkInitializer hands to the net
// config builder (ConfigBuilder.globalConfig). Nothing in the app reads it, so it holds no values.
package com.ss.android.config;

public final class GlobalConfig {
    public static final GlobalConfig INSTANCE = new GlobalConfig();

    private GlobalConfig() {
    }
}

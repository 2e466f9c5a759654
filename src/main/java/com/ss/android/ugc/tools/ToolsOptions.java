package com.ss.android.ugc.tools;

/**
 * The options the tools hand to a host's callback once their style settings are applied.
 */
public final class ToolsOptions {
    // The page style the host asks the tools for.
    public boolean authSuccess;
    public boolean showTitle;
    public boolean showBack;
    public boolean showMenu;
    public int theme;
    public boolean translucent;
    public boolean dimmed;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final ToolsOptions create() {
            return new ToolsOptions();
        }
    }
}

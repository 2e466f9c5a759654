/*
 * Fills a caller-owned ToolsOptions object with one fixed set of panel defaults, overwriting
 * whatever values it held before.
 */
package com.ss.android.ugc.sicily.publish;

import com.ss.android.ugc.tools.ToolsOptions;

import kotlin.Metadata;

@Metadata
public final class EditorConfigDefaults {

    public static final EditorConfigDefaults INSTANCE = new EditorConfigDefaults();

    /**
     * The argument must not be null, since its fields are written directly; calling again just
     * rewrites the same values.
     */
    public static final void applyDefaultConfig(ToolsOptions panelParams) {
        panelParams.authSuccess = true;
        panelParams.showTitle = false;
        panelParams.showBack = true;
        panelParams.showMenu = false;
        panelParams.theme = 0;
        panelParams.translucent = false;
        panelParams.dimmed = false;
    }
}

/*
 * Returns the integer that the client's b call gives for this class when it is positive, otherwise
 * the static default of 6. KeyboardHeightPopup uses this value as its threshold divisor.
 */
package com.bytedance.im.sugar.input;

import imsaas.com.bytedance.a.a.d_2;

import kotlin.Metadata;

@Metadata
public final class PanelHeightConfig {
    @com.bytedance.ies.abmock.a.a_2
    public static int panelHeight;
    public static final PanelHeightConfig INSTANCE;

    public static final int getPanelHeight() {
        d_2 client = d_2.a();
        int h = client.b(PanelHeightConfig.class);
        return h > 0 ? h : panelHeight;
    }

    static {
        INSTANCE = new PanelHeightConfig();
        panelHeight = 6;
    }
}

/*
 * Exposes a host's NotificationWidget content and whether that widget is currently shown.
 */
package com.ss.android.ugc.aweme.im.service.widget;

import kotlin.Metadata;

@Metadata
public interface WidgetHost {

    /**
     * Widget内容
     */
    NotificationWidget getWidget();

    /**
     * 标识UI中widget是否展示
     */
    boolean isShowing();
}

/*
 * Supplies the ViewGroup that widgets are placed into for display.
 */
package com.ss.android.ugc.aweme.im.service.widget;

import android.view.ViewGroup;

import kotlin.Metadata;

@Metadata
public interface WidgetContainer {

    /**
     * 获取用来展示Widget的容器
     */
    ViewGroup getContainerView();

}

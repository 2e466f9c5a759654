/*
 * Abstract context service for changing the tab bar: badges, red dots, per-item text and icons,
 * colors and border style, and showing or hiding the whole bar. Every operation here reports
 * completion through a ResultCallback.
 */
package com.bytedance.bdp.appbase.service.protocol.ui;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;

import kotlin.Metadata;

@Metadata
public abstract class TabBarService extends ContextService<BaseAppContext> {
    public TabBarService(BaseAppContext baseAppContext) {
        super(baseAppContext);
    }

    /**
     * Tab positions are given as an int index; the visible flag and text together describe the
     * badge for that position.
     */
    public abstract void setTabBarBadge(boolean visible, int index, String text, ResultCallback resultCallback);

    public abstract void setTabBarItem(int index, String text, String iconPath, String selectedIconPath, ResultCallback resultCallback);

    public abstract void setTabBarRedDotVisibility(int index, boolean visible, ResultCallback resultCallback);

    public abstract void setTabBarStyle(String color, String selectedColor, String backgroundColor, String borderStyle, ResultCallback resultCallback);

    public abstract void setTabBarVisibility(boolean visible, boolean animation, ResultCallback resultCallback);

}

/*
 * Abstract context service for the title bar: menu button bounds and visibility, the home button,
 * navigation bar colors and loading indicator, the title text, the share menu and the more panel.
 */
package com.bytedance.bdp.appbase.service.protocol.ui;

import android.graphics.Rect;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;

import kotlin.Metadata;

@Metadata
public abstract class TitleBarService extends ContextService<BaseAppContext> {
    public TitleBarService(BaseAppContext baseAppContext) {
        super(baseAppContext);
    }

    /**
     * Returns the menu button's bounds as an Android Rect synchronously, unlike most methods here,
     * which answer through callbacks.
     */
    public abstract Rect getMenuButtonBoundingClientRect();

    public abstract void hideHomeButton(ResultCallback resultCallback);

    /**
     * This and setShareMenuVisibility take no callback, so callers get no success or failure
     * report.
     */
    public abstract void setMenuButtonVisibility(boolean visible);

    public abstract void setNavigationBarColor(int frontColor, int backgroundColor, ResultCallback resultCallback);

    public abstract void setNavigationBarLoadingVisibility(boolean visible, ResultCallback resultCallback);

    public abstract void setShareMenuVisibility(boolean visible);

    public abstract void setTitleBarTitle(String title, ResultCallback resultCallback);

    public abstract void showMorePanel(ResultCallback resultCallback);

}

package com.ss.android.ugc.aweme.i18n;

import android.content.Context;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.sicily.R;

/**
 * The titles of tabs, by tab type, read from the app's strings.
 */
public final class TabTextProvider {
    /**
     * The recommended music tab of the edit page's music panel.
     */
    public static final int TAB_MUSIC_RECOMMEND = 3;

    private TabTextProvider() {
    }

    /**
     * An unknown type has no title and gives "".
     */
    public static String getText(int tabType) {
        Context context = AppContextManager.getApplicationContext();
        switch (tabType) {
            case TAB_MUSIC_RECOMMEND:
                return context.getString(R.string.music_tab_recommend);
            default:
                return "";
        }
    }
}

/*
 * Immutable description of one tab: its id, display name, position, the Fragment class to show and
 * the Bundle of arguments for it. The constructor stores each value exactly as given.
 */
package com.ss.android.ugc.sicily.homepage.api.tab;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class TabInfo {

    public final String tabId;
    public final String tabName;
    public final int position;
    public final Class<? extends Fragment> fragmentClass;
    public final Bundle arguments;

    public TabInfo(String tabId, String tabName, int position,
            Class<? extends Fragment> fragmentClass, Bundle arguments) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.position = position;
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
    }

}

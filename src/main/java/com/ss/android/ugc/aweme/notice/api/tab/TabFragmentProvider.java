/*
 * Contract for supplying a tab's Fragment, with refresh and release hooks.
 */
package com.ss.android.ugc.aweme.notice.api.tab;

import androidx.fragment.app.Fragment;

import kotlin.Metadata;

@Metadata
public interface TabFragmentProvider {

    void refresh();

    void release();

    Fragment getFragment();

}

/*
 * Contract for a refreshable tab that exposes its TabFragmentProvider.
 */
package com.ss.android.ugc.aweme.notice.api.tab;

import kotlin.Metadata;

@Metadata
public interface TabController {

    void refresh();

    TabFragmentProvider getTab();

}

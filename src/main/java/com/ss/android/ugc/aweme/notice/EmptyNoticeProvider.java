/*
 * Supplies a tab controller that offers no tab at all: getTab gives null and refresh does nothing.
 */
package com.ss.android.ugc.aweme.notice;

import com.ss.android.ugc.aweme.notice.api.tab.TabController;
import com.ss.android.ugc.aweme.notice.api.tab.TabFragmentProvider;

import kotlin.Metadata;

@Metadata
public final class EmptyNoticeProvider implements TabController
{
    @Override
    public TabFragmentProvider getTab() {
        return null;
    }
    
    @Override
    public void refresh() {
    }
}

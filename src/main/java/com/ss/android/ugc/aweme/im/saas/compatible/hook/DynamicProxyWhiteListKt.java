/*
 * Holds a fixed set of five service classes under the name DYNAMIC_PROXY_WHITE_LIST, with a static
 * getter that returns that same set instance.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.hook;

import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.aweme.notice.api.INoticeService;
import com.ss.android.ugc.aweme.notice.api.abtest.NoticeABService;
import com.ss.android.ugc.aweme.notice.api.helper.FollowFeedLogHelper;
import com.ss.android.ugc.aweme.push.IPushParamsManager;

import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.SetsKt;

@Metadata
public final class DynamicProxyWhiteListKt {
    /**
     * Membership is by Class equality, which is identity, so only these exact classes match, not
     * their subtypes or implementations.
     */
    public static final Set<Class<?>> DYNAMIC_PROXY_WHITE_LIST = SetsKt.setOf(new Class[]{FollowFeedLogHelper.class, NoticeABService.class, INoticeService.class, IPushParamsManager.class, IIMService.class});

    public static final Set<Class<?>> getDYNAMIC_PROXY_WHITE_LIST() {
        return DYNAMIC_PROXY_WHITE_LIST;
    }
}

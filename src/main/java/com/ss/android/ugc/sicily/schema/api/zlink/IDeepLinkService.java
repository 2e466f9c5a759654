/*
 * Contract supplying the deep-link and app-link handler activity classes and an init task.
 */
package com.ss.android.ugc.sicily.schema.api.zlink;

import com.ss.android.ugc.aweme.lego.LegoTypedTask;

public interface IDeepLinkService {
    Class<?> deepLinkHandlerActivityClass();

    Class<?> appLinkHandlerActivityClass();

    LegoTypedTask deeplinkInitTask();
}

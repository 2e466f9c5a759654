/*
 * Abstract context service that starts and stops the page's pull-down refresh; implementations
 * report each outcome through the passed ResultCallback's onSucceed or onFailed.
 */
package com.bytedance.bdp.appbase.service.protocol.ui;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;

import kotlin.Metadata;

@Metadata
public abstract class PullDownRefreshService extends ContextService<BaseAppContext> {
    public PullDownRefreshService(BaseAppContext baseAppContext) {
        super(baseAppContext);
    }

    public abstract void startPullDownRefresh(ResultCallback resultCallback);

    public abstract void stopPullDownRefresh(ResultCallback resultCallback);

}

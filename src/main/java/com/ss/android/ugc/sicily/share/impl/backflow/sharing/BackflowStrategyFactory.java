/*
 * Picks the BackflowHandler for a backflow type: COMMAND gets a CommandBackflowStrategy and LINK
 * gets a LinkBackflowStrategy, each built around the given data source. A new handler is built on
 * every call, so each one keeps its own pending request.
 */
package com.ss.android.ugc.sicily.share.impl.backflow.sharing;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.share.api.backflow.BackflowDataSource;
import com.ss.android.ugc.sicily.share.api.backflow.model.BackFlowType;

import kotlin.Metadata;

@Metadata
public final class BackflowStrategyFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared single instance; the factory holds no state besides it.
     */
    public static final BackflowStrategyFactory INSTANCE = new BackflowStrategyFactory();

    public final BackflowHandler createStrategy(BackFlowType type, BackflowDataSource dataSource) {
        BackflowHandler backflowHandler;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, dataSource}, this, changeQuickRedirect, false, 66909);
        if (proxy.isSupported) {
            return (BackflowHandler) proxy.result;
        }
        // A null type and any type other than COMMAND or LINK both yield null, so callers must
        // check the result before dispatching.
        if (type != null) {
            switch (type) {
                case COMMAND:
                    backflowHandler = new CommandBackflowStrategy(dataSource);
                    break;
                case LINK:
                    backflowHandler = new LinkBackflowStrategy(dataSource);
                    break;
                default:
                    backflowHandler = null;
                    break;
            }
        } else {
            backflowHandler = null;
        }
        return backflowHandler;
    }
}

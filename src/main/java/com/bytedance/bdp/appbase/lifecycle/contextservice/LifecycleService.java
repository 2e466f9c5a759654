/*
 * Declares an abstract per-app context service whose implementations close the running app, given
 * how the exit was triggered and a listener for the outcome.
 */
package com.bytedance.bdp.appbase.lifecycle.contextservice;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.service.protocol.operate.SimpleOperateListener;

import kotlin.Metadata;

@Metadata
public abstract class LifecycleService extends ContextService<BaseAppContext> {
    public abstract void exitApp(boolean onBackPressed, boolean directFinishTask, SimpleOperateListener simpleOperateListener);

    public LifecycleService(BaseAppContext context) {
        super(context);
    }
}

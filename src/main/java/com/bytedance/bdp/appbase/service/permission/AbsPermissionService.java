package com.bytedance.bdp.appbase.service.permission;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;

/**
 * The permission rules of one mini-app: whether it may ask for several permissions at once,
 * whether a white-listed API is open to it, and whether a domain is safe for a given use.
 */
public abstract class AbsPermissionService extends ContextService<BaseAppContext> {
    public AbsPermissionService(BaseAppContext context) {
        super(context);
    }

    public abstract boolean canUseMultiplePermissionAuth();

    public abstract boolean hasWhiteListApiPermission(String apiName);

    public abstract boolean isSafeDomain(String type, String url);

    @Override
    public void onDestroy() {
        // holds nothing that outlives the app context
    }
}

/*
 * Zero-argument lambda, shared through INSTANCE, that builds a new GroupManager with a null
 * argument on each invoke. Unless the patch proxy supplies a result, no two calls share a manager,
 * and the caller owns each one returned.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NewGroupPanelFactory extends Lambda<GroupManager> implements Function0<GroupManager> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NewGroupPanelFactory INSTANCE =
            new NewGroupPanelFactory();

    @Override
    public final GroupManager invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18832);
        if (proxyResult.isSupported) {
            return (GroupManager) proxyResult.result;
        }

        return new GroupManager(null);
    }

    public NewGroupPanelFactory() {
        super(0);
    }
}

/*
 * Singleton no-argument factory behind the lazy SaaS GroupDetailApi. Through the service locator
 * it builds a Retrofit client for the IM business API host and creates the GroupDetailApi proxy,
 * unless the patch hook supplies a result instead.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.im.saas.SaasAppContextManager;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GroupDetailApi$ApiHolder$SaasApiCreator extends Lambda<GroupDetailApi> implements Function0<GroupDetailApi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final GroupDetailApi$ApiHolder$SaasApiCreator INSTANCE = new GroupDetailApi$ApiHolder$SaasApiCreator();

    public GroupDetailApi$ApiHolder$SaasApiCreator() {
        super(0);
    }

    @Override
    public final GroupDetailApi invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18387);
        if (result.isSupported) {
            return (GroupDetailApi) result.result;
        }
        // Only the host differs from the default creator, so both clients expose the same
        // endpoints against different servers.
        return ServiceLocator.get().getService(RetrofitFactory.class).createBuilder(SaasAppContextManager.IM_BUSINESS_API_HOST).build().create(GroupDetailApi.class);
    }
}

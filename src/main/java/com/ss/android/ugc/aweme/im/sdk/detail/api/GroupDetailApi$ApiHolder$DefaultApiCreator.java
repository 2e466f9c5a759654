/*
 * Singleton no-argument factory behind the lazy default GroupDetailApi. Through the service
 * locator it builds a Retrofit client for the IM API host and creates the GroupDetailApi proxy,
 * unless the patch hook supplies a result instead.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.im.sdk.utils.ImConstants;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GroupDetailApi$ApiHolder$DefaultApiCreator extends Lambda<GroupDetailApi> implements Function0<GroupDetailApi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final GroupDetailApi$ApiHolder$DefaultApiCreator INSTANCE = new GroupDetailApi$ApiHolder$DefaultApiCreator();

    public GroupDetailApi$ApiHolder$DefaultApiCreator() {
        super(0);
    }

    @Override
    public final GroupDetailApi invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18386);
        if (result.isSupported) {
            return (GroupDetailApi) result.result;
        }
        // This runs only when the lazy holder is first read, so the client is built once and then
        // reused for every later request.
        return ServiceLocator.get().getService(RetrofitFactory.class).createBuilder(ImConstants.IM_API_HOST).build().create(GroupDetailApi.class);
    }
}

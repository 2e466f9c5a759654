/*
 * Builds the red packet Retrofit service as a zero-argument Kotlin function, so it can be handed
 * to a lazy initializer. invoke looks up the shared RetrofitFactory, points a builder at
 * ImConstants.BASE_URL and creates a RedPacketApi proxy.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.api;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.im.sdk.utils.ImConstants;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Creates the Retrofit service for the red packet endpoints. */
@Metadata
public final class ApiFactory extends Lambda<RedPacketApi> implements Function0<RedPacketApi> {
    public static final ApiFactory INSTANCE = new ApiFactory();

    public ApiFactory() {
        super(0);
    }

    @Override
    public RedPacketApi invoke() {
        // Each call builds a new service; ApiClient caches one through its lazy api field.
        return ServiceLocator.getInstance().getService(RetrofitFactory.class).createBuilder(ImConstants.BASE_URL).build().create(RedPacketApi.class);
    }
}

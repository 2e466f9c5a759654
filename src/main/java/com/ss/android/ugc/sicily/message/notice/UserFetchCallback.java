/*
 * Adapter setup for user lists. Invoked with an AdapterConfigBuilder, it registers a
 * UserViewHolderFactory, then attaches the append and action bindings. UserFetchConfigurator hands
 * the singleton INSTANCE to the list builder's configure step.
 */
package com.ss.android.ugc.sicily.message.notice;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.item.AdapterConfig;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.message.notice3.NoticeActionsKt;
import com.ss.android.ugc.sicily.message.notice3.UserViewHolderFactory;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UserFetchCallback extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no state, so one shared instance serves every configuration.
     */
    public static final UserFetchCallback INSTANCE = new UserFetchCallback();

    public UserFetchCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object adapter) {
        invoke((AdapterConfig.AdapterConfigBuilder) adapter);
        return Unit.INSTANCE;
    }

    public final void invoke(AdapterConfig.AdapterConfigBuilder<UserStruct> adapter) {
        // Registration is skipped when PatchProxy handles the call.
        if (!PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 53900).isSupported) {
            // A new factory is created per invocation and takes no ViewModelHolder, unlike the
            // notice fragments' factories.
            adapter.add(new UserViewHolderFactory());
            NoticeActionsKt.bindAppend(adapter);
            NoticeActionsKt.bindActions$default(adapter, null, 1, null);
        }
    }
}

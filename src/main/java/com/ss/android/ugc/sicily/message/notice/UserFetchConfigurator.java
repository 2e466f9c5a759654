/*
 * List-builder setup for NoticeUserFragment's user list, typed for UserStruct items,
 * NoticeDiggListResponse responses and DiggListRequest requests. Its only step passes adapter
 * setup to UserFetchCallback. NoticeUserFragment uses this configurator, which in turn uses that
 * callback.
 */
package com.ss.android.ugc.sicily.message.notice;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentBuilder;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyNoticeApiClient;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.message.repository.DiggListRequest;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UserFetchConfigurator extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no state, so one shared instance can serve every NoticeUserFragment.
     */
    public static final UserFetchConfigurator INSTANCE = new UserFetchConfigurator();

    public UserFetchConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        invoke((FluentBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(FluentBuilder<UserStruct, SicilyNoticeApiClient.NoticeDiggListResponse, DiggListRequest> builder) {
        if (!PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 53901).isSupported) {
            // Adds no callbacks, updater or lifecycle owner, unlike the notice configurators; only
            // the adapter is configured.
            builder.configure(UserFetchCallback.INSTANCE);
        }
    }
}

/*
 * Zero-argument callback handed to DouyinIm.login by SaasSettingPresenter.onStartImPage. Invoking
 * it schedules SaasSettingPresenter$onStartImPage$3$1 on the main thread with a delay argument of
 * 1 rather than running it inline, so MessageProvider.onTurnOnSetting runs on that thread. It
 * returns Unit either way, including when a hotfix patch short-circuits it.
 */
package com.ss.android.ugc.aweme.im.saas.setting;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.MainThreadUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SaasSettingPresenter$onStartImPage$3 extends Lambda<Unit> implements Function0<Unit> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SaasSettingPresenter$onStartImPage$3 INSTANCE = new SaasSettingPresenter$onStartImPage$3();

    public SaasSettingPresenter$onStartImPage$3() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9987).isSupported) {
            return Unit.INSTANCE;
        }
        MainThreadUtils.postDelayed(1L, SaasSettingPresenter$onStartImPage$3$1.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Runnable singleton that tells MessageProvider the IM setting has been turned on.
 * SaasSettingPresenter$onStartImPage$3 posts this shared INSTANCE to the main thread when that
 * login callback is invoked, unless a hotfix patch intercepts run.
 */
package com.ss.android.ugc.aweme.im.saas.setting;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.MessageProvider;

import kotlin.Metadata;

@Metadata
public final class SaasSettingPresenter$onStartImPage$3$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SaasSettingPresenter$onStartImPage$3$1 INSTANCE = new SaasSettingPresenter$onStartImPage$3$1();

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9986).isSupported) {
            return;
        }
        MessageProvider.INSTANCE.onTurnOnSetting();
    }
}

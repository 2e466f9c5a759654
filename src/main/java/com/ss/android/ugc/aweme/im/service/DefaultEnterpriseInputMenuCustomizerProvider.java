/*
 * Supplies the Sender that customizes the enterprise chat input menu. Each call returns a new
 * DefaultSender unless the patch hook reports that it handled the call, in which case the hook's
 * result is cast to Sender and returned.
 */
package com.ss.android.ugc.aweme.im.service;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.sender.DefaultSender;
import com.ss.android.ugc.aweme.im.service.sender.Sender;

import kotlin.Metadata;

@Metadata
public final class DefaultEnterpriseInputMenuCustomizerProvider implements IEnterpriseInputMenuCustomizerProvider {
    /**
     * This static hook is passed to PatchProxy.proxy on every call, so all instances share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.aweme.im.service.IEnterpriseInputMenuCustomizerProvider
    public Sender provideEnterpriseInputMenuCustomizer() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31041);
        // When isSupported is false, a fresh DefaultSender is built on each call, so callers on
        // that path never share an instance.
        return proxy.isSupported ? (Sender) proxy.result : new DefaultSender();
    }
}

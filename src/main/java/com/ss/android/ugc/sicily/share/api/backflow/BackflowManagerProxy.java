/*
 * Singleton IBackflowManager that forwards each call to one delegate, built when INSTANCE is
 * constructed. Before forwarding, every method asks PatchProxy first. If the PatchProxy result is
 * marked supported, that result is returned (or the void call simply ends) and the delegate is not
 * called.
 */
package com.ss.android.ugc.sicily.share.api.backflow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.share.impl.backflow.BackFlowManagerImpl;

import kotlin.Metadata;

@Metadata
public final class BackflowManagerProxy implements IBackflowManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by BackFlowManagerImpl while INSTANCE is constructed, so all three methods share
     * this single delegate.
     */
    public final IBackflowManager delegate = BackFlowManagerImpl.createIBackflowManagerbyMonsterPlugin(false);
    public static final BackflowManagerProxy INSTANCE = new BackflowManagerProxy();

    @Override // com.ss.android.ugc.sicily.share.api.backflow.IBackflowManager
    public BackflowDataSource getBackFlowDataSource() {
        // On a supported result, its value is cast and returned in place of the delegate's data
        // source.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66737);
        return proxy.isSupported ? (BackflowDataSource) proxy.result : delegate.getBackFlowDataSource();
    }

    @Override // com.ss.android.ugc.sicily.share.api.backflow.IBackflowManager
    public void markLocalCommand(String str) {
        // For void methods, a supported result only means that the delegate call is skipped.
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 66738).isSupported) {
            return;
        }
        delegate.markLocalCommand(str);
    }

    @Override // com.ss.android.ugc.sicily.share.api.backflow.IBackflowManager
    public void startObserveClipboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66739).isSupported) {
            return;
        }
        delegate.startObserveClipboard();
    }
}

/*
 * Answers the invite queries from the shared InviteManager instance and supplies the service
 * object through MonsterPlugin. Each query first asks PatchProxy whether it takes the call and, if
 * so, returns its boxed Boolean instead. The factory prefers the service MonsterPlugin.getService
 * returns and otherwise builds one InviteServiceImpl, kept in MonsterPlugin.inviteService.
 */
package com.ss.android.ugc.sicily.invite.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.MonsterPlugin;
import com.ss.android.ugc.sicily.invite.api.IInviteService;
import com.ss.android.ugc.sicily.invite.impl.manager.InviteManager;

import kotlin.Metadata;

@Metadata
public final class InviteServiceImpl implements IInviteService {
    
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.sicily.invite.api.IInviteService
    public boolean hasInvited() {
        // PatchProxy gets an empty argument array; when its result is supported, that result is
        // unboxed and InviteManager is never consulted.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52828);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : InviteManager.instance.isInvited();
    }

    @Override // com.ss.android.ugc.sicily.invite.api.IInviteService
    public boolean showedInvitePageThisTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52829);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : InviteManager.instance.isShowedThisTime();
    }

    public static IInviteService createIInviteServicebyMonsterPlugin(boolean pluginEnabled) {
        Object service = MonsterPlugin.getService(IInviteService.class, pluginEnabled);
        if (service != null) {
            return (IInviteService) service;
        }
        // Lazily created shared instance
        if (MonsterPlugin.inviteService == null) {
            synchronized (IInviteService.class) {
                // The second null check inside the lock keeps two threads that both passed the
                // outer check from each creating an instance.
                if (MonsterPlugin.inviteService == null) {
                    MonsterPlugin.inviteService = new InviteServiceImpl();
                }
            }
        }
        return (InviteServiceImpl) MonsterPlugin.inviteService;
    }
}

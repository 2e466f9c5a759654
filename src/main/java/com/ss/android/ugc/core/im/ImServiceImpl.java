package com.ss.android.ugc.core.im;

import android.content.Context;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.aweme.im.saas.host_interface.IDouyinIm;
import com.ss.android.ugc.aweme.im.saas.host_interface.IMStarter;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.ImLightenConfig;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.InitParams;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasImShareService;
import com.ss.android.ugc.core.im_api.IIMService;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.LoginState;
import com.ss.android.ugc.sicily.app.AppInfo2;

import java.util.Map;

/**
 * IIMService over the IM SaaS: every call goes to IMStarter's IDouyinIm, with ImHostProxy as the
 * host side. When the SaaS is not packaged, the calls answer as before init.
 */
public final class ImServiceImpl implements IIMService {
    private static Disposable accountChanges;

    @Override
    public ImLightenConfig getImLightenConfig() {
        IDouyinIm douyinIm = IMStarter.getDouyinIm();
        return douyinIm != null ? douyinIm.getImLightenInitConfig(AppInfo2.instance.getContext()) : null;
    }

    @Override
    public int getLatestUnreadCount() {
        return ImHostProxy.instance.unreadCount.getValue();
    }

    @Override
    public ISaasImShareService getShareService() {
        IDouyinIm douyinIm = IMStarter.getDouyinIm();
        return douyinIm != null ? douyinIm.getShareService() : null;
    }

    @Override
    public LiveData<Boolean> getTeenModeLiveData() {
        IDouyinIm douyinIm = IMStarter.getDouyinIm();
        return douyinIm != null ? douyinIm.getTeenModeLiveData() : null;
    }

    @Override
    public boolean hasImInitFinished() {
        IDouyinIm douyinIm = IMStarter.getDouyinIm();
        return douyinIm != null && douyinIm.hasImInitFinished();
    }

    /**
     * Starts the IM SaaS with the current account's session, and gives it each new sign-in's.
     */
    @Override
    public void initIm(Context context) {
        IDouyinIm douyinIm = IMStarter.getDouyinIm();
        if (douyinIm == null) {
            return;
        }
        douyinIm.initIm(new InitParams(context, UserSessionProvider.getUserSession()), ImHostProxy.instance);
        // A sign-in hands the IM the new account's session, as its own re-login does, and a logout
        // signs the IM out through its own logout; a later start in the process (a new application)
        // takes the place of the earlier one's
        if (accountChanges != null) {
            accountChanges.dispose();
        }
        accountChanges = AccountProxy2.shared.userStatusChange().subscribe(state -> {
            if (state == LoginState.LOGIN) {
                ImHostProxy.instance.syncAuthIfTokenExpired();
            } else if (state == LoginState.LOGOUT) {
                douyinIm.logout();
            }
        });
    }

    @Override
    public Observable<Integer> observeUnreadCount() {
        return ImHostProxy.instance.unreadCount;
    }

    @Override
    public boolean shouldShowDouyinImEntrance() {
        IDouyinIm douyinIm = IMStarter.getDouyinIm();
        return douyinIm != null && douyinIm.shouldShowDouyinImEntrance();
    }

    @Override
    public void startConversationListPage(Context context, Map<String, String> map) {
        IDouyinIm douyinIm = IMStarter.getDouyinIm();
        if (douyinIm != null) {
            douyinIm.startConversationListActivity(context, map);
        }
    }

    @Override
    public void startConversationPage(Context context, String str, Map<String, String> map) {
        IDouyinIm douyinIm = IMStarter.getDouyinIm();
        if (douyinIm != null) {
            douyinIm.startChatRoomActivityBySecUid(str, map);
        }
    }

    /**
     * A registered service wins; otherwise one shared ImServiceImpl is created.
     */
    public static IIMService createIIMServicebyMonsterPlugin(boolean checkPlugin) {
        Object service = ServiceLookup.getService(IIMService.class, checkPlugin);
        if (service != null) {
            return (IIMService) service;
        }
        if (ServiceLookup.imService == null) {
            synchronized (IIMService.class) {
                if (ServiceLookup.imService == null) {
                    ServiceLookup.imService = new ImServiceImpl();
                }
            }
        }
        return (ImServiceImpl) ServiceLookup.imService;
    }
}

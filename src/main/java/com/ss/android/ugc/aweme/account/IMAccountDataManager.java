/*
 * Keeps a SubscriptionMessageManager2 in step with the account state and owns a set of disposables
 * tied to the current account. Loading the class registers the single instance as a login/logout
 * listener and builds the processor if a user is already logged in. A successful account result
 * with code 1 or 2 tears the processor down and rebuilds it; code 3 only tears it down. Teardown
 * disposes every registered disposable, clears the processor's cache and drops it. getProcessor
 * then returns null until a rebuild finds a login.
 */
package com.ss.android.ugc.aweme.account;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.service.IAccountService;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionMessageManager2;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.profile.model.User;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;

@Metadata
public final class IMAccountDataManager implements IAccountService.LoginListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static SubscriptionMessageManager2 processor;
    /**
     * Must be assigned before the static block runs, because that block registers and initializes
     * this instance; static initializers run in textual order.
     */
    public static final IMAccountDataManager instance = new IMAccountDataManager();
    public static final CompositeDisposable listenerDispatcher;

    public final SubscriptionMessageManager2 getProcessor() {
        return processor;
    }

    static {
        ServiceLocator.getInstance().getService(IAccountService.class).addLoginOrLogoutListener(instance);
        IMAccountDataManager iMAccountDataManager = instance;
        iMAccountDataManager.initProcessor();
        listenerDispatcher = new CompositeDisposable();
    }

    private final void initProcessor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2647).isSupported) {
            return;
        }
        // With no login, no processor is built, and processor stays null, as it is at class load
        // and after onDestroy.
        boolean isLogin = AccountServices.getUserService().isLogin();
        StringBuilder sb = new StringBuilder();
        sb.append("init processor with login state:");
        sb.append(isLogin);
        ImLog.logInfo("IMAccountDataManager", sb.toString());
        if (!isLogin) {
            return;
        }
        // An exception from the constructor or from initKeva is logged and swallowed. If initKeva
        // throws, processor already holds the new manager.
        try {
            SubscriptionMessageManager2 subscriptionMessageManager2 = new SubscriptionMessageManager2();
            processor = subscriptionMessageManager2;
            if (subscriptionMessageManager2 != null) {
                subscriptionMessageManager2.initKeva();
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    public final void registerListener(Disposable disposable) {
        // A null disposable is ignored. Any other stays in listenerDispatcher until the next
        // onDestroy disposes it.
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 2645).isSupported || disposable == null) {
            return;
        }
        listenerDispatcher.add(disposable);
    }

    private final void onDestroy(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2646).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onDestroy source:");
        sb.append(i);
        ImLog.logInfo("IMAccountDataManager", sb.toString());
        // CompositeDisposable.clear disposes every added disposable and empties the set, which
        // stays usable for later registerListener calls.
        listenerDispatcher.clear();
        SubscriptionMessageManager2 subscriptionMessageManager2 = processor;
        if (subscriptionMessageManager2 != null) {
            subscriptionMessageManager2.clearCache();
        }
        processor = null;
    }

    @Override // com.ss.android.ugc.aweme.account.service.IAccountService.LoginListener
    public void onAccountResult(int i, boolean z, int i2, User user) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : (byte) 0), new Integer(i2), user}, this, changeQuickRedirect, false, 2648).isSupported) {
            return;
        }
        // Locks on the singleton so the teardown and rebuild for one result cannot interleave with
        // those for another result.
        synchronized (this) {
            StringBuilder sb = new StringBuilder();
            sb.append("onAccountResult:");
            sb.append(i);
            sb.append(", success:");
            sb.append(z);
            ImLog.logInfo("IMAccountDataManager", sb.toString());
            if (z) {
                // Example: i=2 with z=true runs onDestroy(2) and then initProcessor. i=3 only
                // tears down. z=false, or any other code, only logs.
                if (i != 1 && i != 2) {
                    if (i == 3) {
                        instance.onDestroy(i);
                    }
                } else {
                    instance.onDestroy(i);
                    instance.initProcessor();
                }
            }
        }
    }
}

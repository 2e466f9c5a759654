/*
 * Holds the process-wide IM init parameters and host proxy and drives the IM on/off setting.
 * saveInitParams must run before onStartImPage, updateParam or isImSettingOn, because each
 * dereferences params. onStartImPage reads the persisted session flag from SaasSp: if it is
 * already on, it continues at once; otherwise it turns the flag on, then either initializes the IM
 * or logs in, registering an observer that resumes the caller's action when the matching global
 * event fires. onTurnOffSetting closes IM activities, resets latest IM info and logs out. Every
 * method first yields to a hotfix PatchProxy if one is active.
 */
package com.ss.android.ugc.aweme.im.saas.setting;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.AutoUnregistCallback;
import com.ss.android.ugc.aweme.im.saas.DouyinIm;
import com.ss.android.ugc.aweme.im.saas.GlobalObserver;
import com.ss.android.ugc.aweme.im.saas.MessageProvider;
import com.ss.android.ugc.aweme.im.saas.host_interface.IDouyinImProxy;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.InitParams;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.UserSession;
import com.ss.android.ugc.aweme.im.saas.tools.ActivityUtil;
import com.ss.android.ugc.aweme.im.saas.tools.SaasSp;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SaasSettingPresenter {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    public static final SaasSettingPresenter INSTANCE = new SaasSettingPresenter();
    /**
     * Host proxy stored by saveInitParams and passed to DouyinIm.initIm when the IM has not yet
     * been initialized.
     */
    public static IDouyinImProxy proxy = null;
    /**
     * Init parameters from saveInitParams; its context keys the SaasSp session flag and its
     * userSession, replaceable through updateParam, is used for login. Null until saveInitParams
     * runs.
     */
    public static InitParams params;

    // Enables the IM session if needed and runs the action once init or login has finished.
    public static final void onStartImPage(Function0<Unit> continueAction) {
        if (PatchProxy.proxy(new Object[]{continueAction}, null, changeQuickRedirect, true, 9988).isSupported) {
            return;
        }
        // Flag already on: the IM was enabled by an earlier call, so the action runs synchronously
        // with no init or login.
        if (SaasSp.getSaasSessionEnable(params.context)) {
            continueAction.invoke();
            return;
        }
        // The flag is set before init or login finishes, so a second call made while that is still
        // pending takes the branch above and runs its action at once.
        SaasSp.setSaasSessionEnable(params.context, true);
        final InitParams iMInitParams = params;
        IDouyinImProxy imProxy = proxy;
        // Not initialized: init is required, and the action waits for the init-finished event
        // instead of login.
        if (!DouyinIm.INSTANCE.hasInit()) {
            // Adapts the caller's action into the observer callback; it captures only that action.
            final class ContinueOnInitFinished extends Lambda<Unit> implements Function0<Unit> {
                public static ChangeQuickRedirect changeQuickRedirect;
                public final Function0<Unit> continueAction;

                public ContinueOnInitFinished(Function0<Unit> continueAction) {
                    super(0);
                    this.continueAction = continueAction;
                }

                @Override // kotlin.jvm.functions.Function0
                public final Unit invoke() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9984).isSupported) {
                        return Unit.INSTANCE;
                    }
                    continueAction.invoke();
                    return Unit.INSTANCE;
                }
            }
            // The observer is registered before initIm is called so an init-finished event raised
            // during that call is not missed.
            GlobalObserver.registObserverStrong(GlobalObserver.EVENT_INIT_FINISHED, new AutoUnregistCallback(new ContinueOnInitFinished(continueAction)));
            DouyinIm.INSTANCE.initIm(iMInitParams, imProxy);
            return;
        }
        // Initialized already: only a login is needed, and this wrapper defers the action to the
        // login-success event.
        final class ContinueOnLoginSuccess extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;
            public final Function0<Unit> continueAction;

            public ContinueOnLoginSuccess(Function0<Unit> continueAction) {
                super(0);
                this.continueAction = continueAction;
            }

            @Override // kotlin.jvm.functions.Function0
            public final Unit invoke() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9985).isSupported) {
                    return Unit.INSTANCE;
                }
                continueAction.invoke();
                return Unit.INSTANCE;
            }
        }
        // As with init, register the observer first, then trigger login.
        GlobalObserver.registObserverStrong(GlobalObserver.EVENT_LOGIN_SUCCESS, new AutoUnregistCallback(new ContinueOnLoginSuccess(continueAction)));
        // The login callback, when invoked, posts MessageProvider.onTurnOnSetting to the main
        // thread; the caller's action still runs only from the login-success observer.
        DouyinIm.INSTANCE.login(iMInitParams.userSession, SaasSettingPresenter$onStartImPage$3.INSTANCE);
    }

    /**
     * Clears IM state in order: IM activities are closed first, then the cached latest IM info is
     * reset, then the session logs out. The persisted session flag is left unchanged.
     */
    public static final void onTurnOffSetting() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9991).isSupported) {
            return;
        }
        ActivityUtil.popAllImActivity();
        MessageProvider.INSTANCE.resetLatestImInfo();
        DouyinIm.INSTANCE.logout();
    }

    /**
     * Must be called before the other methods; stores both values as shared statics.
     */
    public static final void saveInitParams(InitParams params, IDouyinImProxy proxy) {
        if (PatchProxy.proxy(new Object[]{params, proxy}, null, changeQuickRedirect, true, 9992).isSupported) {
            return;
        }
        SaasSettingPresenter.params = params;
        SaasSettingPresenter.proxy = proxy;
    }

    /**
     * Replaces the session on the stored params in place, so a later login in onStartImPage uses
     * it; throws NullPointerException if saveInitParams has not run.
     */
    public static final void updateParam(UserSession userSession) {
        if (PatchProxy.proxy(new Object[]{userSession}, null, changeQuickRedirect, true, 9989).isSupported) {
            return;
        }
        params.userSession = userSession;
    }

    public static final boolean isImSettingOn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9990);
        // Reports the persisted flag that onStartImPage sets, unless a hotfix patch supplies the
        // Boolean instead.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : SaasSp.getSaasSessionEnable(params.context);
    }
}

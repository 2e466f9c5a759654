/*
 * Keeps one shared FailNotifier for failed-message collection and rebuilds or clears it as account
 * results arrive. The class initializer registers the singleton with the account service, then
 * creates the first notifier if FeatureSwitch allows it. onMessageReceived hands each message to
 * whatever notifier is current. The reference lives in a volatile static, so readers that take no
 * lock still see the latest assignment, while onAccountResult replaces it while holding the
 * listener's monitor.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.failnotify;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.account.service.IAccountService;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.profile.model.User;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;

@Metadata
public final class AccountLoginListener implements IAccountService.LoginListener {
    public static final AccountLoginListener instance = new AccountLoginListener();
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null when the feature switch is off, when creation threw, or after a successful account
     * result of a type other than 1 or 2, so every reader checks for null first.
     */
    public static volatile FailNotifier viewModel;

    /**
     * When PatchProxy reports the call as supported, its result replaces the body; otherwise a
     * disabled FeatureSwitch yields null instead of a notifier.
     */
    private final FailNotifier createViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14419);
        if (result.isSupported) {
            return (FailNotifier) result.result;
        }
        return FeatureSwitch.instance.isEnabled() ? new FailNotifier() : null;
    }

    /**
     * Releases the current notifier but leaves the field set; onAccountResult assigns the
     * replacement or null right after calling this.
     */
    public final void onLogout() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14420).isSupported) {
            FailNotifier failNotifier = viewModel;
            if (failNotifier != null) {
                failNotifier.release();
            }
        }
    }

    /**
     * Reads the field once into a local so a concurrent reassignment cannot turn it null between
     * the check and the call; with no notifier the message is dropped.
     */
    public static final void onMessageReceived(Message2 message2) {
        if (!PatchProxy.proxy(new Object[]{message2}, null, quickRedirect, true, 14418).isSupported) {
            FailNotifier failNotifier = viewModel;
            if (failNotifier != null) {
                failNotifier.collectFailMessage(message2);
            }
        }
    }

    @Override
    public void onAccountResult(int i, boolean z, int i2, User user) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : 0), Integer.valueOf(i2), user}, this, quickRedirect, false, 14421).isSupported) {
            // Locking serializes account results delivered to this listener, so one result's
            // release and re-creation never interleave with another's.
            synchronized (this) {
                ImLog.logInfo("im_message_fail", "onAccountResult:" + i + ", success:" + z);
                // A failed result leaves the current notifier untouched.
                if (z) {
                    // Types 1 and 2 rebuild the notifier; any other type only clears it.
                    FailNotifier failNotifier = null;
                    if (i != 1 && i != 2) {
                        if (i == 3) {
                            try {
                                instance.onLogout();
                            } catch (Exception e) {
                                AppLogger.logException(e);
                            }
                        }
                    } else {
                        // Releases the old notifier before building a new one; if either step
                        // throws, the exception is logged and the field ends up null.
                        try {
                            instance.onLogout();
                            failNotifier = instance.createViewModel();
                        } catch (Exception e2) {
                            AppLogger.logException(e2);
                        }
                    }
                    viewModel = failNotifier;
                }
            }
        }
    }

    static {
        // Registration comes before the first notifier is created, and a creation failure is only
        // logged, so class initialization still completes with a null field.
        ServiceLocator.get().get(IAccountService.class).addLoginOrLogoutListener(instance);
        FailNotifier failNotifier;
        try {
            failNotifier = instance.createViewModel();
        } catch (Exception e) {
            AppLogger.logException(e);
            failNotifier = null;
        }
        viewModel = failNotifier;
    }
}

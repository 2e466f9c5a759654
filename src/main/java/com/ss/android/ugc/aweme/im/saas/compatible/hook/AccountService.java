/*
 * Acts as the account service that ServiceGetter hands out. userService() builds a new forwarding
 * user service on every call, and the class keeps a list of login listeners that the notify
 * methods broadcast to. Listeners are added without duplicates and removed while holding a lock on
 * the class object. Because the list is a CopyOnWriteArrayList, each notify loop iterates over a
 * snapshot, so a listener can unregister itself during its callback. Each notify call reports to
 * every listener through onAccountResult with type 1 for login, 2 for switch and 3 for logout.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.hook;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.service.IAccountService;
import com.ss.android.ugc.aweme.account.service.IAccountService.LoginListener;
import com.ss.android.ugc.aweme.account.service.IAccountUserService;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AccountService implements IAccountService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Held per instance; copy-on-write lets the notify loops run without the lock while other
     * threads add or remove listeners.
     */
    public final List<LoginListener> sLoginOrLogoutListenerCache = new CopyOnWriteArrayList();

    @Override
    public IAccountUserService userService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9925);
        if (proxy.isSupported) {
            return (IAccountUserService) proxy.result;
        }
        // Not cached, so every call returns a new object; the object holds no instance state, so
        // any instance works the same.
        return new AccountService$userService$1();
    }

    @Override
    public void removeLoginOrLogoutListener(LoginListener loginListener) {
        if (PatchProxy.proxy(new Object[]{loginListener}, this, changeQuickRedirect, false, 9926).isSupported) {
            return;
        }
        // The lock is on AccountService.class and is shared by all instances; it keeps the
        // contains-then-add in addLoginOrLogoutListener atomic with respect to removal.
        synchronized (AccountService.class) {
            this.sLoginOrLogoutListenerCache.remove(loginListener);
        }
    }

    @Override
    public void addLoginOrLogoutListener(LoginListener loginListener) {
        if (PatchProxy.proxy(new Object[]{loginListener}, this, changeQuickRedirect, false, 9927).isSupported) {
            return;
        }
        synchronized (AccountService.class) {
            // Skipping a listener that is already present keeps it from being notified twice;
            // presence is decided by the listener's equals.
            if (!this.sLoginOrLogoutListenerCache.contains(loginListener)) {
                this.sLoginOrLogoutListenerCache.add(loginListener);
            }
        }
    }

    @Override
    public void notifyLogin(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 9928).isSupported) {
            return;
        }
        // user must be non-null here, because its uid is read for the log before any listener
        // runs.
        ImLog.logInfo("AccountService", "notify login, uid: " + user.getUid());
        Iterator<LoginListener> iterator = this.sLoginOrLogoutListenerCache.iterator();
        while (iterator.hasNext()) {
            LoginListener listener = iterator.next();
            // Login is reported as type 1 with success true, a fixed 0 and the user.
            listener.onAccountResult(1, true, 0, user);
        }
    }

    @Override
    public void notifyLogout(boolean z) {
        // The boolean is packed into a Byte of 1 or 0 for the PatchProxy argument array.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9924).isSupported) {
            return;
        }
        ImLog.logInfo("AccountService", "notifyLogout, user logout success = " + z);
        Iterator<LoginListener> iterator = this.sLoginOrLogoutListenerCache.iterator();
        while (iterator.hasNext()) {
            LoginListener listener = iterator.next();
            // Logout is reported as type 3 with the caller's success flag and a null user.
            listener.onAccountResult(3, z, 0, (User) null);
        }
    }

    @Override
    public void notifySwitchAccount(boolean success, User user) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(success ? (byte) 1 : (byte) 0), user}, this, changeQuickRedirect, false, 9929).isSupported) {
            return;
        }
        // Logging is skipped for a null user, but listeners are still notified, with that null.
        if (user != null) {
            ImLog.logInfo("AccountService", "notify switch account switchSuccess = " + success + ", uid: " + user.getUid());
        }
        Iterator<LoginListener> iterator = this.sLoginOrLogoutListenerCache.iterator();
        while (iterator.hasNext()) {
            LoginListener listener = iterator.next();
            // Account switch is reported as type 2 with the caller's success flag and user.
            listener.onAccountResult(2, success, 0, user);
        }
    }

    /**
     * Has no members; the constructor that takes DefaultConstructorMarker only delegates to the
     * no-argument one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

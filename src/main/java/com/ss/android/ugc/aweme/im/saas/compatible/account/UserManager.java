/*
 * Tracks the current account through the UserCache singleton and tells registered
 * IAccountUserChangeListener objects about login, switch, info update and logout. The writers
 * setCurUser and updateCurUser first store the last-login uid and the user in the cache on the
 * caller's thread, queue a background flush, then post a notification task to a handler on the
 * main looper. logout posts its notification and then queues a background deletion. Listeners are
 * therefore called on the main thread whatever thread the writer uses, while reads go straight to
 * UserCache and inst() hands out one instance created through InstanceHolder.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import bolts.Task;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.UserManager2;
import com.ss.android.ugc.aweme.account.model.AccountUserInfo;
import com.ss.android.ugc.aweme.account.model.OpenIdUser;
import com.ss.android.ugc.aweme.im.saas.log.Log;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UserManager implements WeakHandler.IHandler, UserManager2 {
    /**
     * Patch redirect consulted at the top of most methods; when it reports a call as supported,
     * that method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Copy-on-write list, so add and remove can run while a notification task iterates its own
     * copy; addUserChangeListener keeps entries unique.
     */
    public final List<IAccountUserChangeListener> userChangeListeners = new CopyOnWriteArrayList();
    /**
     * Handler on the main looper; runOnMainThread posts every notification through it.
     */
    public final WeakHandler mHandler = new WeakHandler(Looper.getMainLooper(), this);

    public UserManager() {
    }

    /**
     * Logs both uids and posts a task that calls onUserInfoUpdate on each listener. The old user
     * may be null, since updateCurUser passes null when the cached user equals the new one, and
     * the log prints null in that case; the new user is dereferenced and must be non-null.
     */
    private final void notifyUserInfoUpdate(User user, final User user2) {
        if (PatchProxy.proxy(new Object[]{user, user2}, this, changeQuickRedirect, false, 9802).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("notify user update ");
        sb.append(user != null ? user.getUid() : null);
        sb.append(' ');
        sb.append(user2.getUid());
        AccountLog.d("Account", sb.toString());
        runOnMainThread(new NotifyUserInfoUpdateTask(this, user, user2));
    }

    /**
     * Treats null, the empty string and the literal "0" as no user: "0" gives true, "12345" gives
     * false. isLogin and delete rely on this to reject placeholder uids.
     */
    public final boolean isNullUid(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 9803);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return str == null || str.length() == 0 || TextUtils.equals(str, "0");
    }

    /**
     * Posts onUserSwitched with the previous and new user. Both are dereferenced for the log line,
     * so a current user must already be cached when setCurUser is called with z false.
     */
    private final void notifyUserChanged(final User user, final User user2) {
        if (PatchProxy.proxy(new Object[]{user, user2}, this, changeQuickRedirect, false, 9814).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("notify user changed ");
        sb.append(user.getUid());
        sb.append(" ");
        sb.append(user2.getUid());
        AccountLog.d("Account", sb.toString());
        runOnMainThread(new NotifyUserChangedTask(this, user, user2));
    }

    /**
     * Wraps the action in a RunOnMainThreadTask and queues it on the main looper, so the listeners
     * run there rather than on the caller's thread.
     */
    private final void runOnMainThread(Function0<Unit> function0) {
        if (PatchProxy.proxy(new Object[]{function0}, this, changeQuickRedirect, false, 9796).isSupported) {
            return;
        }
        this.mHandler.post(new RunOnMainThreadTask(function0));
    }

    private final void monitorSaveUser(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 9811).isSupported) {
            return;
        }
        Intrinsics.areEqual(user != null ? (Object) user.getUid() : (Object) null, (Object) getLastUid());
    }

    private final void refreshUserSyncConfig(User user) {
    }

    /**
     * Posts onUserLogin for the new user only; unlike notifyUserChanged, no previous user is
     * passed.
     */
    private final void notifyUserLogin(final User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 9804).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("notify user login ");
        sb.append(user.getUid());
        AccountLog.d("Account", sb.toString());
        runOnMainThread(new NotifyUserLoginTask(this, user));
    }

    /**
     * The listener list is snapshotted now, so a listener added after logout() is called gets no
     * onUserLogout. The user itself is also captured now, when the task is created.
     */
    private final void notifyUserLogout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9805).isSupported) {
            return;
        }
        final List arrayList = new ArrayList(this.userChangeListeners);
        runOnMainThread(new NotifyUserLogoutTask(this, arrayList));
    }

    /**
     * Listeners are notified before deletion is queued. The posted task captures the user before
     * deletion is queued, independently of when the deletion completes.
     */
    public final void logout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9809).isSupported) {
            return;
        }
        notifyUserLogout();
        // The uid is read after the notification is posted; delete ignores a null, empty or "0"
        // uid, so logging out with no user queues no deletion.
        delete(getCurUserId());
    }

    /**
     * Adds only when no equal listener is present, so registering the same listener twice still
     * yields one callback per event.
     */
    public final void addUserChangeListener(IAccountUserChangeListener iAccountUserChangeListener) {
        if (PatchProxy.proxy(new Object[]{iAccountUserChangeListener}, this, changeQuickRedirect, false, 9798).isSupported) {
            return;
        }
        if (!this.userChangeListeners.contains(iAccountUserChangeListener)) {
            this.userChangeListeners.add(iAccountUserChangeListener);
        }
    }

    /**
     * Takes effect for tasks that copy the list when they run, but not for a logout task whose
     * list was already snapshotted.
     */
    public final void removeUserChangeListener(IAccountUserChangeListener iAccountUserChangeListener) {
        if (PatchProxy.proxy(new Object[]{iAccountUserChangeListener}, this, changeQuickRedirect, false, 9799).isSupported) {
            return;
        }
        this.userChangeListeners.remove(iAccountUserChangeListener);
    }

    /**
     * Makes the given user current and saves it. z true reports a login, z false reports a switch
     * from the previously cached user. A null user, or one whose uid is null or empty, is ignored
     * without any change.
     */
    public final void setCurUser(OpenIdUser openIdUser, boolean z) {
        if (PatchProxy.proxy(new Object[]{openIdUser, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 9800).isSupported) {
            return;
        }
        if (openIdUser != null) {
            String uid = openIdUser.getUid();
            if (uid == null || uid.length() == 0) {
                return;
            }
            // Read before saveLastLoginUid and saveUserAsync touch the cache, so it is the user
            // cached before this call.
            User curUser = getCurUser();
            UserCache.Companion.getInstance().saveLastLoginUid(openIdUser.getUid());
            saveUserAsync(openIdUser);
            if (z) {
                notifyUserLogin(openIdUser);
            } else {
                notifyUserChanged(curUser, openIdUser);
            }
            monitorSaveUser(openIdUser);
        }
    }

    /**
     * Replaces the stored data for the account and reports it as an info update. A user without a
     * bound phone only adds a stack trace to the log and is still saved.
     */
    public final void updateCurUser(OpenIdUser openIdUser) {
        if (PatchProxy.proxy(new Object[]{openIdUser}, this, changeQuickRedirect, false, 9797).isSupported) {
            return;
        }
        if (openIdUser != null) {
            String uid = openIdUser.getUid();
            if (uid == null || uid.length() == 0) {
                return;
            }
            User curUser = getCurUser();
            if (!openIdUser.isPhoneBinded()) {
                AccountLog.r(6, "AccountAlogHelper-UserStore", Log.getStackTraceString(new Exception()));
            }
            StringBuilder sb = new StringBuilder();
            sb.append("update user [");
            // curUser is dereferenced here, so a user must already be cached.
            sb.append(curUser.getUid());
            sb.append("][");
            sb.append(openIdUser.getUid());
            sb.append(']');
            AccountLog.r(sb.toString());
            String uid2 = openIdUser.getUid();
            // Writes the last-login uid only when it differs from the stored one; the empty check
            // repeats the guard above.
            if (!(uid2 == null || uid2.length() == 0) && !TextUtils.equals(UserCache.Companion.getInstance().getLastLoginUid(), openIdUser.getUid())) {
                UserCache.Companion.getInstance().saveLastLoginUid(openIdUser.getUid());
            }
            saveUserAsync(openIdUser);
            // areEqual uses equals: when the cached user equals the new one, listeners receive
            // null as the old user, otherwise the previous object.
            if (Intrinsics.areEqual(curUser, openIdUser)) {
                notifyUserInfoUpdate(null, openIdUser);
            } else {
                notifyUserInfoUpdate(curUser, openIdUser);
            }
        }
    }

    /**
     * Skips uids that isNullUid rejects, logs, and queues a DeleteUserTask without waiting, so the
     * user may still be cached when this returns.
     */
    public final void delete(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 9795).isSupported || isNullUid(str)) {
            return;
        }
        AccountLog.r("call delete user " + str);
        Task.callInBackground(new DeleteUserTask(str));
    }

    @Override // com.ss.android.ugc.aweme.account.UserManager2
    public OpenIdUser getCurUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9808);
        if (result.isSupported) {
            return (OpenIdUser) result.result;
        }
        // Every read below, getCurUser, getLastUid, getCurUserId and getFastLocalUser, goes
        // straight to the UserCache singleton with no copy kept here.
        return UserCache.Companion.getInstance().getAwemeUser();
    }

    public final String getLastUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9801);
        if (result.isSupported) {
            return (String) result.result;
        }
        return UserCache.Companion.getInstance().getLastLoginUid();
    }

    @Override // com.ss.android.ugc.aweme.account.UserManager2
    public String getCurUserId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9806);
        if (result.isSupported) {
            return (String) result.result;
        }
        return UserCache.Companion.getInstance().getCurrentUserId();
    }

    @Override // com.ss.android.ugc.aweme.account.UserManager2
    public boolean isLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9813);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Logged in means the cached current uid passes isNullUid; a uid of "0" counts as logged
        // out.
        return !isNullUid(getCurUserId());
    }

    @Override // com.ss.android.ugc.aweme.account.UserManager2
    public AccountUserInfo getFastLocalUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9810);
        if (result.isSupported) {
            return (AccountUserInfo) result.result;
        }
        return UserCache.Companion.getInstance().getLocalUser();
    }

    @Override // com.bytedance.common.utility.collection.WeakHandler.IHandler
    public void handleMsg(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 9812).isSupported) {
        }
    }

    public /* synthetic */ UserManager(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Writes the user into the cache on the calling thread, then queues the shared SaveUserTask so
     * only the flush runs in the background.
     */
    private final void saveUserAsync(OpenIdUser openIdUser) {
        if (PatchProxy.proxy(new Object[]{openIdUser}, this, changeQuickRedirect, false, 9807).isSupported) {
            return;
        }
        UserCache.Companion.getInstance().saveUser(openIdUser);
        Task.callInBackground(SaveUserTask.INSTANCE);
    }

    /**
     * Static entry that delegates to Companion.inst, which returns the InstanceHolder singleton.
     */
    public static final UserManager inst() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9794);
        if (result.isSupported) {
            return (UserManager) result.result;
        }
        return Companion.inst();
    }

    /**
     * Main-thread body for notifyUserInfoUpdate. It copies the listener list when invoked, so
     * listeners registered between posting and running are called too.
     */
    @Metadata
    private static final class NotifyUserInfoUpdateTask extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final UserManager manager;
        public final User oldUser;
        public final User newUser;

        NotifyUserInfoUpdateTask(UserManager manager, User oldUser, User newUser) {
            super(0);
            this.manager = manager;
            this.oldUser = oldUser;
            this.newUser = newUser;
        }

        @Override
        public Unit invoke() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9789).isSupported) {
                return Unit.INSTANCE;
            }
            Iterator<IAccountUserChangeListener> iterator = new ArrayList<>(manager.userChangeListeners).iterator();
            while (iterator.hasNext()) {
                iterator.next().onUserInfoUpdate(oldUser, newUser);
            }
            return Unit.INSTANCE;
        }
    }

    @Metadata
    private static final class NotifyUserChangedTask extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final UserManager manager;
        public final User oldUser;
        public final User newUser;

        NotifyUserChangedTask(UserManager manager, User oldUser, User newUser) {
            super(0);
            this.manager = manager;
            this.oldUser = oldUser;
            this.newUser = newUser;
        }

        @Override
        public Unit invoke() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9788).isSupported) {
                return Unit.INSTANCE;
            }
            Iterator<IAccountUserChangeListener> iterator = new ArrayList<>(manager.userChangeListeners).iterator();
            while (iterator.hasNext()) {
                iterator.next().onUserSwitched(oldUser, newUser);
            }
            return Unit.INSTANCE;
        }
    }

    @Metadata
    private static final class NotifyUserLoginTask extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final UserManager manager;
        public final User user;

        NotifyUserLoginTask(UserManager manager, User user) {
            super(0);
            this.manager = manager;
            this.user = user;
        }

        @Override
        public Unit invoke() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9790).isSupported) {
                return Unit.INSTANCE;
            }
            Iterator<IAccountUserChangeListener> iterator = new ArrayList<>(manager.userChangeListeners).iterator();
            while (iterator.hasNext()) {
                iterator.next().onUserLogin(user);
            }
            return Unit.INSTANCE;
        }
    }

    @Metadata
    private static final class NotifyUserLogoutTask extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final UserManager manager;
        public final List<IAccountUserChangeListener> listeners;
        public final User curUser;

        NotifyUserLogoutTask(UserManager manager, List<IAccountUserChangeListener> listeners) {
            super(0);
            this.manager = manager;
            this.listeners = listeners;
            this.curUser = manager.getCurUser();
        }

        @Override
        public Unit invoke() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9791).isSupported) {
                return Unit.INSTANCE;
            }
            // The current user was captured when the task was created
            User curUser = this.curUser;
            AccountLog.d("Account", "notify user logout " + curUser.getUid());
            for (IAccountUserChangeListener listener : listeners) {
                listener.onUserLogout(curUser);
            }
            return Unit.INSTANCE;
        }
    }

    @Metadata
    public static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
        public static final UserManager sIns = new UserManager(null);

        public final UserManager getSIns() {
            return sIns;
        }
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public final UserManager inst() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9786);
            if (result.isSupported) {
                return (UserManager) result.result;
            }
            return InstanceHolder.INSTANCE.getSIns();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

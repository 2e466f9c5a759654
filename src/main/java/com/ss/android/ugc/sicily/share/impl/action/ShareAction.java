/*
 * Base class for the entries of a share panel. Callers give it the item to share through
 * setShareItem, attach listeners, and call doAction when the user picks the entry. doAction tells
 * every listener about the choice, runs the onBeforeAction hook, and then runs the subclass's
 * performAction. If needsLogin holds and no user is logged in, it goes through the account login
 * flow first. Most methods first offer the call to PatchProxy with their arguments and a numeric
 * id; when it reports the call supported, they use its result instead of their own body.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.app.Activity;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.AccountListenerAdapter;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.share.api.SharePanel;
import com.ss.android.ugc.sicily.share.api.ShareActionListener;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata
public abstract class ShareAction implements SharePanel {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * release disposes this when it is set; nothing in this class assigns it.
     */
    public Disposable disposable;
    /**
     * The last item given to setShareItem, which subclasses read in performAction.
     */
    public ShareItem currentParams;
    /**
     * The content record of the last SicilyShareItem given, passed to onBeforeAction.
     */
    public SicilyStruct shareStruct;
    public List<ShareActionListener> listeners = new ArrayList<>();

    public abstract void performAction(Context context);

    /**
     * Runs before the login check; its argument is null until a SicilyShareItem has been set.
     */
    public void onBeforeAction(SicilyStruct sicilyStruct) {
    }

    /**
     * Defaults to true; subclasses such as CopyLinkAction return false to skip the login flow.
     */
    public boolean needsLogin() {
        return true;
    }

    @Override
    public void clearListeners() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66795).isSupported) {
            return;
        }
        this.listeners.clear();
    }

    public void setSicilyStruct(SicilyStruct sicilyStruct) {
        if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, quickRedirect, false, 66799).isSupported) {
            return;
        }
        this.shareStruct = sicilyStruct;
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66797).isSupported) {
            return;
        }
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void setShareItem(ShareItem shareStruct) {
        if (PatchProxy.proxy(new Object[]{shareStruct}, this, quickRedirect, false, 66794).isSupported) {
            return;
        }
        this.currentParams = shareStruct;
        // Only a SicilyShareItem updates shareStruct; any other item leaves it as it was.
        if (shareStruct instanceof SicilyShareItem) {
            setSicilyStruct(((SicilyShareItem) shareStruct).sicilyStruct);
        }
    }

    // Notifies the listeners, then runs the action, asking the user to log in first when needed.
    @Override
    public final void doAction(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 66793).isSupported) {
            return;
        }
        // Listeners hear of the selection before the login check, so they are told even if the
        // user never completes the login.
        Iterator<ShareActionListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onActionSelected(getAction());
        }
        onBeforeAction(this.shareStruct);
        if (needsLogin() && !AccountProxy2.shared.isLogin()) {
            AccountProxy2 accountProxy = AccountProxy2.shared;
            // login receives the top activity only when it is a FragmentActivity, and null
            // otherwise.
            Activity activity = ActivityTracker.Companion.getInstance().getTopActivity();
            if (!(activity instanceof FragmentActivity)) {
                activity = null;
            }
            accountProxy.login((FragmentActivity) activity, null, new AccountListenerAdapter() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onUserChanged(UserStruct userInfo) {
                    if (PatchProxy.proxy(new Object[]{userInfo}, this, quickRedirect, false, 66792).isSupported) {
                        return;
                    }
                    super.onUserChanged(userInfo);
                    // Once a user change is reported after login, this runs the action with the
                    // context first given to doAction.
                    ShareAction.this.performAction(context);
                }
            });
            // Returning here keeps performAction from running before the login result arrives.
            return;
        }
        performAction(context);
    }

    @Override
    public void addListener(ShareActionListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 66796).isSupported) {
            return;
        }
        // Null listeners are dropped, so a missing entry in a caller's action map adds nothing.
        if (listener != null) {
            this.listeners.add(listener);
        }
    }
}

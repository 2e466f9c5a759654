package com.ss.android.ugc.sicily.invite.impl.manager;

import android.content.SharedPreferences;

import io.reactivex.subjects.BehaviorSubject;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

import kotlin.Metadata;

/**
 * Holds the invitation state. Whether this device is invited is kept in preferences; whether the
 * gate was passed during this launch is kept in memory. The launch request reports, through the
 * result subject, whether the server already holds a bound invitation.
 */
@Metadata
public final class InviteManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final InviteManager instance = new InviteManager();
    /**
     * A subscriber that comes after the launch result still gets the last value.
     */
    public final BehaviorSubject<Boolean> resultSubject = BehaviorSubject.create();
    public boolean showedThisTime;

    private final SharedPreferences getPreferences() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52830);
        if (proxy.isSupported) {
            return (SharedPreferences) proxy.result;
        }
        // Mode 0 is MODE_PRIVATE.
        return AppInfo2.instance.getContext().getSharedPreferences("InvitePreferences", 0);
    }

    public final boolean isInvited() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52831);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A missing key counts as not invited.
        return getPreferences().getBoolean("HasInvited", false);
    }

    public final void markInvited() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52832).isSupported) {
            return;
        }
        getPreferences().edit().putBoolean("HasInvited", true).apply();
    }

    public final boolean isShowedThisTime() {
        return this.showedThisTime;
    }

    /**
     * Records that this launch went through the invitation gate rather than skipping it.
     */
    public final void markShown() {
        this.showedThisTime = true;
    }

    public final BehaviorSubject<Boolean> resultSubject() {
        return this.resultSubject;
    }
}

/*
 * Tracks whether the user has agreed to the privacy policy, stored as a boolean in the
 * "PrivacyPreferences" preferences. It shows the policy dialog on the top activity while no
 * agreement is stored and lets callers run code once agreement arrives.
 * checkUserAgreePrivacyPolicyAndTrigger schedules a check two seconds later on the main thread,
 * and the check shows the dialog only if agreement is missing. agreePrivacyPolicy, called from the
 * dialog's agree button, updates dialogStatus, emits true to subscribers and persists the flag.
 * dialogStatus is the in-memory state, while the preference survives restarts.
 */
package com.ss.android.ugc.sicily.homepage.privacy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.common.utils.privacy.IPrivacyPolicyAgreementManager;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyDialogStatus;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PrivacyPolicyAgreementManagerImpl implements IPrivacyPolicyAgreementManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Mode 0 is MODE_PRIVATE.
     */
    public final SharedPreferences sharedPreferences = AppInfo2.instance.getContext().getSharedPreferences("PrivacyPreferences", 0);
    /**
     * A PublishSubject delivers only to subscribers present at emission, so late callers must
     * check the stored flag first, as doWhenUserAgreePrivacyPolicy does.
     */
    public final io.reactivex.subjects.PublishSubject<Boolean> clickAgreeSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Field initializers run in textual order, so sharedPreferences is already set when this reads
     * the stored agreement.
     */
    public PrivacyPolicyDialogStatus dialogStatus = isUserAgreePrivacyPolicy() ? PrivacyPolicyDialogStatus.NO_NEED_SHOW : PrivacyPolicyDialogStatus.SHOULD_SHOW;
    public PrivacyPolicyDialog dialog;
    /**
     * Bound to the main looper, so the delayed check and the dialog it shows run on the UI thread.
     */
    public Handler handler;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final boolean shouldShow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53180);
        if (result.isSupported) {
            Object obj = result.result;
            return ((Boolean) obj).booleanValue();
        }
        return !isUserAgreePrivacyPolicy();
    }

    private final void checkShowPrivacyPolicy(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 53181).isSupported) {
            return;
        }
        // Clears any other pending delayed checks, so several init calls within two seconds lead
        // to a single check.
        this.handler.removeCallbacksAndMessages(null);
        // With no top activity, nothing is shown and no retry is scheduled.
        if (shouldShow() && activity != null) {
            showDialog(activity);
        }
    }

    private final void showDialog(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 53175).isSupported) {
            return;
        }
        this.dialogStatus = PrivacyPolicyDialogStatus.SHOWING;
        // Only the first dialog is created and shown; later calls set SHOWING without showing
        // anything, since dialog is not cleared here.
        if (this.dialog == null) {
            this.dialog = new PrivacyPolicyDialog(activity);
            this.dialog.show();
        }
    }

    @Override
    public PrivacyPolicyDialogStatus getPrivacyPolicyDialogStatus() {
        return this.dialogStatus;
    }

    @Override
    public Observable<Boolean> observeAgreePrivacyPolicy() {
        return this.clickAgreeSubject;
    }

    @Override
    public void agreePrivacyPolicy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53178).isSupported) {
            return;
        }
        this.dialogStatus = PrivacyPolicyDialogStatus.NO_NEED_SHOW;
        // Subscribers are notified before the flag is written; apply saves it asynchronously.
        this.clickAgreeSubject.onNext(Boolean.valueOf(true));
        this.sharedPreferences.edit().putBoolean("AgreePrivacyPolicyDialog", true).apply();
    }

    @Override
    public boolean isUserAgreePrivacyPolicy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53179);
        if (result.isSupported) {
            Object obj = result.result;
            return ((Boolean) obj).booleanValue();
        }
        return this.sharedPreferences.getBoolean("AgreePrivacyPolicyDialog", false);
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53176).isSupported) {
            return;
        }
        this.handler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53172).isSupported) {
                    return;
                }
                PrivacyPolicyAgreementManagerImpl.access$checkShowPrivacyPolicy(PrivacyPolicyAgreementManagerImpl.this,
                        ActivityTracker.Companion.getInstance().getTopActivity());
            }
        }, 2000);
    }

    public PrivacyPolicyAgreementManagerImpl() {
        Looper looper = Looper.getMainLooper();
        this.handler = new Handler(looper);
    }

    /**
     * Same lookup-or-lazy-singleton pattern as the launch tracker.
     */
    public static IPrivacyPolicyAgreementManager createIPrivacyPolicyAgreementManagerbyMonsterPlugin(boolean z) {
        Object service = ServiceLookup.get(IPrivacyPolicyAgreementManager.class, z);
        if (service != null) {
            return (IPrivacyPolicyAgreementManager) service;
        }
        if (ServiceLookup.privacyPolicyAgreementManager == null) {
            synchronized (IPrivacyPolicyAgreementManager.class) {
                if (ServiceLookup.privacyPolicyAgreementManager == null) {
                    ServiceLookup.privacyPolicyAgreementManager = new PrivacyPolicyAgreementManagerImpl();
                }
            }
        }
        return (PrivacyPolicyAgreementManagerImpl) ServiceLookup.privacyPolicyAgreementManager;
    }

    @Override
    public boolean checkUserAgreePrivacyPolicyAndTrigger(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 53173);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        init();
        // True means agreement is not yet stored and the caller should wait. init runs either way,
        // so a delayed check is queued even after agreement, and it then shows nothing.
        return true ^ isUserAgreePrivacyPolicy();
    }

    public static final void access$checkShowPrivacyPolicy(PrivacyPolicyAgreementManagerImpl impl, Activity activity) {
        if (PatchProxy.proxy(new Object[]{impl, activity}, null, changeQuickRedirect, true, 53177).isSupported) {
            return;
        }
        impl.checkShowPrivacyPolicy(activity);
    }

    @Override
    public io.reactivex.disposables.Disposable doWhenUserAgreePrivacyPolicy(boolean z, Function0<Unit> callback) {
        // The boolean is passed to the proxy as a byte, 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0), callback}, this, changeQuickRedirect, false, 53174);
        if (result.isSupported) {
            return (io.reactivex.disposables.Disposable) result.result;
        }
        // If agreement is already stored, the callback runs synchronously on the caller's thread
        // and null is returned, so callers must accept a null Disposable.
        if (isUserAgreePrivacyPolicy()) {
            callback.invoke();
            return null;
        }
        // true selects the main thread and false the io scheduler. The subscription lasts until it
        // is disposed, and every later true emission runs the callback again.
        return observeAgreePrivacyPolicy().observeOn(z ? io.reactivex.android.schedulers.AndroidSchedulers.mainThread() : io.reactivex.schedulers.Schedulers.io()).subscribe(new AgreeCallbackConsumer(callback), ErrorConsumer.INSTANCE);
    }
}

package com.ss.android.ugc.sicily.invite.impl.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyApiGoBasicClient;
import com.ss.android.ugc.sicily.invite.impl.manager.InviteManager;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import kotlin.Metadata;

/**
 * Shared by SplashActivity and InviteFragment. It binds an invitation code and starts the main
 * page once the gate is passed.
 */
@Metadata
public final class InviteViewModel extends DisposableViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SicilyApiGoBasicClient client = NetworkDelegate.INSTANCE.createService(SicilyApiGoBasicClient.class, null);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Set to true once the server has accepted a code.
     */
    public final MutableLiveData<Boolean> bound = new MutableLiveData<>();
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();

    /**
     * A nonzero status from the server fails the call, so any error, local or remote, reaches the
     * error holder and the user may try another code.
     */
    public final void bindInvitation(String invitationCode) {
        if (PatchProxy.proxy(new Object[]{invitationCode}, this, changeQuickRedirect, false, 52833).isSupported) {
            return;
        }
        this.loading.setValue(true);
        addDisposable(RxCallAdapter.toObservable(this.client.sicilyV1BindInvitation(invitationCode)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SicilyApiGoBasicClient.BindInvitationResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(SicilyApiGoBasicClient.BindInvitationResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 52834).isSupported) {
                    return;
                }
                InviteViewModel.this.loading.setValue(false);
                InviteManager.instance.markShown();
                InviteViewModel.this.bound.setValue(true);
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 52835).isSupported) {
                    return;
                }
                InviteViewModel.this.loading.setValue(false);
                InviteViewModel.this.error.setValue(th);
            }
        }));
    }

    /**
     * The invitation is stored first, so the next launch skips the gate. The main page is started
     * by class name and this activity finishes.
     */
    public final void start(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 52836).isSupported) {
            return;
        }
        InviteManager.instance.markInvited();
        Intent intent = new Intent();
        intent.setClassName(activity, "com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity");
        activity.startActivity(intent);
        activity.finish();
    }
}

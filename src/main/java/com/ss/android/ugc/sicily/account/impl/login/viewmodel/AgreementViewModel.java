package com.ss.android.ugc.sicily.account.impl.login.viewmodel;

import androidx.lifecycle.s;

import com.ss.android.ugc.sicily.common.tabswitch.DisposableViewModel;

import kotlin.Metadata;

@Metadata
public final class AgreementViewModel extends DisposableViewModel {
    /**
     * Read by the login button handler. The dialog writes agreedLiveData instead.
     */
    public boolean agreed;
    public s<Boolean> agreedLiveData = new s<>();
}

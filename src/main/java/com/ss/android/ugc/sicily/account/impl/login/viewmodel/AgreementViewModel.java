/*
 * Holds the agreement state as a plain agreed flag plus a separate agreedLiveData; nothing here
 * keeps the two in step.
 */
package com.ss.android.ugc.sicily.account.impl.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.sicily.base.DisposableViewModel;

import kotlin.Metadata;

@Metadata
public final class AgreementViewModel extends DisposableViewModel {
    public boolean agreed;
    public MutableLiveData<Boolean> agreedLiveData = new MutableLiveData<>();
}

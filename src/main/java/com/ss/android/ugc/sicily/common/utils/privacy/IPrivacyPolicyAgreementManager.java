/*
 * Contract for the user's privacy policy agreement: recording it, checking it now, acting once it
 * is given, and reporting the dialog's state.
 */
package com.ss.android.ugc.sicily.common.utils.privacy;

import android.app.Activity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public interface IPrivacyPolicyAgreementManager {
    void agreePrivacyPolicy();

    boolean checkUserAgreePrivacyPolicyAndTrigger(Activity activity);

    /**
     * The returned Disposable is the RxJava handle for cancelling the pending action.
     */
    Disposable doWhenUserAgreePrivacyPolicy(boolean z, Function0<Unit> function0);

    PrivacyPolicyDialogStatus getPrivacyPolicyDialogStatus();

    void init();

    boolean isUserAgreePrivacyPolicy();

    Observable<Boolean> observeAgreePrivacyPolicy();
}

/*
 * Kotlin no-argument function object that tells the LuckyDog SDK the privacy policy was accepted;
 * LuckyServiceImpl hands its shared INSTANCE to the privacy proxy as the action to run on
 * agreement.
 */
package com.ss.android.ugc.sicily.lucky;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ug.sdk.luckydog.api.LuckyDogFacade;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PrivacyInitAction extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PrivacyInitAction INSTANCE;

    @Override
    public Object invoke() {
        notifyPrivacyAgreed();
        // invoke must return an object, so Unit.INSTANCE is returned for the void call.
        return Unit.INSTANCE;
    }

    public final void notifyPrivacyAgreed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53451).isSupported) {
            return;
        }
        LuckyDogFacade.notifyPrivacyOk();
    }

    static {
        INSTANCE = new PrivacyInitAction();
    }

    public PrivacyInitAction() {
        // Arity 0 matches Function0.
        super(0);
    }
}

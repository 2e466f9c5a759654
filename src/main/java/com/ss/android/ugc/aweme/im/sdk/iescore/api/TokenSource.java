/*
 * Source of the fetchMisc stream that, on each subscription, emits the current X-Tt-Token once and
 * then completes.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.api;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;

public final class TokenSource implements ObservableOnSubscribe<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TokenSource INSTANCE = new TokenSource();

    public TokenSource() {
    }

    @Override
    public final void subscribe(ObservableEmitter<String> nVar) {
        if (!PatchProxy.proxy(new Object[]{nVar}, this, changeQuickRedirect, false, 21002).isSupported) {
            // The token is read at subscribe time on the io scheduler, so it can differ from the
            // value fetchMisc checked before subscribing.
            nVar.onNext(ImSaasHelper.getXTtToken());
            nVar.onComplete();
        }
    }
}

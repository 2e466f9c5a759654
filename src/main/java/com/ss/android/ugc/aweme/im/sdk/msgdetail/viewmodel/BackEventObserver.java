/*
 * Turns back-action values into a dismiss call. Each value from the LiveData it observes is cast
 * to BackAction, and only PERFORM_BACK reaches the listener's onDismiss; null and any other action
 * are ignored.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class BackEventObserver<T> implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DismissListener listener;

    public BackEventObserver(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(Object value) {
        // Bridges the untyped Observer callback to the typed overload below; a value that is not a
        // BackAction fails the cast.
        onChanged((BackAction) value);
    }

    public final void onChanged(BackAction action) {
        // When PatchProxy reports the call as supported, the body is skipped and the listener is
        // not called.
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 24223).isSupported) {
            return;
        }
        if (action != null) {
            switch (action) {
                case PERFORM_BACK:
                    this.listener.onDismiss();
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Each of the four ContactLoadCallback methods first lets PatchProxy intercept the call. If
 * PatchProxy does not take the call, the method passes its arguments unchanged to the one function
 * stored for it, so first-page and next-page results and errors reach separate handlers. The four
 * functions are fixed at construction and none is checked for null, so every one must be supplied;
 * ContactListLoader.subscribe$default fills omitted ones with the NoOp handlers.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A listener adapter which wraps callbacks implemented with lambdas into an object that implements
 * [ContactLoadCallback].
 */
@Metadata
public final class CallbackAdapter implements ContactLoadCallback<IMContact> {

    /**
     * Shared by every PatchProxy.proxy call in the class; when PatchProxy reports a call as
     * supported, the method returns without invoking its handler.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function2 onSuccess;
    public final Function1 onError;
    public final Function2 onMoreSuccess;
    public final Function1 onMoreError;

    /**
     * Creates an callback adapter.
     *
     * @param onSuccess First data loading success
     * @param onError First data loading error
     * @param onMoreSuccess Loading more data success
     * @param onMoreError Loading more data error
     */
    public CallbackAdapter(Function2 onSuccess, Function1 onError, Function2 onMoreSuccess, Function1 onMoreError) {
        // Stored as raw Function1/Function2 types, so argument types are not checked when a
        // handler is invoked.
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onMoreSuccess = onMoreSuccess;
        this.onMoreError = onMoreError;
    }

    @Override
    public void onLoadSuccess(List<IMContact> result, boolean hasMore) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, inside the argument array
        // handed to PatchProxy.
        if (PatchProxy.proxy(new Object[]{result, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 26656).isSupported) {
            return;
        }
        // hasMore is autoboxed to Boolean for the generic Function2 call.
        onSuccess.invoke(result, hasMore);
    }

    @Override
    public void onLoadError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26654).isSupported) {
            return;
        }
        onError.invoke(e);
    }

    @Override
    public void onLoadMoreSuccess(List<IMContact> result, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{result, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 26655).isSupported) {
            return;
        }
        onMoreSuccess.invoke(result, hasMore);
    }

    @Override
    public void onLoadMoreError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26657).isSupported) {
            return;
        }
        onMoreError.invoke(e);
    }
}

package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the error reported when the detail view model is used before initialize.
 * invoke creates an Exception with a fixed message, or returns PatchProxy's result instead.
 * Because the view model holds it behind a Lazy, one exception object serves every refresh or
 * load-more failure.
 */
@Metadata
public final class NotInitializedExceptionFactory extends Lambda<Exception> implements Function0<Exception> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NotInitializedExceptionFactory INSTANCE = new NotInitializedExceptionFactory();

    public NotInitializedExceptionFactory() {
        super(0);
    }

    @Override
    public final Exception invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24225);
        if (result.isSupported) {
            return (Exception) result.result;
        }
        return new Exception("ViewModel unInitialized");
    }
}

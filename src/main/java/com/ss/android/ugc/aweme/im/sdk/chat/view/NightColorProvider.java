package com.ss.android.ugc.aweme.im.sdk.chat.view;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the night-mode pie color. It reads the color from the context's resources
 * once; the Lazy holding it caches the value.
 */
@Metadata
public final class NightColorProvider
extends Lambda
implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context $context;

    public NightColorProvider(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public Object invoke() {
        // Function0 must return an Object, so the int is boxed here.
        return this.invokeInt();
    }

    public final int invokeInt() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, NightColorProvider.changeQuickRedirect, false, 14940);
        if (patchProxyResult.isSupported) {
            return (Integer)patchProxyResult.result;
        }
        return ContextCompat.getColor(this.$context, R.color.chat_bg_night);
    }
}

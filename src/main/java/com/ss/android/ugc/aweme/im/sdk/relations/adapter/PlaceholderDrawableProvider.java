package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the placeholder drawable on the first read of OnlineStatusAdapter.placeholderDrawable. It
 * prefers the current activity when there is one. ContextCompat.getDrawable may return null, which
 * DrawableTouchAction checks.
 */
@Metadata
public final class PlaceholderDrawableProvider extends Lambda<Drawable> implements Function0<Drawable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PlaceholderDrawableProvider INSTANCE = new PlaceholderDrawableProvider();

    public PlaceholderDrawableProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Drawable invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26606);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        Context context = AppContextManager.getCurrentActivity();
        // Fall back to the application context when no current context is available
        if (context == null) {
            context = AppContextManager.INSTANCE.getApplicationContext();
        }
        return ContextCompat.getDrawable(context, 2131232198);
    }
}

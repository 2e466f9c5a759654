/*
 * Supplies the minimum height, in pixels, of a chat message row as a no-argument function, so that
 * a Kotlin lazy can compute it on first use. The value comes from the chat_message_min_height
 * dimension in the application context's resources, and INSTANCE is the one shared function
 * object.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MinHeightProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MinHeightProvider INSTANCE = new MinHeightProvider();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return minHeightPx();
    }

    public final int minHeightPx() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15432);
        // getDimensionPixelSize converts the dimension to whole pixels for the current screen
        // density. When PatchProxy reports a supported result, that result is returned in place of
        // the resource value.
        return proxy.isSupported ? (Integer) proxy.result : AppContextManager.INSTANCE.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.chat_message_min_height);
    }

    public MinHeightProvider() {
        super(0);
    }
}

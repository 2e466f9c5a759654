/*
 * Kotlin function object that tells whether a struct is a playable video: its video field is
 * non-null and its feed type is the video content type. The shared INSTANCE is passed to the view
 * model's filterItems when QuickDismissPresenter checks whether any video is left, and
 * FragmentProvider.matches applies the same test.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class IsVideoStructPredicate extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final IsVideoStructPredicate INSTANCE = new IsVideoStructPredicate();

    @Override
    public Object invoke(Object item) {
        // Bridges the generic Function1 call to the typed overload; the boolean result is boxed on
        // return.
        return invoke((SicilyStruct) item);
    }

    public final boolean invoke(SicilyStruct test) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{test}, this, changeQuickRedirect, false, 68865);
        boolean isVideo;
        if (patchProxyResult.isSupported) {
            return (Boolean)patchProxyResult.result;
        } else {
            // A struct of the video type whose video field is null counts as not a video.
            isVideo = test.getVideo() != null && test.getFeedType() == SicilyContentType.SicilyVideoType;
            return isVideo;
        }
    }

    public IsVideoStructPredicate() {
        super(1);
    }
}

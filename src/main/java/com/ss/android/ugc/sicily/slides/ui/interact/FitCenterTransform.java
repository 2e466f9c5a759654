/*
 * Supplies one shared function that the slide image loader applies to each image request: unless
 * the reverse flag is enabled it sets the request's scale type to fit-center. It returns the same
 * builder it received, so the call can be chained.
 */
package com.ss.android.ugc.sicily.slides.ui.interact;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.ImageRequestBuilder;
import com.bytedance.lighten.core.ScaleType;
import com.ss.android.ugc.sicily.slides.flags.ReverseFlag;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FitCenterTransform extends Lambda<ImageRequestBuilder> implements Function1<ImageRequestBuilder, ImageRequestBuilder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FitCenterTransform INSTANCE = new FitCenterTransform();

    public FitCenterTransform() {
        // The arity 1 matches the single request argument of Function1.
        super(1);
    }

    @Override
    public final ImageRequestBuilder invoke(ImageRequestBuilder request) {
        // When the redirect reports that it handled the call, its result is returned and the flag
        // check is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 67860);
        if (proxy.isSupported) {
            return (ImageRequestBuilder) proxy.result;
        }
        // With the flag on, the request keeps whatever scale type it already had, and
        // ImageSlideViewHolder.updateTagLayout sizes the views itself under the same flag.
        if (!ReverseFlag.instance.isEnabled()) {
            request.scaleType(ScaleType.FIT_CENTER);
        }
        return request;
    }
}

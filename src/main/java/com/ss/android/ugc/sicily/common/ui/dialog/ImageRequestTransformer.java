/*
 * A single shared function that makes an image request crop its picture to a circle. PromptDialog
 * passes INSTANCE to ImageLoader so the avatar is drawn round. When PatchProxy handles the call,
 * its result is returned instead.
 */
package com.ss.android.ugc.sicily.common.ui.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.ImageRequestBuilder;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImageRequestTransformer extends Lambda<ImageRequestBuilder> implements Function1<ImageRequestBuilder, ImageRequestBuilder> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ImageRequestTransformer INSTANCE;

  @Override
  public final ImageRequestBuilder invoke(ImageRequestBuilder it) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { it }, this, changeQuickRedirect, false, 48699);
    if (proxy.isSupported)
      return (ImageRequestBuilder)proxy.result;
    // Returns the builder that circle gives back, so callers can keep chaining on it.
    return it.circle(new CircleOptions.Builder().roundAsCircle(true).build());
  }

  public ImageRequestTransformer() {
    // Arity 1 matches the single ImageRequestBuilder parameter of Function1.
    super(1);
  }

  static {
    // Created once, when the class initializes; all users share this stateless instance.
    ImageRequestTransformer imageRequestTransformer = new ImageRequestTransformer();
    INSTANCE = imageRequestTransformer;
  }
}

/*
 * Creates image uploader instances after pointing the uploader SDK at its config directory. That
 * directory, the publish dir named "UploaderSDK", is set once in the static initializer, which
 * runs before the first createImageUploader call.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.bduploader.BDImageUploader;
import com.ss.bduploader.BDUploadUtil;

import kotlin.Metadata;

@Metadata
public final class ImageUploaderFactory
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImageUploaderFactory instance;

  static
  {
    instance = new ImageUploaderFactory();
    // Runs during class initialization, so an exception thrown here surfaces as an
    // ExceptionInInitializerError on first use of the class.
    BDUploadUtil.setSDKConfigDir(PublishHolder.getPublishService().getDraftData().getState().getPublishDir("UploaderSDK"));
  }

  public static final BDImageUploader createImageUploader()
    throws Exception
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64174);
    if (result.isSupported) {
      return (BDImageUploader)result.result;
    }
    // Each call returns a new uploader; nothing is pooled or reused.
    return new BDImageUploader();
  }
}

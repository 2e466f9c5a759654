/*
 * Chat row that shows a message consisting of a single picture. initViews finds the picture view,
 * looking in contentView first and otherwise in the whole item view, and wraps a container view as
 * focusListener. bind lets the base class bind first. It then sizes and rounds the picture from
 * the content's width and height, loads the picture through ImFrescoHelper with a config built
 * from the content's URL, its local path and two cache flags from the SDK proxy, and tags
 * focusListener. Attaching passes extraCallback to ChatManager.addMessage, and unbinding detaches
 * press feedback from focusListener.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Message2;
import com.bytedance.lighten.loader.SmartImageView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatManager;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.OnlyPictureContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMediaUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadConfig;
import com.ss.android.ugc.aweme.im.sdk.utils.ImageSizeHelper;

import java.util.ArrayList;

public class OnlyPictureViewHolder extends BaseChatViewHolder<OnlyPictureContent> {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Size in pixels, read once from a dimension resource and applied to all four corners of the
   * picture.
   */
  public final int cornerRadius;
  /**
   * Passed as the image load config's extra on every bind.
   */
  public String sceneTag = "IMOnlyPicture";
  public SmartImageView pictureView;

  public OnlyPictureViewHolder(View itemView, int type) {
    super(itemView, type);
    Resources resources = AppContextManager.INSTANCE.getApplicationContext().getResources();
    this.cornerRadius = resources.getDimensionPixelSize(2131165447);
  }

  @Override
  public View getContentView() {
    return this.pictureView;
  }

  @Override
  public void setClickListener(View.OnClickListener listener) {
    if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 15409).isSupported) {
      return;
    }
    super.setClickListener(listener);
    // Clicks also go to the wrapper, so initViews must have created focusListener before this
    // runs.
    this.focusListener.setClickListener(listener);
  }

  @Override
  public void initViews() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15406).isSupported) {
      return;
    }
    super.initViews();
    // Layouts with a contentView hold the picture there; otherwise the lookup covers the whole
    // row.
    if (this.contentView != null) {
      this.pictureView = (SmartImageView) this.contentView.findViewById(R.id.ref_msg_detail_emoji);
    } else {
      this.pictureView = (SmartImageView) this.itemView.findViewById(R.id.ref_msg_detail_emoji);
    }

    // bind, setClickListener and onUnbind all act on this wrapper rather than on the raw view.
    this.focusListener = ContentViewContainer.Companion.wrap(this.itemView.findViewById(R.id.privacy_policy_content));
  }

  private void bindPictureSize() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15408).isSupported) {
      return;
    }
    // The result is read as width then height; with fewer than two entries the picture keeps its
    // current layout size.
    ArrayList<Integer> size = ImageSizeHelper.calculateImageSize(this.pictureView, this.content.getWidth(), this.content.getHeight());
    if (size.size() >= 2) {
      // The cast requires the picture's layout params to be FrameLayout params.
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.pictureView.getLayoutParams();
      layoutParams.width = size.get(0).intValue();
      layoutParams.height = size.get(1).intValue();
      this.pictureView.setLayoutParams(layoutParams);
    }

    // Rounding is applied on every bind, whether or not the sizing above took effect.
    int radius = this.cornerRadius;
    RoundingParams roundingParams = RoundingParams.fromCornersRadii(radius, radius, radius, radius);
    GenericDraweeHierarchy hierarchy = this.pictureView.getHierarchy();
    hierarchy.setRoundingParams(roundingParams);
  }

  @Override
  public void bind(Message2 message, Message2 previousMessage, OnlyPictureContent content, int position) {
    if (PatchProxy.proxy(new Object[]{message, previousMessage, content, new Integer(position)}, this, patchRedirect, false, 15410).isSupported) {
      return;
    }
    super.bind(message, previousMessage, content, position);
    this.bindPictureSize();
    // Built from both the remote URL and the local file path of the content.
    UrlModel urlModel = ChatMediaUtils.buildUrlModel(content.getUrl(), content.getPicturePath());
    SmartImageView imageView = this.pictureView;
    ImageLoadConfig config = new ImageLoadConfig(imageView);
    config.setExtra(this.sceneTag);
    config.urlModel = urlModel;
    // Both flags are read from the SDK proxy on every bind, so they follow whatever the proxy
    // reports at that moment.
    config.autoRotate = ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache();
    config.autoPlay = ImSdkCore.getInstance().getProxy().userFrescoImEncryptCache();
    ImFrescoHelper.displayWithLighten(config);
    // Two fixed tag keys on the wrapper store the value 9 and extraCallback.
    this.focusListener.setTag(50331648, Integer.valueOf(9));
    this.focusListener.setTag(67108864, this.extraCallback);
  }

  @Override
  public void onUnbind() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15411).isSupported) {
      return;
    }
    super.onUnbind();
    // Undoes press feedback on the wrapper created in initViews.
    this.pressFeedback.detachFrom(this.focusListener);
  }

  @Override
  public void onViewAttached() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15407).isSupported) {
      return;
    }
    super.onViewAttached();
    // Runs on every attach, so a row that attaches again passes extraCallback again.
    ChatManager.addMessage(this.extraCallback);
  }
}

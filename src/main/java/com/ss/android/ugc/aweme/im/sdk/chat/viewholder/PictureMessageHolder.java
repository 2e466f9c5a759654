/*
 * Binds an image chat message to a rounded picture view. bind sizes the view, then either loads
 * the image at once or, when its urls are not ready, fetches them first and reloads on arrival.
 * Media flagged by ReferenceMessageHelper.isRipMedia is never fetched; it gets a fixed-size local
 * placeholder drawable and a tracking event instead. Subclasses choose the direction through
 * isOutgoing and supply the image address through getUrlModel. Outgoing holders also look up a
 * progress view and stamp the upload record's start time. initViews must run before bind and
 * setClickListener, because it creates the focus wrapper that both use.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.lighten.core.RoundingOptions;
import com.bytedance.lighten.loader.SmartImageView;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatManager;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.ResourceUploadInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.net.UploadRecordManager;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.BatchResourceUrlCallback;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMediaUtils;
import com.ss.android.ugc.aweme.im.sdk.abtest.ThresholdConfig;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadConfig;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImageSizeHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.CircleProgressTextView;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.resource.UrlResult;
import com.ss.android.ugc.aweme.R;

import java.util.ArrayList;
import java.util.List;

public abstract class PictureMessageHolder extends BaseChatViewHolder<ImageContent> {
  public static ChangeQuickRedirect redirect;
  /**
   * Border and corner options built in initViews and applied only to non-encrypted loads.
   */
  public RoundingOptions imageRequest;
  public SmartImageView pictureView;
  public CircleProgressTextView progressView;
  /**
   * Resolved once per holder from the application resources; adjustSize uses it for all four
   * corners.
   */
  public final int cornerRadius = AppContextManager.INSTANCE.getApplicationContext().getResources().getDimensionPixelSize(2131165447);
  /**
   * Passed to every image load as its extra value.
   */
  public String sourceTag = "IMPictureRecv";

  @Override
  public View getContentView() {
    return pictureView;
  }

  @Override
  public void onRecycle() {
    if (!PatchProxy.proxy(new Object[0], this, redirect, false, 15781).isSupported) {
      super.onRecycle();
      ChatManager.addMessage(this.extraCallback);
    }
  }

  @Override
  public void onUnbind() {
    if (!PatchProxy.proxy(new Object[0], this, redirect, false, 15786).isSupported) {
      super.onUnbind();
      this.pressFeedback.detachFrom(this.focusListener);
    }
  }

  public abstract UrlModel getUrlModel(Message2 message2);

  @Override
  public void initViews() {
    if (!PatchProxy.proxy(new Object[0], this, redirect, false, 15780).isSupported) {
      super.initViews();
      // A 1dp border in the divider color and 4dp corners, both converted to pixels for the
      // current display.
      this.imageRequest = RoundingOptions.newBuilder().borderWidth(UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 1.0f)).borderColor(ContextCompat.getColor(this.itemView.getContext(), R.color.divider_line)).cornersRadius(UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 4.0f)).build();
      // Two layouts are handled: one with a separate content view that holds the picture, and one
      // where the picture and its focus target sit directly in the item view.
      if (this.contentView != null) {
        this.focusListener = ContentViewContainer.wrap(this.contentView);
        this.pictureView = (SmartImageView) this.contentView.findViewById(R.id.ref_msg_detail_emoji);
        if (isOutgoing()) {
          this.progressView = (CircleProgressTextView) this.contentView.findViewById(R.id.im_picture_progress);
        }
        // Threshold views are set up only for outgoing holders in the content-view layout, and
        // only while the config is enabled.
        if (ThresholdConfig.INSTANCE.isEnabled() && isOutgoing()) {
          setupThresholdViews();
        }
      } else {
        this.focusListener = ContentViewContainer.wrap(this.itemView.findViewById(R.id.privacy_policy_content));
        if (isOutgoing()) {
          this.progressView = (CircleProgressTextView) this.itemView.findViewById(R.id.im_picture_progress);
        }
        this.pictureView = (SmartImageView) this.itemView.findViewById(R.id.ref_msg_detail_emoji);
      }
      AccessibilityUtils.setContentDescription(this.focusListener.view, "");
    }
  }

  @Override
  public void setClickListener(View.OnClickListener onClickListener) {
    if (!PatchProxy.proxy(new Object[]{onClickListener}, this, redirect, false, 15783).isSupported) {
      super.setClickListener(onClickListener);
      // Also forwarded to the focus wrapper, so taps on the wrapped content reach the same
      // listener.
      this.focusListener.setClickListener(onClickListener);
    }
  }

  private void adjustSize(boolean encrypted) {
    ArrayList<Integer> calculateImageSize;
    if (!PatchProxy.proxy(new Object[]{Byte.valueOf(encrypted ? (byte) 1 : 0)}, this, redirect, false, 15785).isSupported) {
      if (encrypted) {
        // Encrypted media ignores the content's own dimensions and uses the fixed placeholder
        // size, from the same two dimension resources that loadImage uses.
        calculateImageSize = ImageSizeHelper.calculateImageSize(this.pictureView, this.itemView.getResources().getDimension(2131165422), this.itemView.getResources().getDimension(2131165421));
      } else {
        calculateImageSize = ImageSizeHelper.calculateImageSize(this.pictureView, this.content.width, this.content.height);
      }
      // The helper's list gives the width at index 0 and the height at index 1; with fewer than
      // two entries the layout params are left unchanged.
      if (calculateImageSize.size() >= 2) {
        // The cast requires the picture view's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.pictureView.getLayoutParams();
        layoutParams.width = calculateImageSize.get(0).intValue();
        layoutParams.height = calculateImageSize.get(1).intValue();
        this.pictureView.setLayoutParams(layoutParams);
      }
      // Rounding is reapplied on every bind. For encrypted media, loadImage later replaces it with
      // a different radius, because bind calls adjustSize first.
      int radius = this.cornerRadius;
      RoundingParams roundingParams = RoundingParams.fromCornersRadii((float) radius, (float) radius, (float) radius, (float) radius);
      this.pictureView.getHierarchy().setRoundingParams(roundingParams);
    }
  }

  private void loadImage(Message2 message2) {
    if (!PatchProxy.proxy(new Object[]{message2}, this, redirect, false, 15782).isSupported) {
      boolean encrypted = ReferenceMessageHelper.isRipMedia(message2);
      ImageLoadConfig imageLoadConfig = new ImageLoadConfig(this.pictureView);
      imageLoadConfig.autoRotate = ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache();
      imageLoadConfig.autoPlay = ImSdkCore.getInstance().getProxy().userFrescoImEncryptCache();
      // Encrypted media shows a local drawable centered on a background color instead of the
      // message's image.
      if (encrypted) {
        Resources resources = AppContextManager.INSTANCE.getApplicationContext().getResources();
        GenericDraweeHierarchy hierarchy = this.pictureView.getHierarchy();
        hierarchy.setBackgroundImage(resources.getDrawable(R.color.notice_tab_bar_bg));
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
        hierarchy.setRoundingParams(RoundingParams.fromCornersRadius((float) resources.getDimensionPixelSize(R.dimen.im_group_avatar_corner_radius)));
        this.pictureView.setImageURI(UriUtil.getUriForResourceId(R.drawable.im_chat_rip_media_image));
        imageLoadConfig.height = (int) resources.getDimension(2131165421);
        imageLoadConfig.width = (int) resources.getDimension(2131165422);
        ImEventTracker.track("encrypted_image", message2.getConversationShortId(), isOutgoing());
      } else {
        // Only non-encrypted loads use the subclass's url model and the bordered rounding options.
        imageLoadConfig.urlModel = getUrlModel(message2);
        imageLoadConfig.roundingOptions = this.imageRequest;
      }
      imageLoadConfig.setExtra(this.sourceTag);
      // Both branches share the source tag and a solid-color placeholder that shows until the
      // image arrives.
      imageLoadConfig.placeholder = new ColorDrawable(ContextCompat.getColor(this.itemView.getContext(), R.color.im_ref_msg_cover_placeholder));
      ImFrescoHelper.displayWithLighten(imageLoadConfig);
    }
  }

  public PictureMessageHolder(View view, int viewType) {
    super(view, viewType);
  }

  /**
   * Static entry point that the url callback uses to reload a holder's image.
   */
  public static void refreshImage(PictureMessageHolder pictureMessageHolder, Message2 message2) {
    if (!PatchProxy.proxy(new Object[]{pictureMessageHolder, message2}, null, redirect, true, 15779).isSupported) {
      pictureMessageHolder.loadImage(message2);
    }
  }

  private void fetchUrls(final EncryptUrlModel encryptUrlModel, final ImageContent imageContent) {
    if (!PatchProxy.proxy(new Object[]{encryptUrlModel, imageContent}, this, redirect, false, 15784).isSupported) {
      // Two sizes are requested: the empty name and "medium", which is the size
      // PictureReceiveHolder reads.
      final List arrayList = new ArrayList();
      // The message the urls are fetched for; the holder may be bound to another one by the time they arrive.
      final Message2 message2 = this.extraCallback;
      arrayList.add("");
      arrayList.add("medium");
      encryptUrlModel.batchFetchUrlList(arrayList, new BatchResourceUrlCallback() {
        public static ChangeQuickRedirect redirect;
        @Override
        public void onFailure(Throwable throwable) {
          if (!PatchProxy.proxy(new Object[]{throwable}, this, redirect, false, 15778).isSupported) {
            ImLog.logError("StoryPic", "Failed fetching url_list! oid =" + encryptUrlModel.getOid() + ", sizeList = " + arrayList.toString());
          }
        }

        @Override
        public void onSuccess(List<UrlResult> list) {
          if (!PatchProxy.proxy(new Object[]{list}, this, redirect, false, 15777).isSupported) {
            // Identity check: if the holder was rebound to another message in the meantime, its
            // picture is left alone.
            if (PictureMessageHolder.this.extraCallback == message2) {
              PictureMessageHolder.refreshImage(PictureMessageHolder.this, message2);
            }
            // The content is serialized back into the message and saved even when the holder has
            // moved on.
            message2.setContent(GsonHelper.toJson(imageContent));
            MessageUtils.updateMessage(message2);
          }
        }
      });
    }
  }

  @Override
  public void bind(Message2 message2, Message2 otherMessage, ImageContent imageContent, int position) {
    if (!PatchProxy.proxy(new Object[]{message2, otherMessage, imageContent, Integer.valueOf(position)}, this, redirect, false, 15787).isSupported) {
      super.bind(message2, otherMessage, imageContent, position);
      // Sizing comes first, so the view has its final dimensions before any load starts.
      adjustSize(ReferenceMessageHelper.isRipMedia(message2));
      // Encrypted media loads immediately because its placeholder needs no url.
      if (ChatMediaUtils.isUrlReady(message2, imageContent) || ReferenceMessageHelper.isRipMedia(message2)) {
        loadImage(message2);
      } else {
        EncryptUrlModel originUrl = imageContent.getOriginUrl();
        // Without an origin url, nothing is requested and the picture view is not reloaded.
        if (originUrl != null) {
          fetchUrls(originUrl, imageContent);
        }
      }
      // The focus target gets a marker that differs for self and other messages, plus the message
      // itself.
      if (this.extraCallback.isSelf()) {
        this.focusListener.setTag(50331648, Integer.valueOf(26));
      } else {
        this.focusListener.setTag(50331648, Integer.valueOf(27));
      }
      this.focusListener.setTag(67108864, this.extraCallback);
      if (isOutgoing()) {
        ResourceUploadInfo uploadInfo = UploadRecordManager.INSTANCE.getRecord(message2.getUuid());
        // Only the first bind of an outgoing message records the start time; rebinding while the
        // upload runs keeps the original value.
        if (uploadInfo.startTime == null) {
          uploadInfo.setStartTime(System.currentTimeMillis());
        }
      }
    }
  }
}

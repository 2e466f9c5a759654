/*
 * Renders a voice message bubble in a chat list and sizes it by the clip's length. Subclasses look
 * up bubbleView, voiceIcon and durationView, while initViews here wraps the content container as
 * focusListener, which setClickListener and bind then use, so initViews has to run first. bind
 * turns the duration into whole seconds, switches the icon through setPlaying, widens the bubble
 * through updateBubbleWidth and calculateBubbleWidth, and sets the text and accessibility label.
 * bindConversation swaps in per-side bubble and icon resources that setPlaying reads later. Every
 * method except the constructor first offers the call to the PatchProxy hook and skips its own
 * body when the hook reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbFifthGate;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseUrlHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.net.ResourceUploadInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.net.UploadRecordManager;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.MediaDownloadManager;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.R;

public abstract class BaseVoiceViewHolder extends BaseChatViewHolder<BaseUrlHolder> {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Static, so it is computed once from the application context's density when the class loads: 3
   * dp, e.g. 3 px at density 1 or 9 px at density 3. Only the ungated width formula uses it.
   */
  public static final int secondStepWidth = (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 3);

  public ImageView voiceIcon;

  public TextView durationView;

  public ImageView bubbleView;

  public ViewGroup contentContainer;

  /**
   * Both limits are cut to whole pixels before being stored as floats; at density 1 they are 244
   * and 72.
   */
  public final float maxBubbleWidth = (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 244);
  public final float minBubbleWidth = (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 72);
  /**
   * The three ratios add up to 1 (0.5625 + 0.3125 + 0.125), so under the gated formula a 60-second
   * clip lands exactly on maxBubbleWidth.
   */
  public final float firstSegmentRatio = 0.5625f;
  public final float secondSegmentRatio = 0.3125f;
  public final float thirdSegmentRatio = 0.125f;

  public String lastUuid = "";

  /**
   * These defaults hold until bindConversation replaces both with side-specific resources;
   * setPlaying reads them, so a change shows only at its next call.
   */
  public int idleBackgroundRes = R.drawable.im_chat_left_icon_play3;

  public int playingBackgroundRes = R.drawable.im_chat_right_icon_playing;

  /**
   * The span between the smallest and largest bubble, 172 px at density 1, which the gated formula
   * hands out across its three duration segments.
   */
  public float extraBubbleWidth = maxBubbleWidth - minBubbleWidth;

  public BaseVoiceViewHolder(View itemView, int msgType) {
    super(itemView, msgType);
  }

  @Override
  public void initViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15879).isSupported) {
      return;
    }
    super.initViews();
    contentContainer = (ViewGroup) findViewById(R.id.content_container);
    // focusListener is created here; setClickListener and bind dereference it. Auto-mirroring its
    // background flips it in right-to-left layouts.
    focusListener = ContentViewContainer.wrap(contentContainer);
    if (focusListener != null) {
      Drawable drawable = focusListener.getBackground();
      if (drawable != null) {
        drawable.setAutoMirrored(true);
      }
    }
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 15883).isSupported) {
      return;
    }
    super.setClickListener(clickListener);
    focusListener.setClickListener(clickListener);
    // The listener goes on the wrapped container as well, and press feedback is attached to that
    // same container.
    pressFeedback.attachTo(focusListener);
  }

  public void updateBubbleWidth(int duration) {
    if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 15878).isSupported) {
      return;
    }
    // Durations outside 1..60 leave the layout params untouched, so a recycled view keeps the
    // width from its previous message.
    if (duration <= 0 || duration > 60) {
      return;
    }

    final ViewGroup.LayoutParams layoutParams = bubbleView.getLayoutParams();

    layoutParams.width = calculateBubbleWidth(duration);

    bubbleView.setLayoutParams(layoutParams);
  }

  /**
   * Returns -1 for durations outside 1..60; updateBubbleWidth filters those out first, so -1 never
   * reaches the layout.
   */
  private int calculateBubbleWidth(int duration) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 15884);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    if (duration <= 0 || duration > 60) {
      return -1;
    }

    int bubbleWidth;

    // Worked examples of the gated curve at density 1 (min 72, extra 172): 6 s gives 72 + 172 ×
    // 0.5625 × 4 / 8 = 120.375, truncated to 120; 30 s gives 72 + 96.75 + 172 × 0.3125 × 20 / 40 =
    // 195.625, truncated to 195.
    if (ImAbFifthGate.INSTANCE.isEnabled()) {
      if (duration < 3) {
        bubbleWidth = (int)minBubbleWidth;
      } else if (duration <= 10) {
        // 3seconds - 10 seconds
        bubbleWidth = (int) (minBubbleWidth + extraBubbleWidth * firstSegmentRatio * (duration - 2) / 8.0f);
      } else if (duration <= 50) {
        // 11seconds - 50 seconds
        bubbleWidth = (int) (minBubbleWidth + extraBubbleWidth * firstSegmentRatio + extraBubbleWidth * secondSegmentRatio * (duration - 10) / 40.0f);
      } else {
        // 51 seconds - 60 seconds
        bubbleWidth = (int)(minBubbleWidth + extraBubbleWidth * (firstSegmentRatio + secondSegmentRatio) +
                extraBubbleWidth * thirdSegmentRatio * (duration - 50) / 10.0f);
      }
    } else {
      // grows by a fixed step for every second above 3 seconds
      bubbleWidth = duration > 3 ? (int) (minBubbleWidth + secondStepWidth * (duration - 3)) : (int) minBubbleWidth;
    }

    // The clamp caps either formula at maxBubbleWidth; ungated at density 1, 20 s gives 72 + 3 ×
    // 17 = 123 px and 60 s gives 243 px.
    if (bubbleWidth > maxBubbleWidth) {
      bubbleWidth = (int) maxBubbleWidth;
    }

    return bubbleWidth;
  }

  public void setPlaying(boolean isPlaying) {
    if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15885).isSupported) {
      return;
    }
    // When true, any frame animation on the current background is stopped before the playing
    // resource replaces it; when false, the idle resource is set and started, which requires that
    // resource to inflate to an AnimationDrawable for the cast to succeed.
    if (isPlaying) {
      if (voiceIcon.getBackground() instanceof AnimationDrawable) {
        ((AnimationDrawable) voiceIcon.getBackground()).stop();
      }
      voiceIcon.setBackgroundResource(playingBackgroundRes);
    } else {
      voiceIcon.setBackgroundResource(idleBackgroundRes);
      ((AnimationDrawable) voiceIcon.getBackground()).start();
    }
  }

  @Override
  public void onRecycle() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15880).isSupported) {
      return;
    }
    super.onRecycle();
    // Cancels the media download keyed by extraCallback.
    MediaDownloadManager.getInstance().cancel(extraCallback);
  }

  @Override
  public void bindConversation(Message2 msg, int position) {
    if (PatchProxy.proxy(new Object[]{msg, new Integer(position)}, this, changeQuickRedirect, false, 15881).isSupported) {
      return;
    }
    if (msg != null) {
      // The style depends only on whether the message is the user's own; a null msg or null style
      // leaves the current resources in place.
      BubbleStyle style = BubbleStyleProvider.getStyle(msg.isSelf());
      if (null != style) {
        bubbleView.setBackgroundResource(style.backgroundRes);
        idleBackgroundRes = style.voiceIdleRes;
        playingBackgroundRes = style.voicePlayingRes;
        durationView.setTextColor(ContextCompat.getColor(durationView.getContext(), style.textColor));
      }
    }
  }

  @Override
  public void bind(Message2 currentMessage, Message2 lastMessage, BaseUrlHolder content, int position) {
    if (PatchProxy.proxy(new Object[]{currentMessage, lastMessage, content, new Integer(position)}, this, changeQuickRedirect, false, 15882).isSupported) {
      return;
    }
    super.bind(currentMessage, lastMessage, content, position);
    // Integer division truncates to whole seconds: a duration of 5999 becomes 5, and anything
    // under 1000 becomes 0, which updateBubbleWidth then ignores.
    int duration = (int) content.getDuration() / 1000;
    setPlaying(!TextUtils.equals(currentMessage.getUuid(), lastUuid));
    updateBubbleWidth(duration);
    // The text reads like 5'' and is read back from durationView into the accessibility label,
    // between fixed prefix and suffix strings.
    durationView.setText(duration + "''");
    final SpannableStringBuilder ssb = new SpannableStringBuilder();
    ssb.append("语音消息");
    ssb.append(durationView.getText());
    ssb.append("秒");
    AccessibilityUtils.setContentDescription(contentContainer, ssb.toString());
    focusListener.setTag(50331648, Integer.valueOf(19));
    focusListener.setTag(67108864, extraCallback);
    // For own messages the upload record gets a start time on the first bind only; later binds
    // leave an existing value alone.
    if (isSelfMessage()) {
      ResourceUploadInfo info = UploadRecordManager.INSTANCE.getRecord(currentMessage.getUuid());
      if (info.startTime == null) {
        info.setStartTime(System.currentTimeMillis());
      }
    }
  }
}

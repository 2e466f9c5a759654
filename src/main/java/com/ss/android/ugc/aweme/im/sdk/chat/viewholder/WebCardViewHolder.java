/*
 * Binds a chat card whose content is a CouponShareContent into the views of BaseCardViewHolder,
 * with two styles chosen by getAweType(). Type 0 gets fixed resource colours, an all-zero gradient
 * and the default bubble theme. Any other type is styled from the content's UiExtraInfo and an
 * optional background image. After styling, bind sets the text container's vertical gravity once
 * layout is done, loads the icon unless IconLoadListener earlier recorded a 404, tags
 * focusListener with message data, and reports show events. onViewAttached separately tracks a
 * message event for cards with a non-zero type and a msgTrack string.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.CouponShareContent;
import com.ss.android.ugc.aweme.im.sdk.chat.view.GradientLinearLayout;
import com.ss.android.ugc.aweme.im.sdk.commercialize.CompanyMessageTracker;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadListener;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.utils.StringUtils;

import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public class WebCardViewHolder extends BaseCardViewHolder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * A '#' is prefixed and Color.parseColor decodes the result. For example, "FF0000" becomes
   * opaque red and an 8-digit string is read as ARGB. Null or empty input returns -1, which as a
   * colour int is opaque white. Any other string that Color.parseColor rejects makes it throw
   * IllegalArgumentException out of the calling method.
   */
  private final int parseColor(String paramString) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramString }, this, changeQuickRedirect, false, 15755);
    // A supported proxy result supplies the colour directly, and the parsing below is skipped.
    if (localPatchProxyResult.isSupported)
      return ((Integer)localPatchProxyResult.result).intValue();
    if ((paramString != null) && (paramString.length() != 0))
      return Color.parseColor((String)new StringBuilder().append('#').append(paramString).toString());
    return -1;
  }

  @Override
  public void initViews() {
    // Only the base initialisation runs; this holder does no view lookups of its own.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15752).isSupported) {
      return;
    }
    super.initViews();
  }

  @Override
  public void onViewAttached() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15753).isSupported) {
      return;
    }
    super.onViewAttached();
    // This reads this.content from the base class instead of a parameter, and the cast requires
    // that content to be a CouponShareContent.
    BaseContent localBaseContent = this.content;
    CouponShareContent localCouponShareContent = (CouponShareContent)localBaseContent;
    // Type 0 cards, and cards whose msgTrack is null or empty, are never tracked here. The chat
    // kind sent is "group" or "private", as isGroupMessage decides.
    if ((localCouponShareContent.getAweType() != 0) && (!TextUtils.isEmpty(localCouponShareContent.getMsgTrack()))) {
      ImEventTracker.trackEvent("message", this.extraCallback.getConversationId(), this.isGroupMessage(this.extraCallback) ? "group" : "private", this.extraCallback.isSelf(), localCouponShareContent);
    }
  }

  public WebCardViewHolder(View paramView, int paramInt) {
    super(paramView, paramInt);
  }

  @Override
  public void bind(Message2 paramMessage, Message2 paramMessage2, BaseContent paramBaseContent, int paramInt) {
    if (PatchProxy.proxy(new Object[]{paramMessage, paramMessage2, paramBaseContent, Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 15754).isSupported) {
      return;
    }
    // The base bind runs first, and the cast below requires a CouponShareContent.
    super.bind(paramMessage, paramMessage2, paramBaseContent, paramInt);
    final CouponShareContent localCouponShareContent = (CouponShareContent)paramBaseContent;
    this.titleText.setText((CharSequence)localCouponShareContent.getTitle());
    this.subtitleText.setVisibility(View.VISIBLE);
    if (localCouponShareContent.getDesc() != null) {
      String desc = localCouponShareContent.getDesc();
      // Kotlin trim drops the characters for which isWhitespace is true, then
      // StringUtils.isNotBlank tests the trimmed text. As in CardViewHolder, the untrimmed
      // description is the one shown.
      if (StringUtils.isNotBlank(StringsKt.trim((CharSequence)desc).toString())) {
        this.subtitleText.setText((CharSequence)localCouponShareContent.getDesc());
        this.subtitleText.setVisibility(View.VISIBLE);
      } else {
        this.subtitleText.setVisibility(View.GONE);
      }
    } else {
      this.subtitleText.setVisibility(View.GONE);
    }
    // Type 0 uses fixed resource colours and a gradient of three zero colour ints, which are fully
    // transparent. It also binds the default bubble theme and hides the background image.
    if (localCouponShareContent.getAweType() == 0) {
      DmtTextView amountText = this.amountText;
      if (amountText != null) {
        amountText.setText(2131757062);
      }
      if (subtitleText != null) {
        subtitleText.setTextColor(ContextCompat.getColor(subtitleText.getContext(), R.color.im_sheet_button_text));
      }
      DmtTextView hintView2 = this.amountText;
      if (hintView2 != null) {
        hintView2.setTextColor(ContextCompat.getColor(subtitleText.getContext(), R.color.im_sheet_button_text));
      }
      titleText.setTextColor(ContextCompat.getColor(titleText.getContext(), 2131099885));
      stripeView.setBackgroundColor(ContextCompat.getColor(stripeView.getContext(), 2131099839));
      gradientLayout.setGradient(new Integer[]{0, 0, 0}, new Float[]{
        0.0F, 1.0F, 1.0F
      }, DpUtils.dpToPx(4.0), GradientDrawable.Orientation.TOP_BOTTOM);
      // Only the type 0 branch calls bindBubbleTheme; the styled branch leaves the bubble theme
      // alone.
      bindBubbleTheme(paramMessage, BubbleTheme.THEME_DEFAULT);
      this.bgImageView.setVisibility(View.GONE);
    } else {
      // The default string is used only when getHint() returns null; an empty hint is shown as
      // empty text.
      DmtTextView amountText = this.amountText;
      if (amountText != null) {
        CharSequence hint = localCouponShareContent.getHint();
        amountText.setText(hint == null
            ? AppContextManager.INSTANCE.getApplicationContext().getResources().getText(2131757062) : hint);
      }
      CouponShareContent.UiExtraInfo uiExtraInfo = localCouponShareContent.getUiExtraInfo();
      // Without UiExtraInfo, this bind sets none of the text colours, the stripe colour or the
      // gradient, so they keep their current values.
      if (uiExtraInfo != null) {
        if (subtitleText != null) {
          // Every colour goes through parseColor, so a null or empty field gives -1 (white) rather
          // than an exception.
          subtitleText.setTextColor(this.parseColor(uiExtraInfo.descColor));
        }
        if (amountText != null) {
          amountText.setTextColor(this.parseColor(uiExtraInfo.hintColor));
        }
        titleText.setTextColor(this.parseColor(uiExtraInfo.titleColor));

        stripeView.setBackgroundColor(this.parseColor(uiExtraInfo.lineColor));
        GradientLinearLayout gradientView = gradientLayout;
        // The gradient is applied only when there are exactly three colours and exactly three
        // positions; any other count leaves the gradient unchanged. bgColorRenderWay 1 gives
        // top-to-bottom, and any other value gives left-to-right. Example: colours
        // ["FFFFFF","FFEEEE","FF0000"] with positions [0, 0.5, 1] produce three parsed ints paired
        // with those stops.
        if (uiExtraInfo.bgColor != null && uiExtraInfo.bgColor.size() == 3 &&
            uiExtraInfo.bgColorPosition != null && uiExtraInfo.bgColorPosition.size() == 3 &&
            gradientView != null) {
          GradientDrawable.Orientation orientation;
          if (uiExtraInfo.bgColorRenderWay == 1) {
             orientation = GradientDrawable.Orientation.TOP_BOTTOM;
          } else {
             orientation = GradientDrawable.Orientation.LEFT_RIGHT;
          }
          Integer[] colors = new Integer[] {
            this.parseColor(uiExtraInfo.bgColor.get(0)),
            this.parseColor(uiExtraInfo.bgColor.get(1)),
            this.parseColor(uiExtraInfo.bgColor.get(2))
          };
          Float[] _positions = new Float[] {};
          // toArray with an empty Float[] allocates a new array sized to the list, here three
          // positions, which is cast back for setGradient.
          Object[] positions = uiExtraInfo.bgColorPosition.toArray(_positions);
          gradientView.setGradient(colors, (Float[])positions, DpUtils.dpToPx(4.0), orientation);
        }
      }
      // Shown before the load starts when there is a background URL, hidden otherwise;
      // onFailureInView below hides it again if the load fails.
      this.bgImageView.setVisibility(localCouponShareContent.getBgUrl() != null ? View.VISIBLE : View.GONE);
      com.bytedance.lighten.core.b_2.a_2 builder = com.bytedance.lighten.core.b_2.a().b(DpUtils.dpToPx(4.0));
      if (localCouponShareContent.getBgUrl() != null) {
        RemoteImageView localRemoteImageView = this.bgImageView;
        ImFrescoHelper.displayWithLighten(new ImageLoadBuilder(localRemoteImageView).setUrlModel(localCouponShareContent.getBgUrl()).setResizeOptions(builder.a()).setListener(new ImageLoadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRequest(Uri paramUri) {
              if (PatchProxy.proxy(new Object[]{paramUri}, this, changeQuickRedirect, false, 15741).isSupported) {
                return;
              }
              ImLog.logDebug("WebViewHolder", (String)new StringBuilder().append("onRelease uri = ").append(paramUri).toString());
            }

            @Override
            public void onRequestInView(Uri paramUri, View paramView) {
              if (PatchProxy.proxy(new Object[]{paramUri, paramView}, this, changeQuickRedirect, false, 15743).isSupported) {
                return;
              }
              ImLog.logDebug("WebViewHolder", (String)new StringBuilder().append("onStart uri = ").append(paramUri).append(", view = ").append(paramView).toString());
            }

            @Override
            public void onFinalImage(Uri paramUri, com.bytedance.lighten.core.ImageInfo paramI) {
              if (PatchProxy.proxy(new Object[]{paramUri, paramI}, this, changeQuickRedirect, false, 15739).isSupported) {
                return;
              }
              String str = "WebViewHolder";
              StringBuilder sb = new StringBuilder();
              sb = sb.append("onIntermediateImageSet uri = ").append(paramUri).append(", imageInfo = ");
              sb = sb.append(paramI);
              ImLog.logDebug(str, sb.toString());
            }

            @Override
            public void onFailure(Uri paramUri, Throwable paramThrowable) {
              if (PatchProxy.proxy(new Object[]{paramUri, paramThrowable}, this, changeQuickRedirect, false, 15742).isSupported) {
                return;
              }
              String str = "WebViewHolder";
              StringBuilder sb = new StringBuilder();
              sb = sb.append("onIntermediateImageFailed uri = ").append(paramUri).append(", throwable = ");
              sb = sb.append(paramThrowable);
              ImLog.logDebug(str, sb.toString());
            }

            @Override
            public void onFailureInView(Uri paramUri, View paramView, Throwable paramThrowable) {
              if (PatchProxy.proxy(new Object[]{paramUri, paramView, paramThrowable}, this, changeQuickRedirect, false, 15744).isSupported) {
                return;
              }
              WebCardViewHolder.this.bgImageView.setVisibility(View.GONE);
              String str = "WebViewHolder";
              StringBuilder sb = new StringBuilder();
              sb = sb.append("onFailed uri = ").append(paramUri).append(", view = ").append(paramView);
              sb = sb.append(", throwable = ").append(paramThrowable);
              ImLog.logDebug(str, sb.toString());
            }

            @Override
            public void onSuccessInView(Uri paramUri, View paramView, com.bytedance.lighten.core.ImageInfo paramI, Animatable paramAnimatable) {
              if (PatchProxy.proxy(new Object[]{paramUri, paramView, paramI, paramAnimatable}, this, changeQuickRedirect, false, 15740).isSupported) {
                return;
              }
              String str = "WebViewHolder";
              StringBuilder sb = new StringBuilder();
              sb = sb.append("onComplete uri = ").append(paramUri).append(", view = ").append(paramView);
              sb = sb.append(", imageInfo = ").append(paramI).append(", animatable = ");
              sb = sb.append(paramAnimatable);
              ImLog.logDebug(str, sb.toString());
            }
          }).params);
      }
    }
    // The Runnable below captures these params, changes their gravity and passes them back through
    // setLayoutParams, which applies the change.
    ViewGroup.LayoutParams layoutParams = textContainer.getLayoutParams();
    // The cast requires textContainer to sit in a LinearLayout.
    final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layoutParams;
    // the line count is only known after layout, so the gravity is set once the text is measured
    subtitleText.post(new Runnable() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15745).isSupported) {
          return;
        }
        // Only type 2601 can be centred. It is centred when the description is null, blank after
        // trim, or fits on one line. Every other case, including every other type, aligns to the
        // top. Example: type 2601 with a description laid out on two lines gives getLineCount() of
        // 2, so the code falls through to TOP.
        if (localCouponShareContent.getAweType() == 2601) {
          if (localCouponShareContent.getDesc() == null) {
            params.gravity = Gravity.CENTER_VERTICAL;
            textContainer.setLayoutParams((ViewGroup.LayoutParams)params);
            return;
          }
          String desc = localCouponShareContent.getDesc();
          if (StringsKt.trim((CharSequence)desc).toString().length() == 0 || subtitleText.getLineCount() <= 1) {
            params.gravity = Gravity.CENTER_VERTICAL;
            textContainer.setLayoutParams((ViewGroup.LayoutParams)params);
            return;
          }
        }
        params.gravity = Gravity.TOP;
        textContainer.setLayoutParams((ViewGroup.LayoutParams)params);
      }
    });
    // This flag is written by IconLoadListener after a 404. Once it is set, this message always
    // gets the fixed drawable and its URL is not requested again.
    boolean is404 = "1".equals(paramMessage.getLocalExtValue("web_icon_404"));
    // A null or empty image URL also falls back to the same fixed drawable.
    if ((!TextUtils.isEmpty((CharSequence)localCouponShareContent.getImage())) && (!is404)) {
      RemoteImageView localRemoteImageView = imageView;
      ImFrescoHelper.displayWithLighten(
              new ImageLoadBuilder(localRemoteImageView)
                      .setUrl(localCouponShareContent.getImage())
                      .setFailureImage(imageView.getContext().getDrawable(2131232417))
                      .setListener(new IconLoadListener(paramMessage))
                      .config);
    } else {
      RemoteImageView localRemoteImageView = imageView;
      ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(localRemoteImageView).res(2131232417).config);
    }
    // The keys match CardViewHolder's, but the first value is 22 instead of 44. Two further tags
    // carry extraCallback and the content itself.
    focusListener.setTag(50331648, Integer.valueOf(22));
    focusListener.setTag(50331649, Boolean.valueOf(MessageUtils.isSelfMessage(paramMessage, localCouponShareContent)));
    focusListener.setTag(67108864, extraCallback);
    focusListener.setTag(100663296, localCouponShareContent);
    focusListener.setTag(50331650, footerView);
    focusListener.setTag(50331651, Long.valueOf(paramMessage.getMsgId()));
    // Only messages whose ext entry "saiyan_event" equals "11" send the ad show event. A missing
    // entry is null, which TextUtils.equals treats as not equal.
    if (TextUtils.equals((CharSequence)paramMessage.getExt().get("saiyan_event"), "11")) {
      JSONObject adExtraData;
      try {
        // A missing or malformed ad_extra_data makes building the JSONObject throw. The catch then
        // reports the company-message show and returns, so that report is sent once on either
        // path.
        String adExtraDataString = (String)paramMessage.getExt().get("ad_extra_data");
        adExtraData = new JSONObject(adExtraDataString);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("tag", "message_ad");
        jsonObject1.put("label", "othershow");
        jsonObject1.put("refer", "novel_card");
        jsonObject1.put("ad_extra_data", adExtraData);
        // optString does not throw when group_id or enter_from is absent, so missing keys do not
        // reach the catch.
        jsonObject1.put("item_id", adExtraData.optString("group_id"));
        jsonObject1.put("enter_from", adExtraData.optString("enter_from"));
        jsonObject1.put("_ad_staging_flag", "3");
        jsonObject1.put("is_ad_event", "1");
        EventReporter.onEvent("othershow", jsonObject1);
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("refer", "novel_card");
        jsonObject2.put("ad_extra_data", adExtraData);
        jsonObject2.put("item_id", adExtraData.optString("group_id"));
        jsonObject2.put("enter_from", adExtraData.optString("enter_from"));
      } catch (Exception e) {
        e.printStackTrace();
        CompanyMessageTracker.reportCompanyMessageShow(paramMessage);
        return;
      }
      try {
        Long.parseLong(adExtraData.optString("group_id"));
      } catch (Throwable e) {
      }
    }
    // Every bind not cut short by the proxy reaches either this call or the one in the catch
    // above, so the company-message show is reported for ad and non-ad cards alike.
    CompanyMessageTracker.reportCompanyMessageShow(paramMessage);
  }
}

/*
 * Shows one GIF search result in a RecyclerView row as a rounded image. The row's height follows a
 * loading-state value, and its width keeps the image's aspect ratio. bind stores the sticker and
 * adapter, picks the thumbnail or origin URL, sizes the view through updateLayout and loads the
 * image. The view model is looked up from the host activity; its loading state triggers relayout
 * through the observer that observeData adds and unbindObserver removes. A click records a
 * tracking event for the sticker and posts the sticker to the view model's gif list, and static
 * accessors let the inner classes reach private members.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.holder;

import com.bytedance.im.core.model.MemberIdUtils;
import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.GifSearchViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.adapter.GifSearchAdapter;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model2.StickerBean;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImImageLoader;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GifSearchViewHolder extends RecyclerView.ViewHolder {
  public static transient ChangeQuickRedirect quickRedirect;
  public static final Factory Companion = new Factory(null);
  /**
   * Set by bind. trackSticker reads the visible items from it and throws if it is still null.
   */
  public GifSearchAdapter adapter;
  /**
   * The sticker bound last, which click handling tracks and publishes. It is null until the first
   * bind.
   */
  public StickerBean item;
  /**
   * Resolved on first access by a findViewById on the row view. The constructor touches it right
   * away.
   */
  public final Lazy imageView$delegate;
  /**
   * Resolved on first access from the host activity, so the row's context must be a
   * FragmentActivity by then.
   */
  public final Lazy viewModel$delegate;
  /**
   * Passes every loading-state change on to updateLayout. It is kept in one field so that
   * unbindObserver removes the same instance that observeData added.
   */
  public final Observer<Integer> observer;
  /**
   * The URL being shown: the thumbnail when present, else the origin, else null.
   */
  public UrlModel urlModel;

  /**
   * Records the sticker and adapter, then resolves the URL, resizes the view and loads the image.
   * The position i is used only for the accessibility label.
   */
  public final void bind(StickerBean stickerBean, GifSearchAdapter gifSearchAdapter, int i) {
    if (!PatchProxy.proxy(new Object[]{stickerBean, gifSearchAdapter, Integer.valueOf(i)}, this, quickRedirect, false, 13304).isSupported) {
      ImLog.logDebug("GifSearchViewHolder", "bind data = " + stickerBean + ", adapter = " + gifSearchAdapter);
      this.adapter = gifSearchAdapter;
      this.item = stickerBean;
      this.urlModel = null;
      // The thumbnail wins, and the origin is the fallback when the bean has no thumbnail.
      this.urlModel = stickerBean.thumbnail;
      if (this.urlModel == null) {
        this.urlModel = stickerBean.origin;
      }
      // Layout runs before the null check, so even a bean with no URL gets a row of the right
      // height. With no image size, scaleWidth returns the height and the row is square.
      updateLayout();
      if (this.urlModel == null) {
        return;
      }
      RemoteImageView imageView = getImageView();
      UrlModel urlModel2 = this.urlModel;
      if (urlModel2 == null) {
        Intrinsics.throwNpe();
      }
      int width = urlModel2.getWidth();
      UrlModel urlModel3 = this.urlModel;
      if (urlModel3 == null) {
        Intrinsics.throwNpe();
      }
      // The image is requested at the URL model's own width and height, not at the laid-out size.
      ImImageLoader.showImageSizedFlag(imageView, urlModel2, width, urlModel3.getHeight(), false);
      // The label adds the 1-based position, so the item at position 0 reads as the string
      // resource followed by 1.
      AccessibilityUtils.setContentDescription(getImageView(), AppContextManager.INSTANCE.getApplicationContext().getString(2131756312) + (i + 1));
    }
  }

  // width that keeps the image's aspect ratio at the given height
  private final int scaleWidth(int i, int i2, int i3) {
    // A zero width or height leaves no usable ratio, so the height itself is returned as the
    // width, which gives a square.
    if (i2 == 0 || i3 == 0) {
      return i;
    }
    // Integer math truncates. For height 200 and a 400x300 image, 80000 / 300 gives 266.
    return (i * i2) / i3;
  }

  private final void updateLayout() {
    if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13310).isSupported) {
      // A loading-state value above zero becomes the row height. A null, zero or negative value
      // falls back to the default height.
      Integer num = (Integer) getViewModel().getLoadingState().getValue();
      if (num == null || num.intValue() <= 0) {
        num = Integer.valueOf(getDefaultHeight());
      }
      ViewGroup.LayoutParams layoutParams = getImageView().getLayoutParams();
      layoutParams.height = num.intValue();
      int intValue = num.intValue();
      int width = 0;
      int i = 0;
      UrlModel urlModel2 = this.urlModel;
      if (urlModel2 != null) {
        width = urlModel2.getWidth();
      }
      UrlModel urlModel3 = this.urlModel;
      if (urlModel3 != null) {
        i = urlModel3.getHeight();
      }
      // The width follows the chosen height at the image's aspect ratio.
      layoutParams.width = scaleWidth(intValue, width, i);
      getImageView().setLayoutParams(layoutParams);
    }
  }

  private final float cornerRadius() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13309);
    if (proxy.isSupported) {
      return ((Float) proxy.result).floatValue();
    }
    // Six density-independent pixels converted to pixels, which the outline provider uses as the
    // corner radius.
    return DpUtils.dpToPx((double) 6);
  }

  private final int getDefaultHeight() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13312);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    // The fallback row height, in pixels, read from a dimension resource of the host activity.
    return getHostActivity().getResources().getDimensionPixelSize(2131165438);
  }

  /**
   * Detaches the observer that observeData added, so later loading-state changes no longer resize
   * this row.
   */
  public final void unbindObserver() {
    if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13303).isSupported) {
      getViewModel().getLoadingState().removeObserver(this.observer);
    }
  }

  /**
   * Static bridges like this one let the anonymous and inner classes call private members of the
   * holder.
   */
  public static final float cornerRadiusOf(GifSearchViewHolder gifSearchViewHolder) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gifSearchViewHolder}, null, quickRedirect, true, 13315);
    if (proxy.isSupported) {
      return ((Float) proxy.result).floatValue();
    }
    return gifSearchViewHolder.cornerRadius();
  }

  private final RemoteImageView getImageView() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13308);
    if (proxy.isSupported) {
      return (RemoteImageView) proxy.result;
    }
    return (RemoteImageView) this.imageView$delegate.getValue();
  }

  private final FragmentActivity getHostActivity() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13302);
    if (proxy.isSupported) {
      return (FragmentActivity) proxy.result;
    }
    // A null context throws TypeCastException, and a context that is not a FragmentActivity fails
    // the cast with ClassCastException.
    Context context = this.itemView.getContext();
    if (context != null) {
      return (FragmentActivity) context;
    }
    throw new TypeCastException("null cannot be cast to non-null type");
  }

  private final GifSearchViewModel getViewModel() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13316);
    if (proxy.isSupported) {
      return (GifSearchViewModel) proxy.result;
    }
    return (GifSearchViewModel) this.viewModel$delegate.getValue();
  }

  public static final FragmentActivity activityOf(GifSearchViewHolder gifSearchViewHolder) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gifSearchViewHolder}, null, quickRedirect, true, 13313);
    if (proxy.isSupported) {
      return (FragmentActivity) proxy.result;
    }
    return gifSearchViewHolder.getHostActivity();
  }

  public static final void updateLayoutOf(GifSearchViewHolder gifSearchViewHolder) {
    if (!PatchProxy.proxy(new Object[]{gifSearchViewHolder}, null, quickRedirect, true, 13307).isSupported) {
      gifSearchViewHolder.updateLayout();
    }
  }

  public static final void trackItem(GifSearchViewHolder gifSearchViewHolder, StickerBean stickerBean) {
    if (!PatchProxy.proxy(new Object[]{gifSearchViewHolder, stickerBean}, null, quickRedirect, true, 13311).isSupported) {
      gifSearchViewHolder.trackSticker(stickerBean);
    }
  }

  public final void observeData() {
    if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13305).isSupported) {
      // The host activity is passed as the owner of the observation. Each change in the loading
      // state reruns updateLayout.
      getViewModel().getLoadingState().observe(getHostActivity(), this.observer);
    }
  }

  public static final GifSearchViewModel viewModelOf(GifSearchViewHolder gifSearchViewHolder) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gifSearchViewHolder}, null, quickRedirect, true, 13306);
    if (proxy.isSupported) {
      return (GifSearchViewModel) proxy.result;
    }
    return gifSearchViewHolder.getViewModel();
  }

  public static final class Factory {
    public static transient ChangeQuickRedirect quickRedirect;

    public Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final GifSearchViewHolder create(ViewGroup viewGroup) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, quickRedirect, false, 13298);
      if (proxy.isSupported) {
        return (GifSearchViewHolder) proxy.result;
      }
      // The row layout is inflated without attaching it to the parent, because RecyclerView
      // attaches rows itself.
      View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493303, viewGroup, false);
      return new GifSearchViewHolder(inflate);
    }
  }

  public final class ViewModelInitializer extends Lambda<GifSearchViewModel> implements Function0<GifSearchViewModel> {
    public static transient ChangeQuickRedirect changeQuickRedirect;

    public ViewModelInitializer() {
      super(0);
    }

    @Override
    public final GifSearchViewModel invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13301);
      if (proxy.isSupported) {
        return (GifSearchViewModel) proxy.result;
      }
      // Looks up the view model through GifSearchViewModel.Companion for this holder's host
      // activity the first time it is needed.
      return GifSearchViewModel.Companion.getViewModel(GifSearchViewHolder.activityOf(GifSearchViewHolder.this));
    }
  }

  public static final class ImageViewInitializer extends Lambda<RemoteImageView> implements Function0<RemoteImageView> {
    public static transient ChangeQuickRedirect changeQuickRedirect;
    public final View $itemView;

    public ImageViewInitializer(View view) {
      super(0);
      this.$itemView = view;
    }

    @Override
    public final RemoteImageView invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13300);
      if (proxy.isSupported) {
        return (RemoteImageView) proxy.result;
      }
      // Finds the image view inside the inflated row by its resource id.
      return (RemoteImageView) this.$itemView.findViewById(2131297588);
    }
  }

  public GifSearchViewHolder(View view) {
    super(view);
    // Both delegates are lazy. The outline setup below forces the image view at once, while the
    // view model is resolved only on first use.
    this.imageView$delegate = LazyKt.lazy(new ImageViewInitializer(view));
    this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    this.observer = new Observer<Integer>() {
      public static transient ChangeQuickRedirect quickRedirect;

      @Override
      public void onChanged(Integer value) {
        if (!PatchProxy.proxy(new Object[]{value}, this, quickRedirect, false, 13299).isSupported) {
          GifSearchViewHolder.updateLayoutOf(GifSearchViewHolder.this);
        }
      }
    };
    view.setOnClickListener(new View.OnClickListener() {
      public static transient ChangeQuickRedirect quickRedirect;

      @Override
      public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13296).isSupported) {
          // ignore repeated clicks in quick succession
          if (!ClickDebouncer.isRapidClick$default(ClickDebouncer.INSTANCE, view, 0L, 2, null)) {
            ImLog.logDebug("GifSearchViewHolder", "onClick");
            // The click is tracked first, and then the bound sticker is published through the view
            // model's gif list.
            GifSearchViewHolder.trackItem(GifSearchViewHolder.this, GifSearchViewHolder.this.item);
            GifSearchViewHolder.viewModelOf(GifSearchViewHolder.this).getGifList().setValue(GifSearchViewHolder.this.item);
          }
        }
      }
    });
    getImageView().setOutlineProvider(new ViewOutlineProvider() {
      public static transient ChangeQuickRedirect quickRedirect;

      @Override
      public void getOutline(View view, Outline outline) {
        if (!PatchProxy.proxy(new Object[]{view, outline}, this, quickRedirect, false, 13297).isSupported) {
          // The outline is a rounded rectangle the size of the view. Because clipping is enabled
          // next, the image is drawn with rounded corners.
          outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), GifSearchViewHolder.cornerRadiusOf(GifSearchViewHolder.this));
        }
      }
    });
    // Without clipping, the outline would only shape the shadow, and the image corners would stay
    // square.
    getImageView().setClipToOutline(true);
  }

  private final void trackSticker(StickerBean stickerBean) {
    String str;
    // Only stickers whose status is 2 are tracked. A null sticker or any other status skips the
    // event.
    if (!PatchProxy.proxy(new Object[]{stickerBean}, this, quickRedirect, false, 13314).isSupported && stickerBean != null && stickerBean.status == 2) {
      ChatParams conversation = getViewModel().getConversation();
      String userId = ImUserUtils.getCurrentUserId().toString();
      String conversationId = conversation.getConversationId();
      // Group chats send an empty member id, while one-to-one chats derive it from the
      // conversation id.
      if (conversation.isGroupChat()) {
        str = "";
      } else {
        str = String.valueOf(MemberIdUtils.getMemberId(conversationId));
      }
      GifSearchAdapter gifSearchAdapter = this.adapter;
      if (gifSearchAdapter == null) {
        Intrinsics.throwNpe();
      }
      List<StickerBean> visibleItems = gifSearchAdapter.getVisibleItems();
      StringBuilder sb = new StringBuilder();
      if (visibleItems.isEmpty()) {
        sb.append("null");
      } else {
        // Visible sticker ids are joined with commas, and the last comma is then removed, so ids
        // 11 and 12 give "11,12". No visible items give "null".
        for (StickerBean stickerBean2 : visibleItems) {
          sb.append(stickerBean2.stickerId);
          sb.append(",");
        }
        if (TextUtils.isEmpty(sb)) {
          sb.append("null");
        } else {
          sb.deleteCharAt(sb.length() - 1);
        }
      }
      // The event also carries the keyword, the query index and this row's adapter position.
      ImEventTracker.trackGifClick(conversationId, str, userId, stickerBean.keyword, sb.toString(), stickerBean.stickerId, stickerBean.queryIndex, getAdapterPosition());
    }
  }
}

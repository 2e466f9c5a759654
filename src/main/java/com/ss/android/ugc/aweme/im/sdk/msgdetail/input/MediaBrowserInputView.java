/*
 * Shows a compact reply bar over a media browser. It has a tap area that opens MsgInputFragment,
 * three quick-emoji buttons that send right away, an optional shortcut button and a tip bubble.
 * bindMessage runs on each message change: it hands the conversation to the presenter, clears the
 * text, fills the emoji buttons from recent emojis and schedules the tip. The tip is one lazily
 * built Runnable that postDelayed posts and dismissBubble cancels. A persisted flag under
 * key_media_browser_tip_show stops it being scheduled once set. The InputPresenter is shared with
 * the fragment, and its inputText LiveData feeds the bar's text.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.input;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.bubble.BubblePopup;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.aha.util.TouchAreaHelper;
import com.bytedance.im.core.model.Message2;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.panel.anim.EmojiAnimator;
import com.ss.android.ugc.aweme.emoji.panel.EmojiResourceProviderImpl;
import com.ss.android.ugc.aweme.emoji.minipanel.EmojiListProvider;
import com.ss.android.ugc.aweme.emoji.recent.RecentEmojiCache;
import com.ss.android.ugc.aweme.im.sdk.abtest.BitmaskFlags;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.CameraChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;
import com.ss.android.ugc.aweme.utils.IntentDispatcher;
import com.ss.android.ugc.aweme.R;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MediaBrowserInputView extends FrameLayout {
  /**
   * Used by the PatchProxy.proxy checks that open most methods; each method returns early, or
   * returns the proxy's result, when isSupported is true.
   */
  public static ChangeQuickRedirect quickRedirect;
  
  /**
   * The constructing context cast to FragmentActivity; it is the lifecycle owner for the inputText
   * observer, supplies the fragment manager and builds the bubble.
   */
  public final FragmentActivity activity;
  
  /**
   * The three emoji buttons in layout order, added once in the constructor; bindMessage pairs
   * index b with the b-th fetched emoji item.
   */
  public final List<RemoteImageView> emojiViews;
  
  /**
   * Records the last value passed to setHadNavigation; the margin change itself happens in that
   * method.
   */
  public boolean hadNavigation;
  
  /**
   * One presenter per view, also handed to MsgInputFragment so text typed there comes back through
   * inputText.
   */
  public final InputPresenter viewModel;
  
  /**
   * inflate with this view as root returns the root itself, so this is the same object as the view
   * and lookups search its own children.
   */
  public final View rootView;
  
  /**
   * Builds the show-bubble Runnable on first read and returns that same instance afterwards, which
   * lets removeCallbacks in dismissBubble cancel a pending postDelayed.
   */
  public final Lazy showBubbleLazy;
  
  /**
   * The bubble built by the runnable; its dismiss listener sets this back to null.
   */
  public BubblePopup tipBubble;
  
  /**
   * Created on first use by findViewCached and keyed by view id.
   */
  public HashMap viewCache;
  
  /**
   * Chat type is 3 for a group and 0 otherwise; only a non-group gets an IM user, looked up in
   * IMUserCache by the conversation's sender and getSecSender values. Source is fixed to 3, enter
   * method to click_message and previous page to message.
   */
  private final ChatParams buildShortcutMessage() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23948);
    if (patchProxyResult.isSupported)
      return (ChatParams)patchProxyResult.result; 
    int b = 0;
    if (this.viewModel.isGroupConversation())
      b = 3; 
    ChatRoomParams chatRoomParams = ChatRoomParams.Companion.newBuilder(getContext(), b, this.viewModel.getConversation().getConversationId()).setSource(3).setEnterMethod("click_message").setPreviousPage("message").params;
    if (!this.viewModel.isGroupConversation()) {
      chatRoomParams.setImUser(IMUserCache.getUser(String.valueOf(this.viewModel.getConversation().getSender()), this.viewModel.getConversation().getSecSender(), "buildShortcutMessage"));
    } 
    return ChatParams.Companion.create(chatRoomParams);
  }
  
  /**
   * Cancels a pending tip and dismisses any shown bubble. With true it also records the tip as
   * seen, so scheduleBubble stops posting it; with false, as from setVisibility and hideBubble, a
   * later bindMessage may schedule it again.
   */
  private final void dismissBubble(boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { Byte.valueOf(paramBoolean ? (byte)1 : (byte)0) }, this, quickRedirect, false, 23944).isSupported)
      return; 
    removeCallbacks(getShowBubbleRunnable());
    BubblePopup bubblePopup = this.tipBubble;
    if (bubblePopup != null)
      bubblePopup.dismiss(); 
    if (paramBoolean) {
      ConversationSettingsManager conversationSettingsManager = ConversationSettingsManager.getInstance();
      // Writes the flag only while it is still unset.
      if (!conversationSettingsManager.getBoolean("key_media_browser_tip_show")) {
        boolean bool = true;
        ConversationSettingsManager.getInstance().putBoolean("key_media_browser_tip_show", bool);
      } 
    } 
  }
  
  // Views are kept hidden while the presenter does not allow showing the input.
  @Override
  public void setVisibility(int paramInt) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, quickRedirect, false, 23942).isSupported)
      return; 
    // 8 is View.GONE: hiding the bar drops the bubble without marking the tip as seen.
    if (paramInt == 8)
      dismissBubbleDefault(this, false, 1, (Object)null); 
    // A request for VISIBLE becomes GONE while isResendable is false; every other value passes
    // through unchanged.
    if (!this.viewModel.isResendable() && paramInt == 0) {
      super.setVisibility(View.GONE);
    } else {
      super.setVisibility(paramInt);
    } 
  }
  
  /**
   * Fades all emoji buttons together over 100 ms. Showing sets them VISIBLE at animation start and
   * ramps alpha from 0 to 1; hiding ramps from 1 to 0 and sets GONE only at the end, so the
   * buttons stay tappable while fading. The skip check reads only the first button, so it assumes
   * all buttons share one visibility.
   */
  private final void animateEmojiVisibility(final boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { Byte.valueOf(paramBoolean ? (byte)1 : (byte)0) }, this, quickRedirect, false, 23935).isSupported)
      return; 
    if ((paramBoolean && this.emojiViews.get(0).getVisibility() == View.VISIBLE) || (!paramBoolean && this.emojiViews.get(0).getVisibility() == View.GONE))
      return; 
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(paramBoolean ? 0.0F : 1.0F, paramBoolean ? 1.0F : 0.0F);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          public static ChangeQuickRedirect quickRedirect;
          
          @Override
          public final void onAnimationUpdate(ValueAnimator param1ValueAnimator) {
            if (PatchProxy.proxy(new Object[] { param1ValueAnimator }, this, quickRedirect, false, 23932).isSupported)
              return; 
            Object animatedValue = param1ValueAnimator.getAnimatedValue();
            if (animatedValue == null)
              throw new TypeCastException("null cannot be cast to non-null type"); 
            float alpha = ((Float)animatedValue).floatValue();
            Iterator<RemoteImageView> iterator = MediaBrowserInputView.this.emojiViews.iterator();
            while (iterator.hasNext())
              iterator.next().setAlpha(alpha); 
          }
        });
    valueAnimator.addListener(new Animator.AnimatorListener() {
          public static ChangeQuickRedirect quickRedirect;
          
          @Override
          public void onAnimationEnd(Animator param1Animator) {
            if (PatchProxy.proxy(new Object[] { param1Animator }, this, quickRedirect, false, 23934).isSupported)
              return; 
            if (!paramBoolean) {
              Iterator<RemoteImageView> iterator = MediaBrowserInputView.this.emojiViews.iterator();
              while (iterator.hasNext())
                iterator.next().setVisibility(View.GONE); 
            } 
          }
          
          @Override
          public void onAnimationStart(Animator param1Animator) {
            if (PatchProxy.proxy(new Object[] { param1Animator }, this, quickRedirect, false, 23933).isSupported)
              return; 
            if (paramBoolean) {
              Iterator<RemoteImageView> iterator = MediaBrowserInputView.this.emojiViews.iterator();
              while (iterator.hasNext())
                iterator.next().setVisibility(View.VISIBLE); 
            } 
          }
          
          @Override
          public void onAnimationCancel(Animator param1Animator) {}
          
          @Override
          public void onAnimationRepeat(Animator param1Animator) {}
        });
    valueAnimator.setDuration(100L).start();
  }
  
  /**
   * Posts the tip only while key_media_browser_tip_show is false. It first clears any pending or
   * shown tip so repeated binds never stack runnables. The delay is 1500 ms when paramBoolean is
   * true and 1000 ms otherwise.
   */
  private final void scheduleBubble(boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { Byte.valueOf(paramBoolean ? (byte)1 : (byte)0) }, this, quickRedirect, false, 23937).isSupported)
      return; 
    if (!ConversationSettingsManager.getInstance().getBoolean("key_media_browser_tip_show")) {
      dismissBubbleDefault(this, false, 1, (Object)null);
      postDelayed(getShowBubbleRunnable(), paramBoolean ? 1500L : 1000L);
    } 
  }
  
  /**
   * Returns the single Runnable held by showBubbleLazy.
   */
  private final Runnable getShowBubbleRunnable() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23938);
    if (patchProxyResult.isSupported)
      return (Runnable)patchProxyResult.result; 
    return (Runnable)this.showBubbleLazy.getValue();
  }
  
  /**
   * Wraps the parameters from buildShortcutMessage in InputPanelParams and tags both the params'
   * chatSource and a new CameraChannel with cell_shortcut. It then calls the channel's isAvailable
   * with the given context.
   */
  private final void openShortcutPanel(Context paramContext) {
    if (PatchProxy.proxy(new Object[] { paramContext }, this, quickRedirect, false, 23950).isSupported)
      return; 
    ChatParams chatParams = buildShortcutMessage();
    if (chatParams != null) {
      InputPanelParams inputPanelParams = new InputPanelParams(chatParams);
      inputPanelParams.chatSource = "cell_shortcut";
      CameraChannel cameraChannel = new CameraChannel(inputPanelParams);
      cameraChannel.setTag("cell_shortcut");
      cameraChannel.isAvailable(paramContext);
    } 
  }
  
  /**
   * Drops the tip without marking it seen, so a later bindMessage can schedule it again.
   */
  public final void hideBubble() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23949).isSupported)
      return; 
    dismissBubbleDefault(this, false, 1, (Object)null);
  }
  
  /**
   * Rebinds the bar for a newly shown message. The presenter gets the conversation before the hint
   * is read from it. The emoji row fades back in if an emoji tap hid it. The tip is scheduled
   * last, and paramBoolean picks its delay.
   */
  public final void bindMessage(Message2 paramMessage2, boolean paramBoolean) {
    Object[] arrayOfObject = new Object[2];
    arrayOfObject[0] = paramMessage2;
    arrayOfObject[1] = Byte.valueOf(paramBoolean ? (byte)1 : (byte)0);
    if (PatchProxy.proxy(arrayOfObject, this, quickRedirect, false, 23945).isSupported)
      return; 
    animateEmojiVisibility(true);
    this.viewModel.setConversation(paramMessage2);
    ((androidx.lifecycle.MutableLiveData) this.viewModel.inputText).postValue((Object)"");
    ((DmtTextView)this.rootView.findViewById(2131297458)).setHint(this.viewModel.getHintText());
    // Up to eight recent emoji keys, or an empty list when the cache returns null. fetchEmojis is
    // asked for as many items as there are buttons, and the loop reads list.get(b) for each button
    // index.
    List<String> list1 = RecentEmojiCache.INSTANCE.getRecentEmojisLimit(8);
    if (list1 == null)
      list1 = CollectionsKt.emptyList(); 
    Context context2 = getContext();
    List<EmojiItem> list = (new EmojiListProvider(context2)).fetchEmojis(list1, this.emojiViews.size());
    int i = this.emojiViews.size();
    int b = 0;
    while (b < i) {
      EmojiResourceProviderImpl.getInstance(getContext()).bindImage(this.emojiViews.get(b), list.get(b));
      EmojiItem emojiItem2 = list.get(b);
      String label = null;
      EmojiModel emojiModel2;
      String displayName;
      if (emojiItem2 != null && (emojiModel2 = emojiItem2.model) != null) {
        displayName = emojiModel2.getDisplayName();
      } else {
        displayName = null;
      } 
      // The accessibility label is the model's display name when that is non-empty, otherwise the
      // item's name; a null item gives a null label.
      if (!TextUtils.isEmpty(displayName)) {
        View view = this.emojiViews.get(b);
        EmojiItem emojiItem = list.get(b);
        if (emojiItem != null) {
          EmojiModel emojiModel = emojiItem.model;
          if (emojiModel != null)
            label = emojiModel.getDisplayName(); 
        } 
        AccessibilityUtils.setContentDescription(view, label);
      } else {
        View view = this.emojiViews.get(b);
        EmojiItem emojiItem = list.get(b);
        if (emojiItem != null)
          label = emojiItem.name; 
        AccessibilityUtils.setContentDescription(view, label);
      } 
      // A click sends the key of the item displayed on this button.
      final EmojiItem shownItem = list.get(b);
      // Besides sending, the click fades the emoji row out and dismisses the tip with it marked
      // seen; the row returns on the next bindMessage.
      this.emojiViews.get(b).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;
            
            @Override
            public final void onClick(View param1View) {
              if (PatchProxy.proxy(new Object[] { param1View }, this, quickRedirect, false, 23927).isSupported)
                return; 
              MediaBrowserInputView.animateFor(MediaBrowserInputView.this, false);
              MediaBrowserInputView.dismissBubbleFor(MediaBrowserInputView.this, true);
              if (shownItem != null)
                MediaBrowserInputView.this.viewModel.sendEmoji(shownItem.name);
            }
          });
      b++;
    } 
    scheduleBubble(paramBoolean);
  }
  
  /**
   * Layout changes only for a true value when the content layout exists: its bottom margin then
   * grows by the navigation bar height, if that height is positive. A false value does not undo an
   * earlier margin.
   */
  public final void setHadNavigation(boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { Byte.valueOf(paramBoolean ? (byte)1 : (byte)0) }, this, quickRedirect, false, 23943).isSupported)
      return; 
    ConstraintLayout constraintLayout = (ConstraintLayout)this.rootView.findViewById(R.id.privacy_policy_content);
    if (constraintLayout != null && paramBoolean) {
      ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
      if (layoutParams != null) {
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams)layoutParams;
        int i = ImmersionBar.getNavigationBarHeight(this.activity);
        // A positive navigation bar height lifts the bottom margin by that many px plus 8 dp. For example,
        // 100 px at density 3 gives a margin of 124.
        if (i > 0)
          layoutParams1.setMargins(layoutParams1.leftMargin, layoutParams1.topMargin, layoutParams1.rightMargin, (int)(i + UIUtils2.dpToPx(this.activity, 8.0F))); 
        constraintLayout.setLayoutParams(layoutParams1);
      } else {
        // Reached when the content layout has no LayoutParams yet.
        throw new TypeCastException("null cannot be cast to non-null type");
      } 
    } 
    this.hadNavigation = paramBoolean;
  }
  
  public MediaBrowserInputView(Context paramContext) {
    // Mask 6 sets bits 2 and 4, so the attribute set defaults to null and the style to 0.
    this(paramContext, null, 0, 6, null);
  }
  
  public MediaBrowserInputView(Context paramContext, AttributeSet paramAttributeSet) {
    // Mask 4 keeps the given attribute set and defaults only the style to 0.
    this(paramContext, paramAttributeSet, 0, 4, null);
  }
  
  // Kotlin default-argument bridge: mask bit 2 defaults the attribute set, bit 4 the style.
  public MediaBrowserInputView(Context paramContext, AttributeSet paramAttributeSet, int paramInt1, int paramInt2, DefaultConstructorMarker paramDefaultConstructorMarker) {
    this(paramContext, ((paramInt2 & 2) != 0) ? null : paramAttributeSet, ((paramInt2 & 4) != 0) ? 0 : paramInt1);
  }
  
  /**
   * The context must be a FragmentActivity, since the cast throws ClassCastException otherwise.
   * The constructor wires the whole bar before any bindMessage call: it inflates the layout into
   * this view, collects the emoji buttons, prepares the lazy tip runnable, and sets the click
   * handlers and the inputText observer.
   */
  public MediaBrowserInputView(final Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
    this.activity = (FragmentActivity)paramContext;
    View view = LayoutInflater.from(paramContext).inflate(2131493582, (ViewGroup)this);
    this.rootView = view;
    this.emojiViews = new ArrayList<RemoteImageView>();
    this.viewModel = new InputPresenter();
    @Metadata
    final class BubbleRunnableProvider extends Lambda<Runnable> implements Function0<Runnable> {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public final Runnable invoke() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23931);
        return patchProxyResult.isSupported ? (Runnable)patchProxyResult.result : new Runnable() {
            public static ChangeQuickRedirect quickRedirect;
            
            @Override
            public final void run() {
              if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23930).isSupported)
                return; 
              if (MediaBrowserInputView.this.getVisibility() == View.VISIBLE) {
                MediaBrowserInputView mediaBrowserInputView = MediaBrowserInputView.this;
                FragmentActivity fragmentActivity = MediaBrowserInputView.this.activity;
                mediaBrowserInputView.tipBubble = (new BubblePopup.Builder(fragmentActivity))
                    .setBackgroundColor(ContextCompat.getColor(MediaBrowserInputView.this.activity, R.color.bubble_text_color))
                    .setTextColor(ContextCompat.getColor(MediaBrowserInputView.this.activity, 2131099897)).setDuration(3000L)
                    .setOnDismissListener(new BubblePopup.OnDismissListener() {
                        public static ChangeQuickRedirect quickRedirect;
                        
                        @Override
                        public void onDismiss() {
                          if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23928).isSupported)
                            return; 
                          MediaBrowserInputView.this.tipBubble = null;
                        }
                      }).setOnHideListener(new TipDismissListener()).setTextSize(13.0F).setText(2131756586).build();
                BubblePopup bubblePopup = MediaBrowserInputView.this.tipBubble;
                if (bubblePopup != null)
                  bubblePopup.show(MediaBrowserInputView.this.rootView.findViewById(R.id.privacy_policy_content), 48, true); 
              } 
            }
          };
      }
      
      public BubbleRunnableProvider() {
        super(0);
      }
    };
    this.showBubbleLazy = LazyKt.lazy(new BubbleRunnableProvider());
    // The presenter gets its context here, before any message is bound.
    this.viewModel.setContext(paramContext);
    List<RemoteImageView> list2 = this.emojiViews;
    RemoteImageView remoteImageView2 = (RemoteImageView)view.findViewById(2131297068);
    list2.add(remoteImageView2);
    list2 = this.emojiViews;
    RemoteImageView remoteImageView1 = (RemoteImageView)view.findViewById(2131297069);
    list2.add(remoteImageView1);
    list2 = this.emojiViews;
    remoteImageView2 = (RemoteImageView)view.findViewById(2131297070);
    list2.add(remoteImageView2);
    Iterator<RemoteImageView> iterator = this.emojiViews.iterator();
    while (iterator.hasNext())
      TouchFeedbackUtils.applyPressFeedback(iterator.next()); 
    ConstraintLayout constraintLayout = (ConstraintLayout)view.findViewById(R.id.privacy_policy_content);
    // Tapping the content area dismisses the tip as seen and opens MsgInputFragment on the shared
    // presenter under the tag MediaBrowserInputView.
    constraintLayout.setOnClickListener(new View.OnClickListener() {
          public static ChangeQuickRedirect quickRedirect;
          
          @Override
          public final void onClick(View param1View) {
            if (PatchProxy.proxy(new Object[] { param1View }, this, quickRedirect, false, 23924).isSupported)
              return; 
            MediaBrowserInputView.dismissBubbleFor(MediaBrowserInputView.this, true);
            InputPresenter inputPresenter = MediaBrowserInputView.this.viewModel;
            (new MsgInputFragment(inputPresenter)).show(MediaBrowserInputView.this.activity.getSupportFragmentManager(), "MediaBrowserInputView");
          }
        });
    // Observed with the activity as lifecycle owner, so updates stop once it is destroyed; each
    // value replaces the bar's text and runs EmojiAnimator on that text view.
    this.viewModel.inputText.observe(this.activity, new Observer() {
          public static ChangeQuickRedirect quickRedirect;
          
          @Override
          public void onChanged(Object param1Object) {
            updateText((String)param1Object);
          }
          
          public final void updateText(String param1String) {
            if (PatchProxy.proxy(new Object[] { param1String }, this, quickRedirect, false, 23925).isSupported)
              return; 
            ((DmtTextView)MediaBrowserInputView.this.rootView.findViewById(2131297458)).setText((CharSequence)param1String);
            EmojiAnimator.animate((TextView)MediaBrowserInputView.this.rootView.findViewById(2131297458));
          }
        });
    // The shortcut button is shown and wired only when both checks pass; otherwise it keeps the
    // visibility set by the layout.
    if (BitmaskFlags.instance.hasFlagTwo() && IntentDispatcher.isEnabled()) {
      ((ImageView)findViewCached(2131296586)).setVisibility(View.VISIBLE);
      TouchFeedbackUtils.applyPressFeedback(findViewCached(2131296586));
      ((ImageView)findViewCached(2131296586)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;
            
            @Override
            public final void onClick(View param1View) {
              if (PatchProxy.proxy(new Object[] { param1View }, this, quickRedirect, false, 23926).isSupported)
                return; 
              MediaBrowserInputView.dismissBubbleFor(MediaBrowserInputView.this, true);
              MediaBrowserInputView.openPanelFor(MediaBrowserInputView.this, paramContext);
            }
          });
    } 
    // Each emoji button's touch area is expanded with 6 dp, 8 dp, 6 dp and 8 dp as the four
    // amounts.
    TouchAreaHelper viewHelper = TouchAreaHelper.Companion.getInstance();
    int i = (int) UIUtils2.dpToPx(getContext(), 6.0F);
    int j = (int) UIUtils2.dpToPx(getContext(), 8.0F);
    Iterator<RemoteImageView> iterator1 = this.emojiViews.iterator();
    while (iterator1.hasNext())
      viewHelper.expandTouchArea(iterator1.next(), i, j, i, j); 
  }
  
  // Kotlin default-argument bridge: mask bit 1 makes the flag default to false.
  public static void dismissBubbleDefault(MediaBrowserInputView paramMediaBrowserInputView, boolean paramBoolean, int paramInt, Object paramObject) {
    if (PatchProxy.proxy(new Object[] { paramMediaBrowserInputView, Byte.valueOf(paramBoolean ? (byte)1 : (byte)0), Integer.valueOf(paramInt), paramObject }, null, quickRedirect, true, 23946).isSupported)
      return; 
    paramMediaBrowserInputView.dismissBubble(((paramInt & 1) != 0) ? false : paramBoolean);
  }
  
  /**
   * These static methods let the anonymous listeners reach the private animateEmojiVisibility,
   * dismissBubble and openShortcutPanel.
   */
  public static final void animateFor(MediaBrowserInputView paramMediaBrowserInputView, boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { paramMediaBrowserInputView, Byte.valueOf(paramBoolean ? (byte)1 : (byte)0) }, null, quickRedirect, true, 23939).isSupported)
      return; 
    paramMediaBrowserInputView.animateEmojiVisibility(paramBoolean);
  }
  
  public static final void dismissBubbleFor(MediaBrowserInputView paramMediaBrowserInputView, boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { paramMediaBrowserInputView, Byte.valueOf(paramBoolean ? (byte)1 : (byte)0) }, null, quickRedirect, true, 23941).isSupported)
      return; 
    paramMediaBrowserInputView.dismissBubble(paramBoolean);
  }
  
  public static final void openPanelFor(MediaBrowserInputView paramMediaBrowserInputView, Context paramContext) {
    if (PatchProxy.proxy(new Object[] { paramMediaBrowserInputView, paramContext }, null, quickRedirect, true, 23940).isSupported)
      return; 
    paramMediaBrowserInputView.openShortcutPanel(paramContext);
  }
  
  /**
   * Looks a view up once and caches it by id. A null result is stored but reads back as a miss, so
   * it is looked up again next time.
   */
  public View findViewCached(int paramInt) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, quickRedirect, false, 23947);
    if (patchProxyResult.isSupported)
      return (View)patchProxyResult.result; 
    if (this.viewCache == null)
      this.viewCache = new HashMap<Object, Object>(); 
    HashMap<Object, Object> hashMap = this.viewCache;
    Object object2 = hashMap.get(paramInt);
    Object object1 = object2;
    if (object2 == null) {
      object1 = findViewById(paramInt);
      hashMap.put(paramInt, object1);
    } 
    return (View)object1;
  }
}

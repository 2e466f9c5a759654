/*
 * Drives a half-screen chat sheet and its title bar. In half mode it sets the half-screen icons,
 * style and accessibility labels and makes title taps expand the sheet; in full mode it sets the
 * alternate icons, clears those taps and shows the unread badge. Opening, or a title tap, runs a
 * 300 ms animation that grows the sheet's child layout to the root view's measured height through
 * LayoutHeightUpdater; when it ends, the root view starts swallowing touches, the page controller
 * hears that loading finished, and an entry event is tracked. Closing closes the owning fragment
 * and may post an "event_closed" bus event. The lifecycle owner must be a BaseChatFragment and,
 * for one-to-one chats, the params a ChatConversation, or the casts throw.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ies.uikit.statusbar.StatusBarUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.callback.PageController;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.BaseChatFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatConversation;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.bytedance.im.core.model.UnreadCounter;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.NavigationBarUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.model.ExtraData;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.TypeCastException;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class HalfChatController {
  /**
   * Static hook that each method hands to PatchProxy first; when the proxy reports isSupported,
   * the method returns without running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  /**
   * Read for conversation id, group flag, scene and ad-report flag; for one-to-one chats it is
   * cast to ChatConversation to get the other user.
   */
  public final ChatParams conversation;
  public final Context context;
  /**
   * 44 dp in pixels, computed once in the constructor.
   */
  public final int hintHeight;
  public final LifecycleOwner lifecycleOwner;
  /**
   * Told onLoadFinish when the expand animation ends.
   */
  public PageController pageController;
  /**
   * Its measured height is the target height of the expand animation, and it receives
   * ConsumeTouchListener once expansion ends.
   */
  public final View rootView;
  /**
   * Null until setTitleBar is called; every use below is null-checked, so with no bar the
   * title-bar steps do nothing.
   */
  public ImTextTitleBar titleBar;

  /**
   * 52 dp in pixels, computed once in the constructor.
   */
  public final int barHeight;

  /**
   * Animates the sheet's child layout from the height in its layout params to the root view's
   * measured height. With a start of 600 px and a measured height of 1800 px, a fraction of 0.5
   * gives 1200 px. The end listener then finishes the open sequence.
   */
  private final void animateLayoutHeight() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20909).isSupported) {
      return;
    }
    // Message text is built but not logged
    StringBuilder heightLog = new StringBuilder().append("onViewCreated  ");
    View heightView = this.rootView;
    StringBuilder measuredLog = heightLog
        .append((heightView != null ? Integer.valueOf(heightView.getHeight()) : null).intValue())
        .append("   measuredHeight:");
    View measuredView = this.rootView;
    measuredLog.append(
        (measuredView != null ? Integer.valueOf(measuredView.getMeasuredHeight()) : null).intValue()).toString();
    // The root view must contain the half_chat_sheet_child layout; its layout params object is the
    // one mutated on every frame.
    LinearLayout layout = (LinearLayout) this.rootView.findViewById(R.id.half_chat_sheet_child);
    ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
    Rect visibleFrame = new Rect();
    Context activityContext = this.context;
    // The context must be an Activity, because its window's decor view is read here; a null
    // context throws TypeCastException and a non-Activity context throws ClassCastException.
    if (activityContext == null) {
      throw new TypeCastException("null cannot be cast to non-null type");
    }
    ((Activity) activityContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
    int screenHeight = ScreenUtils.getScreenHeight(this.context);
    // The target is the root view's measured height, so the root must already be measured; an
    // unmeasured root reports 0, which would animate the layout down to 0.
    int measuredHeight = this.rootView.getMeasuredHeight();
    String sizeLog = "decorViewHeight:" + measuredHeight + "  screenHeight " + screenHeight
        + "  virtualBarHeight " + NavigationBarUtils.getVirtualBarHeight(this.context)
        + "  statusBarHeight" + StatusBarUtils.getStatusBarHeight(this.context);
    // The start height is captured once, so every frame interpolates from the same start rather
    // than from a value an earlier frame already changed.
    int initialHeight = layoutParams.height;
    ImTextTitleBar bar = this.titleBar;
    if (bar != null) {
      bar.getLayoutParams();
    }

    // The animator runs a fraction from 0 to 1, and LayoutHeightUpdater turns each fraction into a
    // height.
    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(300L);
    animator.addUpdateListener(new LayoutHeightUpdater(layoutParams, initialHeight, measuredHeight, layout));
    animator.addListener(new Animator.AnimatorListener() {
      public ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, this.changeQuickRedirect, false, 20901)
            .isSupported) {
          return;
        }
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, this.changeQuickRedirect, false, 20902)
            .isSupported) {
          return;
        }
        HalfChatController controller = HalfChatController.this;
        // After expansion the root view keeps every touch, so taps on the sheet are not passed on
        // to views behind it.
        controller.rootView.setOnTouchListener(ConsumeTouchListener.INSTANCE);
        controller.pageController.onLoadFinish();
        ImTextTitleBar bar = controller.titleBar;
        if (bar != null) {
          // The title bar takes the status-bar background only after the sheet has finished
          // expanding.
          bar.setBackground(controller.rootView.getResources().getDrawable(R.color.status_bar_bg));
        }

        String conversationId = controller.conversation.getConversationId();
        boolean groupChat = controller.conversation.isGroupChat();
        // Group chats, or a user with no uid, are tracked with an empty uid.
        String uid = "";
        if (!groupChat) {
          if (controller.conversation == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
          }

          // Only one-to-one chats reach this cast, so in that case the params must be a
          // ChatConversation.
          IMUser fromUser = ((ChatConversation) controller.conversation).getFromUser();
          if (fromUser != null) {
            String fromUid = fromUser.getUid();
            if (fromUid != null) {
              uid = fromUid;
            }
          }
        }

        // The chat type is tracked as "group" or "private" from the same flag that decided whether
        // a uid was looked up.
        ImEventTracker.trackHalfChatEnter(conversationId, uid,
            controller.conversation.isGroupChat() ? "group" : "private");
        controller.conversation.setEnterFrom(17);
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    animator.start();
  }

  // Static accessor used by the title click listeners
  public static final void onTitleClick(HalfChatController controller) {
    if (PatchProxy.proxy(new Object[] { controller }, null, changeQuickRedirect, true, 20912)
        .isSupported) {
      return;
    }
    controller.animateLayoutHeight();
  }

  /**
   * Call this before setHalfChatMode or updateHintVisibility, because they only act on the bar
   * stored here; passing null disables them again.
   */
  public final void setTitleBar(ImTextTitleBar titleBar) {
    if (PatchProxy.proxy(new Object[] { titleBar }, this, changeQuickRedirect, false, 20908)
        .isSupported) {
      return;
    }
    this.titleBar = titleBar;
  }

  /**
   * True runs the expand animation. False closes the owning fragment and always posts the close
   * event, with no click tracking and no scene check, unlike onCloseClicked.
   */
  public final void setChatOpen(boolean open) {
    if (PatchProxy.proxy(new Object[]{(byte) (open ? 1 : 0)}, this, changeQuickRedirect, false, 20906)
        .isSupported) {
      return;
    }
    if (!open) {
      LifecycleOwner owner = this.lifecycleOwner;
      if (owner == null) {
        throw new TypeCastException("null cannot be cast to non-null type");
      }

      ((BaseChatFragment) owner).close(true);
      // The bus event carries the text "event_closed" and a map with "refer" set to "button".
      ExtraData event = new ExtraData();
      event.text = "event_closed";
      event.extras = MapsKt.hashMapOf(TuplesKt.to("refer", "button"));
      EventBusUtils.postEvent(event);
    } else {
      animateLayoutHeight();
    }
  }

  /**
   * Shows the tv_hint view only when hide is false and the bar's hint text is non-empty; every
   * other path hides the bar's hint view. For example, hide false with text "abc" shows the hint,
   * while hide false with empty text falls through and hides it.
   */
  public final void updateHintVisibility(boolean hide) {
    if (PatchProxy.proxy(new Object[]{(byte) (hide ? 1 : 0)}, this, changeQuickRedirect, false, 20910)
        .isSupported) {
      return;
    }
    if (!hide) {
      ImTextTitleBar bar = this.titleBar;
      if (bar != null) {
        DmtTextView hintTextView = bar.getHintTextView();
        if (hintTextView != null) {
          CharSequence text = hintTextView.getText();
          // Null or empty hint text skips the show path and falls through to hide.
          if (text != null && text.length() != 0) {
            View barView = this.titleBar;
            if (barView != null) {
              DmtTextView hintView = (DmtTextView) barView.findViewById(R.id.tv_hint);
              if (hintView != null) {
                hintView.setVisibility(View.VISIBLE);
                return;
              }
            }
            // If tv_hint cannot be found, this returns without hiding, so the hint keeps its
            // current visibility.
            return;
          }
        }
      }
    }

    // Reached when hide is true, when there is no bar or hint view, or when the hint text is
    // empty.
    ImTextTitleBar bar = this.titleBar;
    if (bar != null) {
      DmtTextView hintTextView = bar.getHintTextView();
      if (hintTextView != null) {
        hintTextView.setVisibility(View.GONE);
      }
    }
  }

  public final void onCloseClicked(boolean clicked) {
    if (PatchProxy.proxy(new Object[]{(byte) (clicked ? 1 : 0)}, this, changeQuickRedirect, false, 20907)
        .isSupported) {
      return;
    }
    // The uid lookup matches the one in the animation end listener: it is empty for group chats or
    // a missing user.
    String conversationId = this.conversation.getConversationId();
    boolean groupChat = this.conversation.isGroupChat();
    String uid = "";
    if (!groupChat) {
      ChatParams params = this.conversation;
      if (params == null) {
        throw new TypeCastException("null cannot be cast to non-null type");
      }

      IMUser fromUser = ((ChatConversation) params).getFromUser();
      if (fromUser != null) {
        String fromUid = fromUser.getUid();
        if (fromUid != null) {
          uid = fromUid;
        }
      }
    }

    // The click is tracked as "click_button" before the fragment is closed.
    ImEventTracker.trackHalfChatClick(conversationId, uid,
        this.conversation.isGroupChat() ? "group" : "private", "click_button");
    LifecycleOwner owner = this.lifecycleOwner;
    if (owner == null) {
      throw new TypeCastException("null cannot be cast to non-null type");
    }
    ((BaseChatFragment) owner).close(true);
    // Only scene 24 posts the close event; in every other scene the fragment closes without it.
    if (this.conversation.getScene() == 24) {
      ExtraData event = new ExtraData();
      event.text = "event_closed";
      event.extras = MapsKt.hashMapOf(TuplesKt.to("refer", "button"));
      EventBusUtils.postEvent(event);
    }
  }

  /**
   * Switches the title bar between half and full mode, then sets the ad-report controls. The
   * ad-report step runs after the mode step because full mode makes the right view visible, and
   * the ad-report path may then hide it again.
   */
  public final void setHalfChatMode(boolean isHalfChatMode) {
    if (PatchProxy.proxy(new Object[]{(byte) (isHalfChatMode ? 1 : 0)}, this, changeQuickRedirect, false, 20913)
        .isSupported) {
      return;
    }
    String modeLog = "isInHalfChatMode:" + isHalfChatMode;
    if (isHalfChatMode) {
      ImTextTitleBar bar = this.titleBar;
      if (bar != null) {
        bar.setLeftIcon(R.drawable.im_half_chat_left_icon);
      }

      bar = this.titleBar;
      if (bar != null) {
        bar.setRightIcon(R.drawable.im_half_chat_right_icon);
      }

      bar = this.titleBar;
      if (bar != null) {
        DmtTextView title = bar.getTitleTextView();
        if (title != null) {
          // Both the bar's title view and the view found by im_title_bar_title get the expand
          // listener; if both lookups return the same view, the second listener simply replaces
          // the first.
          title.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
              if (PatchProxy.proxy(new Object[]{view}, this, this.changeQuickRedirect, false,
                  20903).isSupported) {
                return;
              }
              HalfChatController.onTitleClick(HalfChatController.this);
            }
          });
        }
      }

      View barView = this.titleBar;
      if (barView != null) {
        DmtTextView titleView = (DmtTextView) barView.findViewById(R.id.im_title_bar_title);
        if (titleView != null) {
          titleView.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
              if (PatchProxy.proxy(new Object[]{view}, this, this.changeQuickRedirect, false,
                  20904).isSupported) {
                return;
              }
              HalfChatController.onTitleClick(HalfChatController.this);
            }
          });
        }
      }

      bar = this.titleBar;
      if (bar != null) {
        bar.applyHalfScreenStyle();
      }

      bar = this.titleBar;
      // The back and more labels are read from the application context, so they do not depend on
      // the activity context.
      AccessibilityUtils.setContentDescription(bar != null ? bar.getLeftView() : null,
          AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_a11y_back));

      bar = this.titleBar;
      AccessibilityUtils.setContentDescription(bar != null ? bar.getRightView() : null,
          AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_a11y_more));
    } else {
      // Full mode: alternate icons, a visible right view, no title-tap expansion, and an unread
      // badge on the left.
      ImTextTitleBar bar = this.titleBar;
      if (bar != null) {
        View rightView = bar.getRightView();
        if (rightView != null) {
          rightView.setVisibility(View.VISIBLE);
        }
      }

      bar = this.titleBar;
      if (bar != null) {
        bar.setRightIcon(R.drawable.im_half_chat_right_icon_alt);
      }

      bar = this.titleBar;
      if (bar != null) {
        bar.setLeftIcon(R.drawable.im_half_chat_left_icon_alt);
      }

      bar = this.titleBar;
      if (bar != null) {
        DmtTextView title = bar.getTitleTextView();
        if (title != null) {
          // Removing the listeners stops title taps from expanding the sheet while in full mode.
          title.setOnClickListener(null);
        }
      }

      View barView = this.titleBar;
      if (barView != null) {
        DmtTextView titleView = (DmtTextView) barView.findViewById(R.id.im_title_bar_title);
        if (titleView != null) {
          titleView.setOnClickListener(null);
        }
      }

      bar = this.titleBar;
      if (bar != null) {
        // The total unread count is cast to int for the left badge.
        bar.setLeftUnReadCount((int) UnreadCounter.inst().getTotalUnreadCount());
      }
    }

    // With the ad-report flag, half mode shows the right view and the report button with a second
    // argument of 0, while full mode uses 17 and hides the right view later. Without the flag, the
    // report button is hidden.
    if (this.conversation.getNeedShowAdReportBtn()) {
      ImTextTitleBar bar;
      if (isHalfChatMode) {
        bar = this.titleBar;
        if (bar != null) {
          View rightView = bar.getRightView();
          if (rightView != null) {
            rightView.setVisibility(View.VISIBLE);
          }
        }

        bar = this.titleBar;
        if (bar != null) {
          bar.showAdReportButton(true, 0.0F);
        }
      } else {
        bar = this.titleBar;
        if (bar != null) {
          bar.showAdReportButton(true, 17.0F);
        }

        bar = this.titleBar;
        if (bar != null) {
          View rightView = bar.getRightView();
          if (rightView != null) {
            // The hide is posted so it runs after the current pass, which overrides the VISIBLE
            // set earlier in full mode. The runnable reads titleBar again when it runs, so a bar
            // cleared in between is skipped.
            rightView.post(new Runnable() {
              public ChangeQuickRedirect changeQuickRedirect;

              @Override
              public final void run() {
                if (PatchProxy.proxy(new Object[0], this, this.changeQuickRedirect, false,
                    20905).isSupported) {
                  return;
                }
                ImTextTitleBar currentBar = HalfChatController.this.titleBar;
                if (currentBar != null) {
                  View currentRightView = currentBar.getRightView();
                  if (currentRightView != null) {
                    currentRightView.setVisibility(View.GONE);
                  }
                }
              }
            });
          }
        }
      }

      // The start-call layout is hidden whenever the ad-report button is shown, in either mode.
      bar = this.titleBar;
      if (bar != null) {
        LinearLayout startCallLayout = bar.getStartCallLayout();
        if (startCallLayout != null) {
          startCallLayout.setVisibility(View.GONE);
        }
      }
    } else {
      ImTextTitleBar bar = this.titleBar;
      if (bar != null) {
        bar.showAdReportButton(false, 0.0F);
      }
    }
  }

  /**
   * The dp sizes are converted with the device density, so at a density of 3.0 they come to about
   * 156 and 132 pixels.
   */
  public HalfChatController(View rootView, ChatParams conversation, Context context, LifecycleOwner lifecycleOwner,
                            PageController pageController) {
    this.rootView = rootView;
    this.conversation = conversation;
    this.context = context;
    this.lifecycleOwner = lifecycleOwner;
    this.pageController = pageController;
    this.barHeight = DpUtils.dpToPx(52.0D);
    this.hintHeight = DpUtils.dpToPx(44.0D);
  }

  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}

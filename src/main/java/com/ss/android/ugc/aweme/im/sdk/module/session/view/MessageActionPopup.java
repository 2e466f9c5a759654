/*
 * Builds and shows a floating action menu for a chat message: a PopupWindow whose content is one
 * inflated row per ItemData, right-aligned on screen and placed below or above an anchor view,
 * with a dimming full-window view added behind it through the WindowManager. The constructor
 * inflates and sizes everything once. show adds the backdrop, computes the position, shows the
 * window and plays a scale-and-fade entrance; dismiss removes the backdrop and plays the reverse
 * animation, whose end calls dismissImmediately to close the window. The isShowing and isAnimating
 * flags are shared across these paths to block a second show or a second exit animation. Row
 * clicks go to the single ThumbnailClickListener, and every method first passes its arguments to
 * PatchProxy.proxy, skipping its own body (or returning the proxied result) when that call reports
 * isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.helios.sdk.a.g;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.DpUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

@Metadata
public final class MessageActionPopup extends PopupWindow {
   public static ChangeQuickRedirect quickRedirect;
   public View backgroundView;
   public final Context context;
   /**
    * Starts true, then holds the fitsBelow flag that show gets from computePosition; dismiss
    * passes it to animateOut so the exit shrinks toward the same edge the entrance grew from.
    */
   public boolean isAbove;
   /**
    * Set true only by the exit animation's start and cleared at its end; dismiss ignores calls
    * while it is true, so the exit cannot be started twice.
    */
   public boolean isAnimating;
   /**
    * Guards show against re-entry; cleared when the exit animation ends, or in dismissImmediately
    * when no exit animation is running.
    */
   public boolean isShowing;
   public LinearLayout itemContainer;
   /**
    * Row data in display order; its size also fixes popupHeight and decides which row gets the
    * last-row background.
    */
   public final List<ItemData> items;
   public ThumbnailClickListener listener;
   public ImageView arrowBottom;
   public ImageView arrowTop;
   /**
    * Estimated in computeSize from fixed dp values rather than measured from the laid-out view;
    * computePosition and the animation pivots rely on these two sizes.
    */
   public int popupHeight;
   public int popupWidth;
   public final View rootView;
   public final WindowManager windowManager;

   /**
    * The init steps depend on each other: bindViews must find itemContainer before addItemViews
    * fills it, and computeSize reads items. If the context returns no window service, the
    * constructor throws TypeCastException before anything is inflated.
    */
   public MessageActionPopup(Context context, List<ItemData> items) {
      super(context);
      this.context = context;
      this.items = items;
      Object service = this.context.getSystemService("window");
      if (service != null) {
         this.windowManager = (WindowManager)service;
         this.rootView = LayoutInflater.from(this.context).inflate(2131493586, (ViewGroup)null);
         this.isAbove = true;
         this.setContentView(this.rootView);
         this.configurePopup();
         this.bindViews();
         this.addItemViews();
         this.computeSize();
      } else {
         throw new TypeCastException("null cannot be cast to non-null type");
      }
   }

   /**
    * Inflates one row, sets its icon, title text and title colour from the item's resource ids,
    * and inserts it at the given index. The click handler hands the row's title TextView, not the
    * row itself, to the listener, so receivers tell actions apart by their text.
    */
   private final void addItemView(ItemData item, int index) {
      if (PatchProxy.proxy(new Object[]{item, Integer.valueOf(index)}, this, quickRedirect, false, 23063).isSupported) {
         return;
      }
      View itemView = LayoutInflater.from(this.context).inflate(2131493585, (ViewGroup)null);
      ImageView iconView = (ImageView)itemView.findViewById(2131297330);
      iconView.setImageDrawable(ContextCompat.getDrawable(iconView.getContext(), item.icon));
      TextView titleView = (TextView)itemView.findViewById(2131297332);
      titleView.setText((CharSequence)item.title);
      titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), item.textColor));
      itemView.setOnClickListener(new View.OnClickListener() {
         public static ChangeQuickRedirect quickRedirect;

         @Override
         public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 23054).isSupported) {
               ThumbnailClickListener clickListener = MessageActionPopup.this.listener;
               if (clickListener != null) {
                  clickListener.onClick(titleView);
               }

            }
         }
      });
      this.itemContainer.addView(itemView, index);
      // The background depends on position. With a single item, index 0 wins, so it gets the
      // first-row drawable even though it is also the last row.
      if (index == 0) {
         itemView.setBackgroundResource(2131232292);
      } else if (index == this.items.size() - 1) {
         itemView.setBackgroundResource(2131232291);
      } else {
         itemView.setBackgroundResource(2131232290);
      }

   }

   /**
    * Passes each item's list index along so addItemView can pick the first, middle or last
    * background.
    */
   private final void addItemViews() {
      if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23069).isSupported) {
         Iterator<IndexedValue<ItemData>> iterator = CollectionsKt.withIndex(this.items).iterator();

         while(iterator.hasNext()) {
            IndexedValue<ItemData> indexed = iterator.next();
            this.addItemView(indexed.getValue(), indexed.getIndex());
         }

      }
   }

   /**
    * Grows the content from zero to full size while fading it in. The pivot is on the right edge,
    * and on the top edge when fromTop is true or the bottom edge otherwise. Unlike animateOut it
    * never sets isAnimating, so dismiss can start the exit while this entrance is still running.
    */
   private final void animateIn(boolean fromTop) {
      if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte)(fromTop ? 1 : 0))}, this, quickRedirect, false, 23066).isSupported) {
         View contentView = this.getContentView();
         contentView.setPivotX((float)this.popupWidth);
         contentView = this.getContentView();
         float pivotY;
         if (fromTop) {
            pivotY = 0.0F;
         } else {
            pivotY = (float)this.popupHeight;
         }

         contentView.setPivotY(pivotY);
         ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.getContentView(), "scaleX", new float[]{0.0F, 1.0F});
         ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.getContentView(), "scaleY", new float[]{0.0F, 1.0F});
         ObjectAnimator alpha = ObjectAnimator.ofFloat(this.getContentView(), "alpha", new float[]{0.0F, 1.0F});
         AnimatorSet set = new AnimatorSet();
         set.playTogether(new Animator[]{(Animator)scaleX, (Animator)scaleY, (Animator)alpha});
         // The control points (0.3, 1.4) and (0.7, 1.0) put the curve above 1, so the scale
         // briefly overshoots full size before settling.
         set.setInterpolator(PathInterpolatorCompat.create(0.3F, 1.4F, 0.7F, 1.0F));
         set.setDuration(300L);
         set.start();
      }
   }

   /**
    * Static helper that showBackground uses to attach the backdrop; the proxy call passes a null
    * target because there is no instance.
    */
   public static void addView(WindowManager manager, View view, ViewGroup.LayoutParams params) {
      if (PatchProxy.proxy(new Object[]{manager, view, params}, (Object)null, quickRedirect, true, 23058).isSupported) {
         return;
      }
      // Reports the call to the Helios window hook before the view is added to the window manager.
      g.a(new Object[]{view, params});
      manager.addView(view, params);
   }

   /**
    * Mirrors animateIn with the same pivots, but its easing curve does not overshoot. It is the
    * only path that sets isAnimating, and the window itself is closed only from its end handler.
    */
   private final void animateOut(boolean fromTop) {
      if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte)(fromTop ? 1 : 0))}, this, quickRedirect, false, 23065).isSupported) {
         View contentView = this.getContentView();
         contentView.setPivotX((float)this.popupWidth);
         contentView = this.getContentView();
         float pivotY;
         if (fromTop) {
            pivotY = 0.0F;
         } else {
            pivotY = (float)this.popupHeight;
         }

         contentView.setPivotY(pivotY);
         ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.getContentView(), "scaleX", new float[]{1.0F, 0.0F});
         ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.getContentView(), "scaleY", new float[]{1.0F, 0.0F});
         ObjectAnimator alpha = ObjectAnimator.ofFloat(this.getContentView(), "alpha", new float[]{1.0F, 0.0F});
         AnimatorSet set = new AnimatorSet();
         set.playTogether(new Animator[]{(Animator)alpha, (Animator)scaleX, (Animator)scaleY});
         set.setInterpolator(PathInterpolatorCompat.create(0.25F, 1.0F, 0.25F, 1.0F));
         set.setDuration(300L);
         set.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
               if (!PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 23056).isSupported) {
                  // The flags are cleared before dismissImmediately runs, so that call's
                  // isAnimating check and any later show see the popup as closed.
                  MessageActionPopup.this.isAnimating = false;
                  MessageActionPopup.this.isShowing = false;
                  MessageActionPopup.this.dismissImmediately();
               }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
               if (!PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 23055).isSupported) {
                  MessageActionPopup.this.isAnimating = true;
               }
            }
         });
         set.start();
      }
   }

   /**
    * computePosition null-checks the arrows, while addItemView uses itemContainer directly, so the
    * container must be found here before rows are added.
    */
   private final void bindViews() {
      if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23064).isSupported) {
         this.arrowBottom = (ImageView)this.rootView.findViewById(2131299265);
         this.arrowTop = (ImageView)this.rootView.findViewById(2131296921);
         this.itemContainer = (LinearLayout)this.rootView.findViewById(2131297486);
      }
   }

   /**
    * Fixed dimensions stand in for measurement: width 128dp, and 52dp per row, so two rows give
    * 104dp. If the row layout's real height changes, this constant must change too, or placement
    * and pivots drift.
    */
   private final void computeSize() {
      if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23057).isSupported) {
         this.popupWidth = DpUtils.dpToPx(128.0);
         this.popupHeight = DpUtils.dpToPx(52.0) * this.items.size();
      }
   }

   private final void configurePopup() {
      if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23067).isSupported) {
         // -2 is WRAP_CONTENT for both dimensions, so the window sizes itself to its content;
         // popupWidth and popupHeight only drive positioning and pivots.
         this.setWidth(-2);
         this.setHeight(-2);
         this.setFocusable(true);
         this.setOutsideTouchable(true);
         this.setBackgroundDrawable(new ColorDrawable());
      }
   }

   // Places the popup below the anchor when there is room for it, otherwise above it.
   private final Pair<int[], Boolean> computePosition(View anchor) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{anchor}, this, quickRedirect, false, 23071);
      if (result.isSupported) {
         return (Pair<int[], Boolean>)result.result;
      } else {
         int[] location = new int[2];
         anchor.getLocationInWindow(location);
         int[] position = new int[2];
         // x right-aligns the popup 8dp from the screen edge wherever the anchor is. For example,
         // if 8dp is 24px and 128dp is 384px on a 1080px-wide screen, x = 1080 - 24 - 384 = 672.
         position[0] = UIUtils2.getScreenWidth(this.context) - DpUtils.dpToPx(8.0) - this.popupWidth;
         boolean fitsBelow;
         // The test requires strictly more than popupHeight of space under the anchor after a 36dp
         // margin. At 3px per dp: screen height 2340, anchor top 2000 and height 150 leave 2340 -
         // (2000 + 150 + 108) = 82px, less than a two-row 312px, so the popup goes above.
         if (UIUtils2.getScreenHeight(this.context) - (location[1] + (anchor.getHeight() + DpUtils.dpToPx(36.0))) > this.popupHeight) {
            fitsBelow = true;
         } else {
            fitsBelow = false;
         }

         // Only the top arrow is shown, and the popup's top is set to the anchor's bottom edge.
         if (fitsBelow) {
            ImageView arrow = this.arrowTop;
            if (arrow != null) {
               arrow.setVisibility(View.VISIBLE);
            }

            arrow = this.arrowBottom;
            if (arrow != null) {
               arrow.setVisibility(View.GONE);
            }

            position[1] = location[1] + anchor.getHeight();
         } else {
            ImageView arrow = this.arrowTop;
            if (arrow != null) {
               arrow.setVisibility(View.GONE);
            }

            arrow = this.arrowBottom;
            if (arrow != null) {
               arrow.setVisibility(View.VISIBLE);
            }

            // The popup's top sits popupHeight plus 24dp (3 × 8dp) over the anchor's top.
            // Continuing the example: 2000 - 312 - 72 = 1616.
            position[1] = location[1] - this.popupHeight - DpUtils.dpToPx(8.0) * 3;
         }

         // show pivots the animations on this boolean and stores it in isAbove.
         return new Pair<>(position, fitsBelow);
      }
   }

   /**
    * Closes the window without animation and drops the backdrop. It runs at the end of the exit
    * animation and also directly from the presenter after a row click. While an exit animation
    * runs, isShowing is left for that animation's end handler to clear.
    */
   public final void dismissImmediately() {
      if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23061).isSupported) {
         this.removeBackgroundView();
         super.dismiss();
         if (!this.isAnimating) {
            this.isShowing = false;
         }

      }
   }

   /**
    * removeViewImmediate takes the backdrop out synchronously. Nulling the field makes a second
    * call a no-op and lets showBackground add a fresh view.
    */
   private final void removeBackgroundView() {
      if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23070).isSupported) {
         View view = this.backgroundView;
         if (view != null) {
            this.windowManager.removeViewImmediate(view);
            this.backgroundView = (View)null;
         }

      }
   }

   // Adds a full-window view behind the popup that dismisses it on click or back key.
   private final void showBackground(IBinder token) {
      if (!PatchProxy.proxy(new Object[]{token}, this, quickRedirect, false, 23068).isSupported) {
         // Skipped when a backdrop already exists, so at most one is ever attached.
         if (this.backgroundView == null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // MATCH_PARENT both ways, PixelFormat.TRANSLUCENT (-3), and type 1000,
            // TYPE_APPLICATION_PANEL: a sub-window that needs the anchor window's token to attach.
            params.width = -1;
            params.height = -1;
            params.format = -3;
            params.type = 1000;
            params.token = token;
            this.backgroundView = new View(this.context);
            View view = this.backgroundView;
            if (view != null) {
               view.setBackgroundColor(ContextCompat.getColor(view.getContext(), 2131099871));
               view.setFitsSystemWindows(false);
               view.setOnClickListener(new View.OnClickListener() {
                  public static ChangeQuickRedirect quickRedirect;

                  @Override
                  public final void onClick(View clicked) {
                     if (!PatchProxy.proxy(new Object[]{clicked}, this, quickRedirect, false, 23052).isSupported) {
                        // Uses the animated dismiss, which removes this backdrop first.
                        MessageActionPopup.this.dismiss();
                     }
                  }
               });
               view.setOnKeyListener(new View.OnKeyListener() {
                  public static ChangeQuickRedirect quickRedirect;

                  @Override
                  public final boolean onKey(View target, int keyCode, KeyEvent event) {
                     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{target, Integer.valueOf(keyCode), event}, this, quickRedirect, false, 23053);
                     boolean handled;
                     if (proxyResult.isSupported) {
                        handled = ((Boolean)proxyResult.result).booleanValue();
                     } else {
                        // Other keys are reported unhandled so they keep propagating.
                        if (keyCode == 4) {
                           MessageActionPopup.this.dismiss();
                           handled = true;
                        } else {
                           handled = false;
                        }
                     }

                     return handled;
                  }
               });
            }

            addView(this.windowManager, this.backgroundView, (ViewGroup.LayoutParams)params);
         }

      }
   }

   @Override
   public void dismiss() {
      if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23062).isSupported) {
         if (!this.isAnimating) {
            this.removeBackgroundView();
            this.animateOut(this.isAbove);
         }

      }
   }

   public final void setListener(ThumbnailClickListener listener) {
      if (!PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 23060).isSupported) {
         this.listener = listener;
      }
   }

   /**
    * Ignored while isShowing is true. The backdrop is added first, then gravity 0 places the popup
    * at the computed x and y from the top-left. isAbove is updated before the entrance starts, so
    * a dismiss during it shrinks toward the same edge.
    */
   public final void show(View anchor) {
      if (!PatchProxy.proxy(new Object[]{anchor}, this, quickRedirect, false, 23059).isSupported) {
         if (!this.isShowing) {
            this.isShowing = true;
            this.showBackground(anchor.getWindowToken());
            Pair<int[], Boolean> position = this.computePosition(anchor);
            this.showAtLocation(anchor, 0, position.getFirst()[0], position.getFirst()[1]);
            this.isAbove = position.getSecond().booleanValue();
            this.animateIn(position.getSecond().booleanValue());
         }
      }
   }
}

/*
 * Shows a full-screen detail view of a referenced chat message, picked by the integer message type
 * in the launching intent: text, a static emoji image loaded from a local or remote UrlModel, or
 * an animation held in a view stub. onCreate passes through performCreateSafely into
 * performCreate, which sets up the window, inflates the layout, fills the matching views and
 * installs a root touch listener that closes the screen on a rightward swipe or a tap. Views are
 * resolved lazily through Kotlin Lazy delegates and a per-activity view cache, so no view getter
 * may run before setContentView. Most methods first ask PatchProxy and, when it reports the call
 * as supported, return or skip according to its result instead of running their own body.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.refmsg.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.panel.anim.EmojiAnimator;
import com.ss.android.ugc.aweme.im.sdk.utils.ImImageLoader;
import com.ss.android.ugc.aweme.im.sdk.widget.LottieStubHolder;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RefMsgDetailActivity extends AppCompatActivity implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final RefMsgDetailActivity.Companion Companion = new RefMsgDetailActivity.Companion(null);
   /**
    * Maps view ids to found views; it is created on the first cached lookup, not at construction.
    */
   public HashMap _$_findViewCache;
   /**
    * Each view delegate calls its initializer on first getValue and keeps the result, so the first
    * access must happen after setContentView or the lookup finds nothing.
    */
   public final Lazy contentText$delegate = LazyKt.lazy((Function0)(new RefMsgDetailActivity.ContentTextInitializer()));
   public final Lazy clickableText$delegate = LazyKt.lazy((Function0)(new RefMsgDetailActivity.ClickableTextInitializer()));
   public final Lazy scrollView$delegate = LazyKt.lazy((Function0)(new RefMsgDetailActivity.ScrollViewInitializer()));
   public final Lazy emojiImageView$delegate = LazyKt.lazy((Function0)(new RefMsgDetailActivity.EmojiImageInitializer()));
   /**
    * Shared by the root listener and the long-text listener; it stays -1 until the first
    * ACTION_DOWN, so a move seen before any down measures its distance from -1.
    */
   public float touchStartX = -1.0F;
   public final Lazy rootLayout$delegate = LazyKt.lazy((Function0)(new RefMsgDetailActivity.RootLayoutInitializer()));
   public final Lazy emojiStub$delegate = LazyKt.lazy((Function0)(new RefMsgDetailActivity.EmojiStubInitializer()));
   /**
    * Computed once per activity from the application display metrics, then reused by both swipe
    * checks.
    */
   public final Lazy swipeThreshold$delegate = LazyKt.lazy((Function0)(new RefMsgDetailActivity.SwipeThresholdInitializer()));

   /**
    * Runs before setContentView in performCreate, because a window feature cannot be requested
    * once content has been added to the window.
    */
   private final void setupWindow() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14552).isSupported) {
         this.supportRequestWindowFeature(1);
         this.getWindow().setFlags(1024, 1024);
      }

   }

   /**
    * The local URL wins: the remote URL is read only when the local extra is missing or not a
    * UrlModel, and when neither is a UrlModel an error is logged and the image view keeps its
    * layout visibility.
    */
   private final void showEmojiFromIntent() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14549).isSupported) {
         Object value = null;
         Bundle extras = this.getIntent().getExtras();
         if (extras != null) {
            value = extras.get("key_emoji_local_url");
         }

         UrlModel urlModel;
         // The value is fetched again from the extras before the cast; a null at this point throws
         // TypeCastException instead of reaching the image loader.
         if (value instanceof UrlModel) {
            extras = this.getIntent().getExtras();
            Object localValue;
            if (extras != null) {
               localValue = extras.get("key_emoji_local_url");
               if (localValue == null) {
                  throw new TypeCastException("null cannot be cast to non-null type");
               }
            } else {
               throw new TypeCastException("null cannot be cast to non-null type");
            }

            urlModel = (UrlModel)localValue;
            // Width and height default to -1 when the intent lacks them, and that -1 is passed
            // unchanged to ImImageLoader.
            int width = this.getIntent().getIntExtra("key_emoji_width", -1);
            int height = this.getIntent().getIntExtra("key_emoji_height", -1);
            String type = this.getIntent().getStringExtra("key_emoji_type");
            // The local model goes in the first URL slot and null in the second; the remote branch
            // below swaps them, so the argument order tells the loader which source it got.
            ImImageLoader.showFallbackImage(this.getEmojiImageView(), width, height, type, urlModel, null);
            this.getEmojiImageView().setVisibility(View.VISIBLE);
         } else {
            // The value variable is reused here; with no extras it still holds the local lookup's
            // result, which already failed the UrlModel test, so the remote branch is skipped.
            extras = this.getIntent().getExtras();
            if (extras != null) {
               value = extras.get("key_emoji_remote_url");
            }

            if (value instanceof UrlModel) {
               extras = this.getIntent().getExtras();
               if (extras != null) {
                  value = extras.get("key_emoji_remote_url");
                  if (value == null) {
                     throw new TypeCastException("null cannot be cast to non-null type");
                  } else {
                     urlModel = (UrlModel)value;
                     int width = this.getIntent().getIntExtra("key_emoji_width", -1);
                     int height = this.getIntent().getIntExtra("key_emoji_height", -1);
                     String type = this.getIntent().getStringExtra("key_emoji_type");
                     ImImageLoader.showFallbackImage(this.getEmojiImageView(), width, height, type, null, urlModel);
                     this.getEmojiImageView().setVisibility(View.VISIBLE);
                  }
               } else {
                  throw new TypeCastException("null cannot be cast to non-null type");
               }
            } else {
               ImLog.logError("RefMsgDetailActivity", "urlModel local&remote is null");
            }
         }
      }

   }

   /**
    * A missing or empty key_text returns at once, leaving every view in its layout state.
    */
   private final void showTextMessage() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14569).isSupported) {
         final String text = this.getIntent().getStringExtra("key_text");
         if (text == null || text.length() == 0) {
            return;
         }

         // The short text view is shown and filled first so that it can be measured before the
         // code decides whether the text needs scrolling.
         this.getContentText().setVisibility(View.VISIBLE);
         this.getContentText().setText(text);
         // Posting defers the height check until after the next layout pass, when getHeight
         // returns measured values instead of zero.
         this.getContentText().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
               if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14543).isSupported) {
                  // When the text is at least as tall as the root layout, the fixed view is hidden
                  // and the same text moves into the scrollable view; otherwise the fixed view
                  // stays and only its animation runs.
                  if (RefMsgDetailActivity.getContentTextOf(RefMsgDetailActivity.this).getHeight() >= RefMsgDetailActivity.getRootLayoutOf(RefMsgDetailActivity.this).getHeight()) {
                     RefMsgDetailActivity.getContentTextOf(RefMsgDetailActivity.this).setVisibility(View.GONE);
                     RefMsgDetailActivity.getClickableTextOf(RefMsgDetailActivity.this).setVisibility(View.VISIBLE);
                     RefMsgDetailActivity.getScrollViewOf(RefMsgDetailActivity.this).setVisibility(View.VISIBLE);
                     RefMsgDetailActivity.getClickableTextOf(RefMsgDetailActivity.this).setText(text);
                     // Tapping the scrollable text closes the activity through onClick, matching a
                     // tap on the root layout.
                     RefMsgDetailActivity.getClickableTextOf(RefMsgDetailActivity.this).setOnClickListener(RefMsgDetailActivity.this);
                     RefMsgDetailActivity.getClickableTextOf(RefMsgDetailActivity.this).setOnTouchListener(new View.OnTouchListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final boolean onTouch(View view, MotionEvent event) {
                           PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 14542);
                           if (result.isSupported) {
                              return (Boolean)result.result;
                           } else {
                              // Each down stores the start x used by the move test below; the
                              // value is shared with the root listener.
                              if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                 RefMsgDetailActivity.this.touchStartX = event.getX();
                              } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                                 // Let the text scroll horizontally instead of the parent intercepting the swipe.
                                 if (event.getX() - RefMsgDetailActivity.this.touchStartX > RefMsgDetailActivity.getSwipeThresholdOf(RefMsgDetailActivity.this) - (float)10) {
                                    RefMsgDetailActivity.getScrollViewOf(RefMsgDetailActivity.this).requestDisallowInterceptTouchEvent(true);
                                 }
                              } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                 // Lifting the finger gives the scroll view back the right to
                                 // intercept, so the next gesture starts from the default.
                                 RefMsgDetailActivity.getScrollViewOf(RefMsgDetailActivity.this).requestDisallowInterceptTouchEvent(false);
                              }

                              // Returning false leaves the event unconsumed, so the text view
                              // still gets its own click and scroll handling.
                              return false;
                           }
                        }
                     });
                     // Exactly one of the two text views is animated, whichever ended up visible.
                     EmojiAnimator.animate(RefMsgDetailActivity.getClickableTextOf(RefMsgDetailActivity.this));
                  } else {
                     EmojiAnimator.animate(RefMsgDetailActivity.getContentTextOf(RefMsgDetailActivity.this));
                  }
               }

            }
         });
      }

   }

   /**
    * Used as the click listener of both the root layout and the long text view, so any tap on
    * either one closes the screen.
    */
   @Override
   public void onClick(View view) {
      if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14563).isSupported) {
         this.finish();
      }

   }

   /**
    * The real setup lives in performCreate; this override only routes through performCreateSafely
    * so that an IllegalArgumentException thrown during creation finishes the activity instead of
    * propagating.
    */
   @Override
   public void onCreate(Bundle bundle) {
      if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 14545).isSupported) {
         performCreateSafely(this, bundle);
      }
   }

   /**
    * Each lifecycle override reports to ActivityLifecycleTracker before calling the superclass
    * method.
    */
   @Override
   public void onDestroy() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14556).isSupported) {
         ActivityLifecycleTracker.onActivityDestroyed(this);
         super.onDestroy();
      }

   }

   @Override
   public void onPause() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14573).isSupported) {
         ActivityLifecycleTracker.onActivityPaused(this);
         super.onPause();
      }

   }

   @Override
   public void onResume() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14571).isSupported) {
         ActivityLifecycleTracker.onActivityResumed(this);
         super.onResume();
      }

   }

   @Override
   public void onStart() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14548).isSupported) {
         ActivityLifecycleTracker.onActivityStarted(this);
         super.onStart();
      }

   }

   /**
    * super.onStop is not called here directly; dispatchPreDraw calls performStop, which reports
    * the stop and then calls super.onStop.
    */
   @Override
   public void onStop() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14544).isSupported) {
         dispatchPreDraw(this);
      }

   }

   /**
    * Each view getter returns the PatchProxy result when supported, otherwise the cached value of
    * its Lazy delegate.
    */
   private final DmtTextView getContentText() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14572);
      return (DmtTextView)(result.isSupported ? result.result : this.contentText$delegate.getValue());
   }

   private final DmtTextView getClickableText() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14574);
      return (DmtTextView)(result.isSupported ? result.result : this.clickableText$delegate.getValue());
   }

   private final ScrollView getScrollView() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14562);
      return (ScrollView)(result.isSupported ? result.result : this.scrollView$delegate.getValue());
   }

   private final RemoteImageView getEmojiImageView() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14566);
      return (RemoteImageView)(result.isSupported ? result.result : this.emojiImageView$delegate.getValue());
   }

   private final RelativeLayout getRootLayout() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14560);
      return (RelativeLayout)(result.isSupported ? result.result : this.rootLayout$delegate.getValue());
   }

   private final LottieStubHolder getEmojiStub() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14547);
      return (LottieStubHolder)(result.isSupported ? result.result : this.emojiStub$delegate.getValue());
   }

   /**
    * The threshold delegate yields a boxed Float, so it is read through Number and unboxed with
    * floatValue.
    */
   private final float getSwipeThreshold() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14553);
      if (result.isSupported) {
         return (Float)result.result;
      } else {
         return ((Number)this.swipeThreshold$delegate.getValue()).floatValue();
      }
   }

   /**
    * On API level 26 a translucent or floating activity ignores every requested orientation;
    * elsewhere the request goes to the superclass through applyRequestedOrientation.
    */
   public static void setOrientationSafely(RefMsgDetailActivity activity, int orientation) {
      if (!PatchProxy.proxy(new Object[]{activity, orientation}, null, changeQuickRedirect, true, 14550).isSupported) {
         try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
               return;
            }

            activity.applyRequestedOrientation(orientation);
         } catch (IllegalArgumentException exception) {
            if (!activity.isFinishing()) {
               activity.finish();
            }
         }
      }

   }

   /**
    * On API level 26 the helper adjusts the orientation of a translucent or floating activity
    * before creation runs; any IllegalArgumentException thrown during performCreate finishes the
    * activity.
    */
   public static void performCreateSafely(RefMsgDetailActivity activity, Bundle bundle) {
      if (!PatchProxy.proxy(new Object[]{activity, bundle}, null, changeQuickRedirect, true, 14561).isSupported) {
         try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
               ActivityOrientationHelper.fixOrientation(activity);
            }

            activity.performCreate(bundle);
         } catch (IllegalArgumentException exception) {
            if (!activity.isFinishing()) {
               activity.finish();
            }
         }
      }

   }

   /**
    * The static accessors below let the anonymous listeners and the posted runnable reach the
    * private view getters.
    */
   public static final RelativeLayout getRootLayoutOf(RefMsgDetailActivity activity) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 14570);
      return (RelativeLayout)(result.isSupported ? result.result : activity.getRootLayout());
   }

   public static final DmtTextView getContentTextOf(RefMsgDetailActivity activity) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 14557);
      return (DmtTextView)(result.isSupported ? result.result : activity.getContentText());
   }

   public static final float getSwipeThresholdOf(RefMsgDetailActivity activity) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 14551);
      return result.isSupported ? (Float)result.result : activity.getSwipeThreshold();
   }

   public static final DmtTextView getClickableTextOf(RefMsgDetailActivity activity) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 14554);
      return (DmtTextView)(result.isSupported ? result.result : activity.getClickableText());
   }

   public static final ScrollView getScrollViewOf(RefMsgDetailActivity activity) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 14568);
      return (ScrollView)(result.isSupported ? result.result : activity.getScrollView());
   }

   /**
    * Called from onStop, so the lifecycle stop comes first and the pre-draw pass runs only
    * afterwards.
    */
   public static void dispatchPreDraw(RefMsgDetailActivity activity) {
      if (!PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 14567).isSupported) {
         activity.performStop();
         // The decor view's pre-draw listeners are fired only when EnterTransitionCrashOptimizer
         // has a context; without one the stop is the only work done.
         if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
               activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
               // Dispatching the pre-draw pass is best effort; failures are ignored.
            }
         }
      }

   }

   /**
    * Looks the id up in the cache and falls back to findViewById on a miss, storing the result.
    */
   public View _$_findCachedViewById(int id) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 14555);
      if (result.isSupported) {
         return (View)result.result;
      } else {
         if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
         }

         View cached = (View)this._$_findViewCache.get(id);
         View view = cached;
         // A null from findViewById is stored too, but since a stored null reads back as null, a
         // later call for the same id searches the view tree again.
         if (cached == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
         }

         return view;
      }
   }

   /**
    * Holds the body of onStop, called only through dispatchPreDraw.
    */
   public void performStop() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14565).isSupported) {
         ActivityLifecycleTracker.onActivityStopped(this);
         super.onStop();
      }

   }

   /**
    * Bypasses this class's setRequestedOrientation override, so setOrientationSafely can reach the
    * superclass without calling itself again.
    */
   public void applyRequestedOrientation(int orientation) {
      if (!PatchProxy.proxy(new Object[]{orientation}, this, changeQuickRedirect, false, 14564).isSupported) {
         super.setRequestedOrientation(orientation);
      }

   }

   /**
    * The order matters: super.onCreate, then the window feature request, then setContentView, and
    * only after that the view getters, which resolve views from the inflated layout.
    */
   public void performCreate(Bundle bundle) {
      if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 14546).isSupported) {
         ActivityLifecycleTracker.onActivityCreated(this, bundle);
         super.onCreate(bundle);
         this.setupWindow();
         this.setContentView(R.layout.im_activity_ref_msg_detail);
         // Without an intent no content view is filled, yet the root listeners below are still
         // installed, so the empty screen can be closed.
         if (this.getIntent() != null) {
            // A missing type gives -1, which matches none of the branches, so only the root
            // listeners apply.
            int msgType = this.getIntent().getIntExtra("key_msg_type", -1);
            // Types 7 and 83 show text, 5 and 51 show the emoji image, and 505 plays the stub
            // animation; any other value leaves the content views untouched.
            if (msgType != 7 && msgType != 83) {
               if (msgType == 5 || msgType == 51) {
                  this.showEmojiFromIntent();
               } else if (msgType == 505) {
                  this.getEmojiStub().playAnimation();
               }
            } else {
               this.showTextMessage();
            }
         }

         // A tap anywhere on the root closes the screen through onClick.
         this.getRootLayout().setOnClickListener(this);
         this.getRootLayout().setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onTouch(View view, MotionEvent event) {
               PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 14538);
               if (result.isSupported) {
                  return (Boolean)result.result;
               } else {
                  if (event.getAction() == MotionEvent.ACTION_DOWN) {
                     RefMsgDetailActivity.this.touchStartX = event.getX();
                  } else if (event.getAction() == MotionEvent.ACTION_MOVE && event.getX() - RefMsgDetailActivity.this.touchStartX > RefMsgDetailActivity.getSwipeThresholdOf(RefMsgDetailActivity.this)) {
                     RefMsgDetailActivity.this.finish();
                  }

                  // The event is left unconsumed, so the click listener set on the root still
                  // receives taps.
                  return false;
               }
            }
         });
      }

   }

   /**
    * Every orientation request on this activity goes through setOrientationSafely and its API
    * level 26 check.
    */
   @Override
   public void setRequestedOrientation(int orientation) {
      if (!PatchProxy.proxy(new Object[]{orientation}, this, changeQuickRedirect, false, 14558).isSupported) {
         setOrientationSafely(this, orientation);
      }

   }

   /**
    * Resolves the scrollable text view through the activity's view cache when the Lazy delegate is
    * first read.
    */
   @Metadata
   public final class ClickableTextInitializer extends Lambda implements Function0 {
      public static ChangeQuickRedirect changeQuickRedirect;

      public ClickableTextInitializer() {
         super(0);
      }

      @Override
      public final DmtTextView invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14540);
         return (DmtTextView)(result.isSupported ? result.result : RefMsgDetailActivity.this._$_findCachedViewById(R.id.ref_msg_detail_scroll_text));
      }
   }

   /**
    * Has no members apart from its constructors; the marker argument is ignored and the
    * no-argument constructor is called.
    */
   @Metadata
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Resolves the fixed text view, used for text that fits inside the root layout.
    */
   @Metadata
   public final class ContentTextInitializer extends Lambda implements Function0 {
      public static ChangeQuickRedirect changeQuickRedirect;

      public ContentTextInitializer() {
         super(0);
      }

      @Override
      public final DmtTextView invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14541);
         return (DmtTextView)(result.isSupported ? result.result : RefMsgDetailActivity.this._$_findCachedViewById(R.id.ref_msg_detail_text));
      }
   }

   /**
    * Resolves the image view that showEmojiFromIntent fills and makes visible.
    */
   @Metadata
   public final class EmojiImageInitializer extends Lambda implements Function0 {
      public static ChangeQuickRedirect changeQuickRedirect;

      public EmojiImageInitializer() {
         super(0);
      }

      @Override
      public final RemoteImageView invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14535);
         return (RemoteImageView)(result.isSupported ? result.result : RefMsgDetailActivity.this._$_findCachedViewById(R.id.ref_msg_detail_emoji));
      }
   }

   /**
    * Unlike the other initializers, this one looks the stub up with findViewById directly,
    * bypassing the view cache, and wraps it in a new LottieStubHolder.
    */
   @Metadata
   public final class EmojiStubInitializer extends Lambda implements Function0 {
      public static ChangeQuickRedirect changeQuickRedirect;

      public EmojiStubInitializer() {
         super(0);
      }

      @Override
      public final LottieStubHolder invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14536);
         if (result.isSupported) {
            return (LottieStubHolder)result.result;
         } else {
            ViewStub stub = (ViewStub)RefMsgDetailActivity.this.findViewById(R.id.ref_msg_detail_emoji_stub);
            return new LottieStubHolder(stub);
         }
      }
   }

   /**
    * Resolves the root layout, which carries the tap and swipe close listeners and whose height
    * sets the limit for short text.
    */
   @Metadata
   public final class RootLayoutInitializer extends Lambda implements Function0 {
      public static ChangeQuickRedirect changeQuickRedirect;

      public RootLayoutInitializer() {
         super(0);
      }

      @Override
      public final RelativeLayout invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14534);
         return (RelativeLayout)(result.isSupported ? result.result : RefMsgDetailActivity.this._$_findCachedViewById(R.id.ref_msg_detail_root));
      }
   }

   /**
    * Resolves the scroll view, shown only for text taller than the root layout.
    */
   @Metadata
   public final class ScrollViewInitializer extends Lambda implements Function0 {
      public static ChangeQuickRedirect changeQuickRedirect;

      public ScrollViewInitializer() {
         super(0);
      }

      @Override
      public final ScrollView invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14539);
         return (ScrollView)(result.isSupported ? result.result : RefMsgDetailActivity.this._$_findCachedViewById(R.id.ref_msg_detail_scroll));
      }
   }

   @Metadata
   public final class SwipeThresholdInitializer extends Lambda implements Function0 {
      public static ChangeQuickRedirect changeQuickRedirect;

      public SwipeThresholdInitializer() {
         super(0);
      }

      // Swipe distance of 30dp in pixels.
      @Override
      public final Float invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14537);
         // The density factor converts the 30 unit distance to pixels, for example 2.75 times 30
         // gives 82.5 pixels.
         return result.isSupported ? (Float)result.result : RefMsgDetailActivity.this.getApplicationContext().getResources().getDisplayMetrics().density * (float)30;
      }
   }
}

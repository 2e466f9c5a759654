/*
 * Dialog at the top of the screen that offers the given contacts as share targets for an
 * ImageSharePackage, showing a cover image, a horizontal contact row and a hint text that sends
 * the share. onCreate ties the dialog to the host activity's lifecycle, sizes the window by chat
 * level, and wires a ScreenshotContactAdapter with two callbacks: one marks the share as done, the
 * other updates the hint from an integer count. Every exit runs through dismiss, which closes any
 * confirm dialog, detaches from the lifecycle, stops the five-second auto-dismiss timer, passes
 * userDismissed to onDismissCallback and reports a close event unless a share happened.
 * userDismissed is set by cancel, a press reaching onTouchEvent or an upward fling; shared is set
 * only by the share-done callback.
 */
package com.ss.android.ugc.aweme.im.sdk.share.screenshot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.core.ScaleType;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatLevelConfig;
import com.ss.android.ugc.aweme.im.service.share.ImageSharePackage;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class TopScreenshotIMAvatarShare extends Dialog implements LifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host activity; its lifecycle is observed only when it is an AppCompatActivity.
     */
    public final Activity activity;
    /**
     * The dialog_container view, found in onCreate and handed to the adapter; null before
     * onCreate.
     */
    public View anchorView;
    /**
     * Started in onCreate, cancelled by the first ACTION_DOWN and by dismiss; when it finishes it
     * calls dismiss.
     */
    public final CountDownTimer autoDismissTimer;
    /**
     * Guide dialog opened by the image click in onCreate; dismiss closes it together with this
     * dialog.
     */
    public Dialog confirmDialog;
    public final List<IMContact> contacts;
    /**
     * 60dp in pixels. The hint animation runs between 0 and this value, using the value as the
     * frame height and value divided by this as the alpha.
     */
    public int fadeDistance;
    public final GestureDetector gestureDetector;
    /**
     * Construction time in milliseconds, used for the duration of the close event.
     */
    public final long openTime;
    /**
     * Called from dismiss with userDismissed.
     */
    public final Function1<Boolean, Unit> onDismissCallback;
    public final ImageSharePackage sharePackage;
    /**
     * Set by the share-done callback before dismiss, so no close event is reported.
     */
    public boolean shared;
    public boolean userDismissed;

    /**
     * Closes the dialog when the host activity is destroyed so its window does not outlive the
     * activity; exceptions from dismiss are swallowed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onActivityDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28508).isSupported) {
            try {
                if (isShowing()) {
                    dismiss();
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override // android.app.Dialog
    public void cancel() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28511).isSupported) {
            this.userDismissed = true;
            super.cancel();
        }
    }

    /**
     * Reports close_screenshot_guide with the entry point and how long the dialog was open: opened
     * at 10000 ms and closed at 13500 ms gives a duration of 3500.
     */
    private final void reportClose() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28510).isSupported) {
            EventReporter.onEvent("close_screenshot_guide", EventParamsBuilder.create().addParam("enter_from", this.sharePackage.getEnterFrom()).addParam("duration", System.currentTimeMillis() - this.openTime).params);
        }
    }

    @Override // android.app.Dialog
    public void dismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28512).isSupported) {
            // Closing this window and the confirm dialog is wrapped so any failure there does not
            // stop the cleanup that follows.
            try {
                super.dismiss();
                Dialog dialog = this.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = this.confirmDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
            } catch (Throwable unused) {
            }
            // Detaching from the lifecycle keeps a later ON_DESTROY from calling dismiss again.
            try {
                if (this.activity instanceof AppCompatActivity) {
                    ((AppCompatActivity) this.activity).getLifecycle().removeObserver(this);
                }
            } catch (Throwable unused2) {
            }
            this.autoDismissTimer.cancel();
            // Stays false for the timer, activity-destroy, share-done and confirm-dialog paths
            // unless an earlier user action set it.
            this.onDismissCallback.invoke(Boolean.valueOf(this.userDismissed));
            // A completed share suppresses the close event.
            if (!this.shared) {
                reportClose();
            }
        }
    }

    @Override // android.app.Dialog
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 28505);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Any press stops the auto-dismiss timer for good, since nothing restarts it after
        // onCreate.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.autoDismissTimer.cancel();
        }
        // Every event also goes to the gesture detector for the fling-to-close check, and is then
        // dispatched as usual.
        this.gestureDetector.onTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override // android.app.Dialog
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 28509);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Dialog calls this only for touches its views did not consume; a press here closes the
        // dialog as a user action.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.userDismissed = true;
            dismiss();
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Fades the hint text in or out over 150 ms while growing or shrinking the frame layout's
     * height between 0 and fadeDistance. It returns early when the hint alpha already equals the
     * target, 1 to show or 0 to hide, so repeated calls do not restart a finished animation.
     */
    private final void animateHint(final boolean show) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 28513).isSupported && ((!show || ((DmtTextView) findViewById(2131298626)).getAlpha() != 1.0f) && (show || ((DmtTextView) findViewById(2131298626)).getAlpha() != 0.0f))) {
            ValueAnimator valueAnimator;
            if (show) {
                // Animated values are pixel heights that the update listener also turns into
                // alpha: with fadeDistance 180, a value of 90 gives height 90 and alpha 0.5.
                valueAnimator = ValueAnimator.ofFloat(0.0f, (float) this.fadeDistance);
            } else {
                valueAnimator = ValueAnimator.ofFloat((float) this.fadeDistance, 0.0f);
            }
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Pins alpha to the exact end value so the early-return check in animateHint
                    // matches on the next call.
                    if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 28503).isSupported) {
                        if (show) {
                            ((DmtTextView) TopScreenshotIMAvatarShare.this.findViewById(2131298626)).setAlpha(1.0f);
                        } else {
                            ((DmtTextView) TopScreenshotIMAvatarShare.this.findViewById(2131298626)).setAlpha(0.0f);
                        }
                    }
                }
            });
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 28504).isSupported) {
                        Object animatedValue = valueAnimator.getAnimatedValue();
                        if (animatedValue != null) {
                            float floatValue = ((Float) animatedValue).floatValue();
                            ((DmtTextView) TopScreenshotIMAvatarShare.this.findViewById(2131298626)).setAlpha(floatValue / ((float) TopScreenshotIMAvatarShare.this.fadeDistance));
                            // The frame layout must sit in a ConstraintLayout; missing layout
                            // params throw instead of resizing.
                            ViewGroup.LayoutParams layoutParams = ((FrameLayout) TopScreenshotIMAvatarShare.this.findViewById(2131298630)).getLayoutParams();
                            if (layoutParams != null) {
                                ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
                                constraintParams.height = (int) floatValue;
                                ((FrameLayout) TopScreenshotIMAvatarShare.this.findViewById(2131298630)).setLayoutParams(constraintParams);
                                return;
                            }
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                }
            });
            valueAnimator.setDuration(150L);
            valueAnimator.start();
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 28506).isSupported) {
            return;
        }
        Activity hostActivity = this.activity;
        // Observed only for an AppCompatActivity so ON_DESTROY can close the dialog; dismiss
        // removes this observer again.
        if (hostActivity instanceof AppCompatActivity) {
            ((ComponentActivity) hostActivity).getLifecycle().addObserver(this);
        }
        setContentView(2131493628);
        boolean isTierOne;
        // Tier one gets a wrap-content window, a single-select adapter and a different title text;
        // every other level gets a fixed 221dp window height.
        if (ChatLevelConfig.INSTANCE.getLevel() == ChatLevelConfig.INSTANCE.getTierOne()) {
            isTierOne = true;
        } else {
            isTierOne = false;
        }
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // -1 is MATCH_PARENT and -2 WRAP_CONTENT; the window is pinned to the top edge.
                attributes.width = -1;
                attributes.height = isTierOne ? -2 : DisplayUtils.dpToPx(221.0f);
                attributes.gravity = Gravity.TOP;
            }
        }
        setCancelable(true);
        this.anchorView = findViewById(R.id.dialog_container);
        // Loads the package's video cover, center-cropped, into the preview image.
        Lighten.load(Uri.parse(this.sharePackage.getVideoCoverUrl())).scaleType(ScaleType.CENTER_CROP)
                .into((SmartImageView) findViewById(2131298527)).display();
        if (isTierOne) {
            ((DmtTextView) findViewById(R.id.privacy_policy_title)).setText(2131756962);
        }
        ((ImageView) findViewById(2131298058)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28499).isSupported) {
                    return;
                }
                TopScreenshotIMAvatarShare share = TopScreenshotIMAvatarShare.this;
                Context clickContext = view.getContext();
                @Metadata
                final class DismissAction extends Lambda implements Function0 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Closes the whole guide and, through dismiss, the guide dialog too;
                     * userDismissed is left unchanged.
                     */
                    public final void invoke_2() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28498).isSupported) {
                            return;
                        }
                        TopScreenshotIMAvatarShare.this.dismiss();
                    }

                    public DismissAction() {
                        super(0);
                    }
                }
                // Each click builds a new ScreenshotGuideDialog whose action dismisses this
                // dialog, and stores it in confirmDialog so dismiss can close it as well; an
                // earlier reference is replaced.
                DismissAction dismissAction = new DismissAction();
                share.confirmDialog = new ScreenshotGuideDialog(clickContext, dismissAction);
                Dialog dialog = TopScreenshotIMAvatarShare.this.confirmDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        View anchor = this.anchorView;
        ImageSharePackage imageSharePackage = this.sharePackage;
        @Metadata
        final class ShareDoneAction extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28501).isSupported) {
                    return;
                }
                // shared is set before dismiss because dismiss reads it to decide whether to
                // report a close.
                TopScreenshotIMAvatarShare share = TopScreenshotIMAvatarShare.this;
                share.shared = true;
                share.dismiss();
            }

            public ShareDoneAction() {
                super(0);
            }
        }
        ShareDoneAction shareDoneAction = new ShareDoneAction();
        @Metadata
        final class HintUpdateAction extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object value) {
                invoke(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            /**
             * Acts only at tier two. A positive count shows the hint, with one text for exactly 1
             * and another for larger counts, and a count of 1 sets the window dim to 0.6. Zero or
             * less clears the dim and hides the hint. Other levels ignore the call.
             */
            public final void invoke(int count) {
                if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 28502).isSupported) {
                    return;
                }
                if (ChatLevelConfig.INSTANCE.getLevel() == ChatLevelConfig.INSTANCE.getTierTwo()) {
                    if (count > 0) {
                        if (count == 1) {
                            Window window = TopScreenshotIMAvatarShare.this.getWindow();
                            if (window != null) {
                                window.setDimAmount(0.6f);
                            }
                        }
                        ((DmtTextView) TopScreenshotIMAvatarShare.this.findViewById(2131298626))
                                .setText(count == 1 ? 2131756957 : 2131756956);
                        TopScreenshotIMAvatarShare.access$animateHint(TopScreenshotIMAvatarShare.this, true);
                    } else {
                        Window window = TopScreenshotIMAvatarShare.this.getWindow();
                        if (window != null) {
                            window.setDimAmount(0.0f);
                        }
                        TopScreenshotIMAvatarShare.access$animateHint(TopScreenshotIMAvatarShare.this, false);
                    }
                }
            }

            public HintUpdateAction() {
                super(1);
            }
        }
        HintUpdateAction hintUpdateAction = new HintUpdateAction();
        // The adapter receives the container view, the package and both callbacks; singleSelect is
        // set after construction and before the items arrive.
        ScreenshotContactAdapter adapter = new ScreenshotContactAdapter(anchor, imageSharePackage, shareDoneAction, hintUpdateAction);
        adapter.singleSelect = isTierOne;
        RecyclerView recyclerView = (RecyclerView) findViewById(2131296431);
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        ((DmtTextView) findViewById(2131298626)).setOnClickListener(new ShareClickListener(adapter));
        // Items are set only after the adapter is attached and its click handler is wired.
        adapter.setItems(this.contacts);
        // Cancelling before starting makes the five-second countdown begin from now even if it was
        // already running.
        this.autoDismissTimer.cancel();
        this.autoDismissTimer.start();
    }

    /**
     * Static entry point to the private animateHint, called from HintUpdateAction; it runs its own
     * proxy check first.
     */
    public static final void access$animateHint(TopScreenshotIMAvatarShare share, boolean show) {
        if (PatchProxy.proxy(new Object[]{share, Byte.valueOf(show ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 28507).isSupported) {
            return;
        }
        share.animateHint(show);
    }

    @SuppressWarnings("unchecked")
    public TopScreenshotIMAvatarShare(Activity activity, ImageSharePackage sharePackage, List<IMContact> contacts, Function1<? super Boolean, Unit> onDismissCallback) {
        super(activity, 2131821461);
        this.activity = activity;
        this.sharePackage = sharePackage;
        this.contacts = contacts;
        // The cast narrows the wildcard callback type so it can be stored; it is only ever invoked
        // with a Boolean.
        this.onDismissCallback = (Function1<Boolean, Unit>) onDismissCallback;
        this.openTime = System.currentTimeMillis();
        this.fadeDistance = DisplayUtils.dpToPx(60.0f);
        // Dismisses the guide after five seconds unless it is touched.
        this.autoDismissTimer = new CountDownTimer(5000L, 5000L) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28496).isSupported) {
                    return;
                }
                TopScreenshotIMAvatarShare.this.dismiss();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        };
        Context context = getContext();
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A mostly upward fling closes the guide.
            @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent, motionEvent2, Float.valueOf(velocityX), Float.valueOf(velocityY)}, this, changeQuickRedirect, false, 28497);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                if (motionEvent != null && motionEvent2 != null) {
                    // x is the horizontal travel, and a zero difference counts as 1 to avoid
                    // dividing by zero. The dialog closes when the finger ended higher and rose
                    // more than 0.65 times its horizontal travel: rising 100 px over 120 px
                    // sideways gives 0.83 and closes, while 60 px over 120 px gives 0.5 and does
                    // not.
                    float x = motionEvent.getX() - motionEvent2.getX();
                    if (motionEvent.getY() <= motionEvent2.getY() || (motionEvent.getY() - motionEvent2.getY()) / Math.abs(x == 0.0f ? 1.0f : x) <= 0.65f) {
                        return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
                    }
                    TopScreenshotIMAvatarShare share = TopScreenshotIMAvatarShare.this;
                    // Marked as a user action so onDismissCallback receives true.
                    share.userDismissed = true;
                    share.dismiss();
                    return true;
                }
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
            }
        });
    }
}

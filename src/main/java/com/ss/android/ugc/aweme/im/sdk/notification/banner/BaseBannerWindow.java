/*
 * Shows and hides one banner view inside a host container that subclasses supply through addView
 * and removeView. bind must come first: it stores the BannerManager, links the banner view to this
 * window and builds a countdown timer without starting it. show binds data, restarts that
 * countdown and, on first display, animates the view in and attaches it. When the countdown ends,
 * dismiss animates the view out, and the root is detached and shown reset only once that
 * animation's callback runs. Most methods first offer their call to PatchProxy.proxy and skip
 * their own body when the result is supported.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.banner;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class BaseBannerWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by bind; every method below that reaches the banner view dereferences it, so calling
     * them before bind throws NullPointerException.
     */
    public BannerManager manager;
    /**
     * True from the first show until DismissAction runs, so a second show only rebinds data
     * instead of attaching the view again.
     */
    public boolean shown;
    public final String tag = "BannerWindow";
    /**
     * Created by startTimer but only started by restartTimer, which show calls.
     */
    public CountDownTimer timer;
    public BannerListener window;

    @Metadata
    public interface BannerListener {
        void onDismiss();

        void onShow();
    }

    public abstract void addView(View view);

    public abstract void removeView(ViewGroup viewGroup);

    public boolean isDismissible() {
        return false;
    }

    /**
     * May return null when the banner view has no root yet; showBanner handles that case.
     */
    private final ViewGroup getRootView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24618);
        if (result.isSupported) {
            return (ViewGroup) result.result;
        }
        return this.manager.getBannerView().getRootBannerView();
    }

    private final void setRootView(ViewGroup viewGroup) {
        if (!PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 24613).isSupported) {
            this.manager.getBannerView().setRootBannerView(viewGroup);
        }
    }

    /**
     * Detaches the stored root from the host container; DismissAction reaches it through
     * access$attachRootOf after the exit animation.
     */
    private final void attachRootView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24625).isSupported) {
            removeView(getRootView());
        }
    }

    private final void showBanner() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24615).isSupported) {
            BannerView bannerView = this.manager.getBannerView();
            ViewGroup rootView = getRootView();
            // Without a root, the banner view itself becomes the root and goes straight into the
            // host; otherwise it is nested in the existing root and the root is attached.
            if (rootView == null) {
                setRootView(bannerView);
                addView(bannerView);
                return;
            }
            rootView.addView(bannerView);
            addView(rootView);
        }
    }

    private final void startTimer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24624).isSupported) {
            // Stops any countdown from an earlier bind before its reference is replaced, so that
            // older timer cannot still dismiss the banner.
            cancelTimer();
            // Counts down manager.duration milliseconds in 50 ms ticks; ticks are ignored and only
            // the finish matters.
            this.timer = new CountDownTimer(this.manager.duration, 50) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24609).isSupported) {
                        return;
                    }
                    // Mask 3 sets both low bits, so dismiss$default uses skipAnimation false and
                    // no callback.
                    BaseBannerWindow.dismiss$default(BaseBannerWindow.this, false, null, 3, null);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            };
        }
    }

    public boolean isShowing() {
        return this.shown;
    }

    public final BannerManager getManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24627);
        if (result.isSupported) {
            return (BannerManager) result.result;
        }
        return this.manager;
    }

    public final FrameLayout.LayoutParams getLayoutParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24619);
        if (result.isSupported) {
            return (FrameLayout.LayoutParams) result.result;
        }
        return this.manager.getBannerView().getBannerLayoutParams();
    }

    public void onBannerClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24616).isSupported) {
            this.manager.getBannerView().onBannerInflated();
        }
    }

    public void dismiss(final boolean skipAnimation, final Function0<Unit> onDismissed) {
        if (!PatchProxy.proxy(new Object[]{new Byte(skipAnimation ? (byte) 1 : (byte) 0), onDismissed}, this, changeQuickRedirect, false, 24611).isSupported) {
            if (!this.shown) {
                return;
            }

            // Runs once the banner has finished animating out
            @Metadata
            final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
                public static ChangeQuickRedirect changeQuickRedirect;

                DismissAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24608).isSupported) {
                        return;
                    }
                    BaseBannerWindow.access$attachRootOf(BaseBannerWindow.this);
                    Function0<Unit> function0 = onDismissed;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    BaseBannerWindow.this.getManager().getBannerView().setBannerVisible(skipAnimation);
                    // shown is reset only here, so until BannerView invokes this action a new show
                    // treats the banner as still visible and only rebinds it.
                    BaseBannerWindow.this.shown = false;
                }
            }

            // DismissAction runs whenever BannerView invokes it, while the listener call and timer
            // cancellation below run right after animateOut returns.
            this.manager.getBannerView().animateOut(new DismissAction());
            BannerListener bannerListener = this.window;
            if (bannerListener != null) {
                bannerListener.onDismiss();
            }
            cancelTimer();
        }
    }

    /**
     * Fills in default arguments for dismiss: bit 1 of the mask resets skipAnimation to false and
     * bit 2 resets onDismissed to null; mask 1, for example, keeps the given callback but forces
     * skipAnimation to false. A non-null last argument throws UnsupportedOperationException.
     */
    public static void dismiss$default(BaseBannerWindow baseBannerWindow, boolean skipAnimation, Function0 function0, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{baseBannerWindow, new Byte(skipAnimation ? (byte) 1 : (byte) 0), function0, new Integer(i), obj}, null, changeQuickRedirect, true, 24612).isSupported) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dismiss");
            }
            if ((i & 1) != 0) {
                skipAnimation = false;
            }
            if ((i & 2) != 0) {
                function0 = null;
            }
            baseBannerWindow.dismiss(skipAnimation, function0);
        }
    }

    public final void setWindow(BannerListener bannerListener) {
        if (!PatchProxy.proxy(new Object[]{bannerListener}, this, changeQuickRedirect, false, 24621).isSupported) {
            this.window = bannerListener;
        }
    }

    /**
     * Does nothing when no timer exists yet; otherwise it stops the countdown without discarding
     * it, so restartTimer can start it again.
     */
    public final void cancelTimer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24622).isSupported && this.timer != null) {
            CountDownTimer countDownTimer = this.timer;
            if (countDownTimer == null) {
                Intrinsics.throwNpe();
            }
            countDownTimer.cancel();
        }
    }

    public static final void access$attachRootOf(BaseBannerWindow baseBannerWindow) {
        if (!PatchProxy.proxy(new Object[]{baseBannerWindow}, null, changeQuickRedirect, true, 24623).isSupported) {
            baseBannerWindow.attachRootView();
        }
    }

    public void show(BannerData bannerData) {
        if (!PatchProxy.proxy(new Object[]{bannerData}, this, changeQuickRedirect, false, 24610).isSupported) {
            this.manager.data = bannerData;
            // Every show, including a rebind while already shown, pushes the dismissal back by the
            // full duration.
            restartTimer();
            if (this.shown) {
                this.manager.getBannerView().bindPush(bannerData);
            } else {
                this.shown = true;
                BannerView bannerView = this.manager.getBannerView();
                bannerView.bindPush(bannerData);
                bannerView.animateIn();
                bannerView.hideBanner();
                showBanner();
            }
            // With autoHide set, every show forwards to the banner view's onBannerInflated through
            // onBannerClick.
            if (this.manager.autoHide) {
                onBannerClick();
            }
            BannerListener bannerListener = this.window;
            if (bannerListener != null) {
                bannerListener.onShow();
            }
        }
    }

    /**
     * Does nothing before bind has created the timer; cancel followed by start resets the
     * countdown to its full duration.
     */
    public final void restartTimer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24626).isSupported && this.timer != null) {
            CountDownTimer countDownTimer = this.timer;
            if (countDownTimer == null) {
                Intrinsics.throwNpe();
            }
            countDownTimer.cancel();
            CountDownTimer countDownTimer2 = this.timer;
            if (countDownTimer2 == null) {
                Intrinsics.throwNpe();
            }
            countDownTimer2.start();
        }
    }

    /**
     * Must be the first call on a window: it sets the manager that every other method reads and
     * creates the countdown.
     */
    public final void bind(BannerManager bannerManager) {
        if (!PatchProxy.proxy(new Object[]{bannerManager}, this, changeQuickRedirect, false, 24614).isSupported) {
            this.manager = bannerManager;
            bannerManager.getBannerView().setBannerListener(this);
            bannerManager.getBannerView().setBannerState(bannerManager);
            startTimer();
        }
    }
}

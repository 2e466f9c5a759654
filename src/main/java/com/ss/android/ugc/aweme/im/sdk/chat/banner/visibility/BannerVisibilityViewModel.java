/*
 * Holds one Boolean LiveData per banner kind and turns changes on them into listener callbacks.
 * observeBanners attaches an observer to each of the four LiveData fields of the fragment-scoped
 * view model. When a value arrives, the observer calls dispatchVisibility, which stores the value
 * in the matching BannerType constant and then tells the listener which type changed. Each
 * observer field is created only once, so the fragment and listener passed on the first
 * observeBanners call are kept for the rest of this instance's life.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.banner.visibility;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class BannerVisibilityViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * The observer fields also act as once-only guards. While a field is non-null, its observe
     * method does nothing, so repeated observeBanners calls add no duplicate observers.
     */
    public Observer<Boolean> callBannerObserver;
    public Observer<Boolean> followBannerObserver;
    public Observer<Boolean> pushGuideBannerObserver;
    /**
     * Values posted to these LiveData fields must be non-null, because the observers unbox them
     * with booleanValue.
     */
    public final MutableLiveData<Boolean> riskBannerVisibility = new MutableLiveData<>();
    public Observer<Boolean> riskBannerObserver;
    public final MutableLiveData<Boolean> followBannerVisibility = new MutableLiveData<>();
    public final MutableLiveData<Boolean> callBannerVisibility = new MutableLiveData<>();
    public final MutableLiveData<Boolean> pushGuideBannerVisibility = new MutableLiveData<>();

    /**
     * Writes the flag into the enum constant before notifying, so a listener that reads
     * bannerType.getVisibility() inside onBannerUpdated already sees the new value. With a null
     * listener, only the flag is updated.
     */
    private final void setBannerVisibility(boolean visible, BannerType bannerType, BannerVisibilityListener bannerVisibilityListener) {
        // When the proxy result reports isSupported, the body is skipped entirely. The boolean is
        // passed to the proxy boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0), bannerType, bannerVisibilityListener}, this, changeQuickRedirect, false, 12345).isSupported) {
            return;
        }
        bannerType.setVisibility(visible);
        if (bannerVisibilityListener != null) {
            bannerVisibilityListener.onBannerUpdated(bannerType);
        }
    }

    /**
     * Static entry point that lets the anonymous observers reach the private setter on the outer
     * instance.
     */
    public static final void dispatchVisibility(BannerVisibilityViewModel bannerVisibilityViewModel, boolean visible, BannerType bannerType, BannerVisibilityListener bannerVisibilityListener) {
        if (PatchProxy.proxy(new Object[]{bannerVisibilityViewModel, Byte.valueOf(visible ? (byte) 1 : (byte) 0), bannerType, bannerVisibilityListener}, null, changeQuickRedirect, true, 12351).isSupported) {
            return;
        }
        bannerVisibilityViewModel.setBannerVisibility(visible, bannerType, bannerVisibilityListener);
    }

    /**
     * Observes riskBannerVisibility with the fragment as lifecycle owner, so delivery follows the
     * fragment's lifecycle. The callbacks update BannerVisibilityViewModel.this, the instance this
     * method was called on.
     */
    private final void observeRiskBanner(Fragment fragment, BannerVisibilityListener bannerVisibilityListener) {
        if (PatchProxy.proxy(new Object[]{fragment, bannerVisibilityListener}, this, changeQuickRedirect, false, 12346).isSupported) {
            return;
        }
        // Only the first call registers an observer. After that, the stored observer and the
        // listener it captured stay in use.
        if (riskBannerObserver == null) {
            riskBannerObserver = new Observer<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Boolean visible) {
                    onVisibilityChanged(visible);
                }

                public final void onVisibilityChanged(Boolean visible) {
                    if (PatchProxy.proxy(new Object[]{visible}, this, changeQuickRedirect, false, 12344).isSupported) {
                        return;
                    }
                    // Example: posting true to riskBannerVisibility sets RISK_BANNER's visibility
                    // to true, then calls onBannerUpdated(RISK_BANNER).
                    BannerVisibilityViewModel.dispatchVisibility(BannerVisibilityViewModel.this, visible.booleanValue(), BannerType.RISK_BANNER, bannerVisibilityListener);
                }
            };
            Observer<Boolean> observer = riskBannerObserver;
            if (observer != null) {
                // The LiveData is read from the view model that the companion fetches for this
                // fragment, not directly from this.
                companion.getViewModel(fragment).riskBannerVisibility.observe(fragment, observer);
            }
        }
    }

    /**
     * Same pattern as observeRiskBanner, bound to followBannerVisibility and reporting
     * FOLLOW_BANNER.
     */
    private final void observeFollowBanner(Fragment fragment, BannerVisibilityListener bannerVisibilityListener) {
        if (PatchProxy.proxy(new Object[]{fragment, bannerVisibilityListener}, this, changeQuickRedirect, false, 12349).isSupported) {
            return;
        }
        if (followBannerObserver == null) {
            followBannerObserver = new Observer<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Boolean visible) {
                    onVisibilityChanged(visible);
                }

                public final void onVisibilityChanged(Boolean visible) {
                    if (PatchProxy.proxy(new Object[]{visible}, this, changeQuickRedirect, false, 12342).isSupported) {
                        return;
                    }
                    BannerVisibilityViewModel.dispatchVisibility(BannerVisibilityViewModel.this, visible.booleanValue(), BannerType.FOLLOW_BANNER, bannerVisibilityListener);
                }
            };
            Observer<Boolean> observer = followBannerObserver;
            if (observer != null) {
                companion.getViewModel(fragment).followBannerVisibility.observe(fragment, observer);
            }
        }
    }

    /**
     * Same pattern as observeRiskBanner, bound to callBannerVisibility and reporting CALL_BANNER.
     */
    private final void observeCallBanner(Fragment fragment, BannerVisibilityListener bannerVisibilityListener) {
        if (PatchProxy.proxy(new Object[]{fragment, bannerVisibilityListener}, this, changeQuickRedirect, false, 12347).isSupported) {
            return;
        }
        if (callBannerObserver == null) {
            callBannerObserver = new Observer<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Boolean visible) {
                    onVisibilityChanged(visible);
                }

                public final void onVisibilityChanged(Boolean visible) {
                    if (PatchProxy.proxy(new Object[]{visible}, this, changeQuickRedirect, false, 12341).isSupported) {
                        return;
                    }
                    BannerVisibilityViewModel.dispatchVisibility(BannerVisibilityViewModel.this, visible.booleanValue(), BannerType.CALL_BANNER, bannerVisibilityListener);
                }
            };
            Observer<Boolean> observer = callBannerObserver;
            if (observer != null) {
                companion.getViewModel(fragment).callBannerVisibility.observe(fragment, observer);
            }
        }
    }

    /**
     * Same pattern as observeRiskBanner, bound to pushGuideBannerVisibility and reporting
     * PUSH_GUIDE_BANNER.
     */
    private final void observePushGuideBanner(Fragment fragment, BannerVisibilityListener bannerVisibilityListener) {
        if (PatchProxy.proxy(new Object[]{fragment, bannerVisibilityListener}, this, changeQuickRedirect, false, 12350).isSupported) {
            return;
        }
        if (pushGuideBannerObserver == null) {
            pushGuideBannerObserver = new Observer<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Boolean visible) {
                    onVisibilityChanged(visible);
                }

                public final void onVisibilityChanged(Boolean visible) {
                    if (PatchProxy.proxy(new Object[]{visible}, this, changeQuickRedirect, false, 12343).isSupported) {
                        return;
                    }
                    BannerVisibilityViewModel.dispatchVisibility(BannerVisibilityViewModel.this, visible.booleanValue(), BannerType.PUSH_GUIDE_BANNER, bannerVisibilityListener);
                }
            };
            Observer<Boolean> observer = pushGuideBannerObserver;
            if (observer != null) {
                companion.getViewModel(fragment).pushGuideBannerVisibility.observe(fragment, observer);
            }
        }
    }

    /**
     * Registers the risk, follow, call and push-guide observers in that order. After the first
     * call this has no effect, because every observer field is already set.
     */
    public final void observeBanners(Fragment fragment, BannerVisibilityListener bannerVisibilityListener) {
        if (PatchProxy.proxy(new Object[]{fragment, bannerVisibilityListener}, this, changeQuickRedirect, false, 12348).isSupported) {
            return;
        }
        observeRiskBanner(fragment, bannerVisibilityListener);
        observeFollowBanner(fragment, bannerVisibilityListener);
        observeCallBanner(fragment, bannerVisibilityListener);
        observePushGuideBanner(fragment, bannerVisibilityListener);
    }

    /**
     * Callback that receives the BannerType whose flag just changed. The new value is read from
     * the constant itself.
     */
    @Metadata
    public interface BannerVisibilityListener {
        void onBannerUpdated(BannerType bannerType);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the fragment-scoped instance from ViewModelProviders, so repeated calls for the
         * same fragment give the same view model. When the proxy reports support, its result is
         * returned instead.
         */
        public final BannerVisibilityViewModel getViewModel(Fragment fragment) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 12339);
            if (proxy.isSupported) {
                return (BannerVisibilityViewModel) proxy.result;
            }
            return ViewModelProviders.of(fragment).get(BannerVisibilityViewModel.class);
        }
    }
}

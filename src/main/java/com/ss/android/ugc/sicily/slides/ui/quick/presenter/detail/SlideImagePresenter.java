/*
 * Feeds a SlideTracker from the slide this presenter sits on. In shouldHide it first loads the
 * host fragment's arguments into the tracker, then observes imageLiveData on the SlideViewModel,
 * handing each emitted image to the tracker and logging entry into the detail view. Both view
 * models come lazily from the getHelper() holder and are first built during that shouldHide call.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter.detail;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyImage;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideTracker;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the host arguments and every new image of the slide to the tracker.
 */
public final class SlideImagePresenter extends SicilyBaseFragment {
    /**
     * Patch hook consulted before each method body; a supported result replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built without locking (NONE) on the first getQuickState call, which happens in shouldHide.
     */
    public final Lazy quickState$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SlideViewModelInitializer());
    /**
     * SlideTracker fetched from the same holder as the SlideViewModel; first built by the
     * readArguments call in shouldHide.
     */
    public final Lazy imageState$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SlideTrackerInitializer());

    /**
     * Runs inside the inner class, so it reaches getHelper() through the static getRouterOf
     * bridge.
     */
    @Metadata
    final class SlideViewModelInitializer extends Lambda<SlideViewModel> implements Function0<SlideViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SlideViewModel invoke() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67696);
            if (patchProxyResult.isSupported) {
                return (SlideViewModel) patchProxyResult.result;
            }
            return SlideImagePresenter.getRouterOf(SlideImagePresenter.this).getViewModel(SlideViewModel.class);
        }

        SlideViewModelInitializer() {
            super(0);
        }
    }

    @Metadata
    final class SlideTrackerInitializer extends Lambda<SlideTracker> implements Function0<SlideTracker> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SlideTracker invoke() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67694);
            if (patchProxyResult.isSupported) {
                return (SlideTracker) patchProxyResult.result;
            }
            return SlideImagePresenter.getRouterOf(SlideImagePresenter.this).getViewModel(SlideTracker.class);
        }

        SlideTrackerInitializer() {
            super(0);
        }
    }

    /**
     * Bridge letting the anonymous image observer reach the private getImageState; it is called
     * twice per emission, and both calls resolve to the same cached Lazy value.
     */
    public static final SlideTracker imageStateOf(SlideImagePresenter slideImagePresenter) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{slideImagePresenter}, null, changeQuickRedirect, true, 67700);
        if (patchProxyResult.isSupported) {
            return (SlideTracker) patchProxyResult.result;
        }
        return slideImagePresenter.getImageState();
    }

    /**
     * Returns getHelper(), the holder both initializers query by class.
     */
    public static final ViewModelHolder getRouterOf(SlideImagePresenter slideImagePresenter) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{slideImagePresenter}, null, changeQuickRedirect, true, 67701);
        if (patchProxyResult.isSupported) {
            return (ViewModelHolder) patchProxyResult.result;
        }
        return slideImagePresenter.getHelper();
    }

    private final SlideTracker getImageState() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67698);
        return (SlideTracker) (patchProxyResult.isSupported ? patchProxyResult.result : imageState$delegate.getValue());
    }

    @Override
    public void shouldHide(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 67697).isSupported) {
            super.shouldHide(countable);
            // Arguments are read before the observer is registered. LiveData hands its latest
            // value to a new observer once the owner is active, so the tracker already holds the
            // arguments when the first image arrives, even an image set before this call.
            getImageState().readArguments(getHostFragment().getArguments());
            // Bound to the lifecycle owner from getViewModel(); each shouldHide call adds another
            // observer.
            getQuickState().imageLiveData.observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object value) {
                    onImageChanged((SicilyImage) value);
                }

                public final void onImageChanged(SicilyImage image) {
                    if (PatchProxy.proxy(new Object[]{image}, this, changeQuickRedirect, false, 67695).isSupported) {
                        return;
                    }
                    // setImage must come before update so logEnterVideoDetail works on the new image. Every
                    // emission, repeats included, triggers both calls.
                    SlideImagePresenter.imageStateOf(SlideImagePresenter.this).setImage(image);
                    SlideImagePresenter.imageStateOf(SlideImagePresenter.this).logEnterVideoDetail();
                }
            });
        }
    }

    /**
     * Accessor for the SlideViewModel, used only to reach imageLiveData.
     */
    private final SlideViewModel getQuickState() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67702);
        return (SlideViewModel) (patchProxyResult.isSupported ? patchProxyResult.result : quickState$delegate.getValue());
    }
}

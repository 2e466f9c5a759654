/*
 * Base for slide presenters: it fetches the shared SlideViewModel, SlideTracker and MuteViewModel
 * from the helper on demand and turns image changes into a fixed sequence of hook calls.
 * shouldHide, after its super call, starts observing the view model's imageLiveData. The first
 * image stores the image, marks hasBound and calls onPrepareViews, onBind and onImageUpdated(true)
 * in that order; each later image calls only onImageUpdated(false). The slide struct and state id
 * are read live from the SlideViewModel, while the image is cached in a field. Each of the three
 * view models is loaded at most once per presenter.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyImage;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.slides.mute.MuteViewModel;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideTracker;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class SlidesPresenterBase extends SicilyBaseFragment {
    public static ChangeQuickRedirect quickRedirect102;
    /**
     * Holds the SlideViewModel returned by getCollectViewModel, the source of the image stream,
     * the slide struct and sid.
     */
    public final Lazy collectViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CollectViewModelLoader(this));
    /**
     * Set by the observer before any hook runs; null until the first image arrives.
     */
    public SicilyImage image;
    /**
     * Becomes true on the first image and is not reset by this class, so prepare and bind run once
     * per presenter.
     */
    public boolean hasBound;
    /**
     * Holds the MuteViewModel from the helper's getFragmentViewModel.
     */
    public final Lazy musicViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MusicPlayViewModelLoader(this));
    /**
     * Holds the SlideTracker returned by getSlidesViewModel.
     */
    public final Lazy slidesViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SlideViewModelLoader(this));

    public static final class MusicPlayViewModelLoader extends Lambda<MuteViewModel> implements Function0<MuteViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final SlidesPresenterBase this$0;

        public MusicPlayViewModelLoader(SlidesPresenterBase slidesPresenterBase) {
            super(0);
            this.this$0 = slidesPresenterBase;
        }

        @Override
        public final MuteViewModel invoke() {
            ViewModelHolder component;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67396);
            if (proxy.isSupported) {
                return (MuteViewModel) proxy.result;
            }
            component = SlidesPresenterBase.getComponent(this.this$0);
            return component.getFragmentViewModel(MuteViewModel.class);
        }
    }

    public final String getStateId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect102, false, 67400);
        // Read from the view model on each call rather than cached.
        return (String) (proxy.isSupported ? proxy.result : getCollectViewModel().sid);
    }

    public final SicilyStruct getStruct() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect102, false, 67402);
        // Read live from the view model's slide field; callers such as OperatorCardPresenter check
        // it for null before use.
        return (SicilyStruct) (proxy.isSupported ? proxy.result : getCollectViewModel().slide);
    }

    public final SicilyImage getImage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect102, false, 67401);
        return (SicilyImage) (proxy.isSupported ? proxy.result : this.image);
    }

    public static final class CollectViewModelLoader extends Lambda<SlideViewModel> implements Function0<SlideViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final SlidesPresenterBase this$0;

        public CollectViewModelLoader(SlidesPresenterBase slidesPresenterBase) {
            super(0);
            this.this$0 = slidesPresenterBase;
        }

        @Override
        public final SlideViewModel invoke() {
            ViewModelHolder component;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67395);
            if (proxy.isSupported) {
                return (SlideViewModel) proxy.result;
            }
            component = SlidesPresenterBase.getComponent(this.this$0);
            return component.getViewModel(SlideViewModel.class);
        }
    }

    /** First image: prepare views and bind once, then report every image change. */
    public static final class ImageObserver implements Observer {
        public static ChangeQuickRedirect changeQuickRedirect;
        final SlidesPresenterBase this$0;

        public ImageObserver(SlidesPresenterBase slidesPresenterBase) {
            this.this$0 = slidesPresenterBase;
        }

        @Override
        public void onChanged(Object obj) {
            onImageChanged((SicilyImage) obj);
        }

        public final void onImageChanged(SicilyImage sicilyImage) {
            // When PatchProxy reports the call as supported, the body is skipped; the same check
            // opens most methods in this file.
            if (PatchProxy.proxy(new Object[]{sicilyImage}, this, changeQuickRedirect, false, 67394).isSupported) {
                return;
            }
            // The image is stored first, so getImage inside onPrepareViews, onBind and
            // onImageUpdated already returns the new value.
            this.this$0.setImage(sicilyImage);
            if (!this.this$0.hasBound) {
                this.this$0.hasBound = true;
                // Views come first so they exist when onBind and onImageUpdated(true) use them; in
                // OperatorCardPresenter, for example, onImageUpdated(true) calls onActivate and
                // then binds the views that onPrepareViews found.
                this.this$0.onPrepareViews();
                this.this$0.onBind();
                this.this$0.onImageUpdated(true);
            } else {
                // Every delivery after the first, including one carrying the same image again,
                // takes this branch.
                this.this$0.onImageUpdated(false);
            }
        }
    }

    @Override
    public final void shouldHide(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, quickRedirect102, false, 67397).isSupported) {
            super.shouldHide(countable);
            // Image observation starts only here, after super.shouldHide, so no hook runs before
            // this call.
            getCollectViewModel().imageLiveData.observe(getLifecycleOwner(), new ImageObserver(this));
        }
    }

    public final void setImage(SicilyImage sicilyImage) {
        if (!PatchProxy.proxy(new Object[]{sicilyImage}, this, quickRedirect102, false, 67403).isSupported) {
            this.image = sicilyImage;
        }
    }

    /**
     * Called for every image; z is true only for the first one, right after onBind.
     */
    public void onImageUpdated(boolean z) {
    }

    /**
     * Called once, on the first image, after onPrepareViews.
     */
    public void onBind() {
    }

    /**
     * Called once, first of the three hooks on the first image; subclasses look up their views
     * here.
     */
    public void onPrepareViews() {
    }

    public final SlideTracker getSlidesViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect102, false, 67399);
        return (SlideTracker) (proxy.isSupported ? proxy.result : this.slidesViewModel.getValue());
    }

    public final SlideViewModel getCollectViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect102, false, 67404);
        return (SlideViewModel) (proxy.isSupported ? proxy.result : this.collectViewModel.getValue());
    }

    public final MuteViewModel getMusicViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect102, false, 67405);
        return (MuteViewModel) (proxy.isSupported ? proxy.result : this.musicViewModel.getValue());
    }

    public static final class SlideViewModelLoader extends Lambda<SlideTracker> implements Function0<SlideTracker> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final SlidesPresenterBase this$0;

        public SlideViewModelLoader(SlidesPresenterBase slidesPresenterBase) {
            super(0);
            this.this$0 = slidesPresenterBase;
        }

        @Override
        public final SlideTracker invoke() {
            ViewModelHolder component;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67393);
            if (proxy.isSupported) {
                return (SlideTracker) proxy.result;
            }
            component = SlidesPresenterBase.getComponent(this.this$0);
            return component.getViewModel(SlideTracker.class);
        }
    }

    /**
     * Static accessor the loaders use to reach getHelper; PatchProxy gets a null target and the
     * static flag.
     */
    public static final ViewModelHolder getComponent(SlidesPresenterBase slidesPresenterBase) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{slidesPresenterBase}, null, quickRedirect102, true, 67398);
        return proxy.isSupported ? (ViewModelHolder) proxy.result : slidesPresenterBase.getHelper();
    }
}

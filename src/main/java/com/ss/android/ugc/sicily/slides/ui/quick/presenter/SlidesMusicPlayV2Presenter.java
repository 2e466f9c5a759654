/*
 * Keeps a MuteController in step with the slide and with the screen lifecycle. Every image update,
 * first or later, binds the current image to the controller, while ON_RESUME activates it and
 * ON_PAUSE deactivates it. onBind registers this presenter as a lifecycle observer and onDetach
 * removes it, so the resume and pause callbacks only arrive between those two calls. The
 * controller is fetched lazily through the helper's getFragmentViewModel.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.slides.mute.MuteController;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SlidesMusicPlayV2Presenter extends SlidesPresenterBase implements LifecycleObserver {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Lazy MuteController, created by MusicViewModelLoader on the first getMuteController call.
     */
    public final Lazy playViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MusicViewModelLoader(this));

    private final MuteController getMuteController() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67539);
        return (MuteController) (proxy.isSupported ? proxy.result : this.playViewModel.getValue());
    }

    @Override
    public void onImageUpdated(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, quickRedirect, false, 67543).isSupported) {
            // Ignores z and binds on every update, so the controller always holds the latest
            // image.
            getMuteController().bindImage(getImage());
        }
    }

    /**
     * Called by the lifecycle library on ON_RESUME once onBind has added this observer.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    private final void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67540).isSupported) {
            getMuteController().activate();
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    private final void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67544).isSupported) {
            getMuteController().deactivate();
        }
    }

    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67541).isSupported) {
            // The observer is removed before super.onDetach, so no resume or pause reaches the
            // controller after detaching.
            getLifecycleOwner().getLifecycle().removeObserver(this);
            super.onDetach();
        }
    }

    @Override
    public void onBind() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67545).isSupported) {
            super.onBind();
            // addObserver replays events up to the owner's current state, so if the owner is
            // already resumed, onResume runs right away; on the first image this activates the
            // controller before onImageUpdated(true) binds the image.
            getLifecycleOwner().getLifecycle().addObserver(this);
        }
    }

    public static final class MusicViewModelLoader extends Lambda<MuteController> implements Function0<MuteController> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final SlidesMusicPlayV2Presenter this$0;

        public MusicViewModelLoader(SlidesMusicPlayV2Presenter slidesMusicPlayV2Presenter) {
            super(0);
            this.this$0 = slidesMusicPlayV2Presenter;
        }

        @Override
        public final MuteController invoke() {
            ViewModelHolder component;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67538);
            if (proxy.isSupported) {
                return (MuteController) proxy.result;
            }
            component = SlidesMusicPlayV2Presenter.getComponent(this.this$0);
            // Uses getFragmentViewModel, the same call the base class uses for MuteViewModel.
            return component.getFragmentViewModel(MuteController.class);
        }
    }

    public static final ViewModelHolder getComponent(SlidesMusicPlayV2Presenter slidesMusicPlayV2Presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{slidesMusicPlayV2Presenter}, null, quickRedirect, true, 67542);
        return proxy.isSupported ? (ViewModelHolder) proxy.result : slidesMusicPlayV2Presenter.getHelper();
    }
}

/*
 * Builds the animated preview for a view: an AnimatedVisibilityController over the view is wrapped
 * in a DelegatingPreviewView bound to the container. The playback source handed to the controller
 * comes from the caller's factory. It is given a listener that detaches the view and runs
 * onRemoved, then wrapped in an AttachedPreviewView.
 */
package com.bytedance.creativex.mediaimport.preview.internal.attach;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.playback.ExtendedPlaybackListener;
import com.ss.android.ugc.aweme.playback.PlaybackObservable;
import com.ss.android.ugc.tools.view.base.AnimatedVisibility;
import com.ss.android.ugc.tools.view.base.AnimatedVisibilityController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PreviewViewFactoryKt {
    public static final AnimatedVisibility createPreviewView(final ViewGroup container, final View view, final Function1<? super View, ? extends PlaybackObservable> factory, final Function0<Unit> onRemoved) {
        DelegatingPreviewView delegatingPreviewView = new DelegatingPreviewView(container, view, new AnimatedVisibilityController(view, null, view, new Function1<View, PlaybackObservable>() {
            @Override
            public PlaybackObservable invoke(View target) {
                // The caller's factory supplies the real playback source for the target view; the
                // removal listener is added to it directly, not through the wrapper, so
                // registering it does not move the view into the container.
                PlaybackObservable delegate = factory.invoke(target);
                // Detach the view and notify once the delegate finishes; a SlideTransition reports the
                // end of its slide-out as onStart.
                delegate.addListener(new ExtendedPlaybackListener.NoOpPlaybackListener() {
                    @Override
                    public void onStart() {
                        container.removeView(view);
                        onRemoved.invoke();
                    }
                });
                return new AttachedPreviewView(container, view, delegate);
            }
        }, 2, null));
        return delegatingPreviewView;
    }
}

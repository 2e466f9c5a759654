/*
 * Abstract view holder for previewing one media item in a list. It keeps the item last passed to
 * bind, sizes a view so the item fits the screen without distortion, and relays lifecycle events
 * to the onResume and onPause hooks. The events come from the shared view model's LiveData. Screen
 * size is read lazily from the activity's default display and cached in screenWidth and
 * screenHeight. bind or setMediaItem must run before fitMediaSize, which returns null until an
 * item with positive dimensions is bound.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.holder;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel.MediaPreviewViewModel;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public abstract class MediaPreviewHolder extends BaseViewHolder<MediaItem2> {
    /**
     * Each method passes this to PatchProxy.proxy; when the proxy reports isSupported, the method
     * returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both start at -1 and are filled by initScreenSize; once both are positive they are reused
     * and the display is not read again.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * One instance is built in the constructor, so registerLifecycle and unregisterLifecycle pass
     * the same reference and removal matches the earlier observe.
     */
    public final Observer<Lifecycle.Event> lifecycleObserver;
    public MediaItem2 mediaItem;
    public final MediaPreviewViewModel viewModel;

    /**
     * A missing activity, window manager or display leaves the new DisplayMetrics at zero width
     * and height, so this returns false and the next call tries again.
     */
    private final boolean initScreenSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21851);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (this.screenWidth > 0 && this.screenHeight > 0) {
            return true;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = null;
            FragmentActivity fragmentActivity = getFragmentActivity();
            if (fragmentActivity != null) {
                WindowManager windowManager = fragmentActivity.getWindowManager();
                if (windowManager != null) {
                    display = windowManager.getDefaultDisplay();
                }
                if (display != null) {
                    display.getMetrics(displayMetrics);
                }
            }
            // This replaces the -1 sentinels even with zeros, and the positive-size check above
            // then keeps the read from being cached.
            this.screenWidth = displayMetrics.widthPixels;
            this.screenHeight = displayMetrics.heightPixels;
            return this.screenWidth > 0 && this.screenHeight > 0;
        }
    }

    @Override
    public void bind(MediaItem2 mediaItem2) {
        if (!PatchProxy.proxy(new Object[]{mediaItem2}, this, changeQuickRedirect, false, 21852).isSupported) {
            this.mediaItem = mediaItem2;
        }
    }

    /**
     * Called by the preview adapter for each item it shows; subclasses load the item's media.
     */
    public void setMediaItem(MediaItem2 mediaItem2) {
        // This goes through bind, so a subclass that overrides bind also changes what this does.
        bind(mediaItem2);
    }

    @Override
    public void bindItemView() {
    }

    public final Pair<Integer, Integer> fitMediaSize(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21850);
        if (proxy.isSupported) {
            return (Pair<Integer, Integer>) proxy.result;
        }
        MediaItem2 mediaItem2 = this.mediaItem;
        if (mediaItem2 == null || mediaItem2.getWidth() <= 0 || mediaItem2.getHeight() <= 0) {
            return null;
        }
        if (!initScreenSize()) {
            return null;
        }
        // Despite its name, this holds the item's height divided by its width, for example 2000 /
        // 1000 = 2.0.
        float height = ((float) mediaItem2.getHeight()) / ((float) mediaItem2.getWidth());
        int targetWidth = this.screenWidth;
        int targetHeight = this.screenHeight;
        // This is a three-way float compare; a tie falls to the else branch. Both sizes are
        // positive, so no NaN can occur.
        int comparison = (height > ((float) targetHeight) / ((float) targetWidth) ? 1 : (height == (((float) targetHeight) / ((float) targetWidth)) ? 0 : -1));
        if (comparison > 0) {
            // For a tall item, height is fixed to the screen. With a 1080x1920 screen (ratio 1.78)
            // and a ratio of 2.0, width becomes 1920 / 2.0 = 960.
            targetWidth = (int) (((float) targetHeight) / height);
        } else {
            // For a wide item, width is fixed to the screen. A 1920x1080 item has ratio 0.5625, so
            // height becomes 1080 * 0.5625 = 607.5, and the cast truncates it to 607.
            targetHeight = (int) (((float) targetWidth) * height);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = targetHeight;
        layoutParams.width = targetWidth;
        view.setLayoutParams(layoutParams);
        return new Pair<>(Integer.valueOf(targetWidth), Integer.valueOf(targetHeight));
    }

    /**
     * The activity is the lifecycle owner, so LiveData delivers events only while it is at least
     * started and drops the observer when it is destroyed. Without an activity nothing is
     * registered.
     */
    public void registerLifecycle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21849).isSupported) {
            FragmentActivity fragmentActivity = getFragmentActivity();
            if (fragmentActivity != null) {
                this.viewModel.getLifecycleEvents().observe(fragmentActivity, this.lifecycleObserver);
            }
        }
    }

    /**
     * This removes the observer whatever its owner; LiveData ignores an observer that was never
     * added.
     */
    public void unregisterLifecycle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21853).isSupported) {
            this.viewModel.getLifecycleEvents().removeObserver(this.lifecycleObserver);
        }
    }

    public MediaPreviewHolder(View view, MediaPreviewViewModel mediaPreviewViewModel) {
        super(view);
        this.viewModel = mediaPreviewViewModel;
        this.screenWidth = -1;
        this.screenHeight = -1;
        // Forwards resume and pause events of the hosting lifecycle to the holder.
        this.lifecycleObserver = new Observer<Lifecycle.Event>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Lifecycle.Event event) {
                onLifecycleEvent(event);
            }

            public final void onLifecycleEvent(Lifecycle.Event event) {
                if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 21848).isSupported) {
                    return;
                }
                // Only ON_RESUME and ON_PAUSE reach the holder. Other events and null are ignored.
                if (event != null) {
                    switch (event) {
                        case ON_RESUME:
                            MediaPreviewHolder.this.onResume();
                            break;
                        case ON_PAUSE:
                            MediaPreviewHolder.this.onPause();
                            break;
                        default:
                            break;
                    }
                }
            }
        };
    }

    /**
     * These are empty by default; subclasses override them to react to the host resuming or
     * pausing.
     */
    public void onResume() {
    }

    public void onPause() {
    }
}

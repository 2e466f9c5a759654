/*
 * Hosts sticker views and connects a sticker collection to touch handling. The constructor creates
 * an inner FrameLayout as the sticker layer and adds it as a child. applyConfig then registers add
 * and remove callbacks on the collection, so each added sticker's view is placed into the current
 * layer and each removed one is taken out of it. It also builds the StickerGestureHandler that
 * getOnGestureListener returns, which is null until applyConfig has run.
 */
package com.ss.android.ugc.tools.sticker.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.gesture.layout.GestureBase;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.config.StickerContainerConfig;
import com.ss.android.ugc.tools.sticker.gesture.StickerGestureHandler;
import com.ss.android.ugc.tools.sticker.handler.ActionListener;
import com.ss.android.ugc.tools.sticker.handler.RemoveListener;
import com.ss.android.ugc.tools.sticker.handler.StickerCollection;
import com.ss.android.ugc.tools.sticker.handler.StickerHandler;
import com.ss.android.ugc.tools.sticker.listener.StickerStateListener;

import java.util.HashSet;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class StickerContainer extends StickerContainerLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until applyConfig runs, and replaced by a new handler on each later call.
     */
    public StickerGestureHandler gestureListener;
    /**
     * The callbacks read this through getMStickerLayer at event time, so views added after the
     * layer changes go to the new layer while earlier ones stay in the old one.
     */
    public FrameLayout mStickerLayer;
    /**
     * Created in the constructor, so it is never null once the container exists.
     */
    public final HashSet<StickerStateListener> stickerListeners;

    public final FrameLayout getMStickerLayer() {
        return this.mStickerLayer;
    }

    /**
     * Replaces the reference only; views already in the previous layer are not moved, and the new
     * layer is not attached to this container here.
     */
    public final void setMStickerLayer(FrameLayout frameLayout) {
        if (PatchProxy.proxy(new Object[]{frameLayout}, this, changeQuickRedirect, false, 71071).isSupported) {
            return;
        }
        this.mStickerLayer = frameLayout;
    }

    public final void applyConfig(StickerCollection stickerCollection, StickerContainerConfig stickerContainerConfig) {
        if (PatchProxy.proxy(new Object[]{stickerCollection, stickerContainerConfig}, this, changeQuickRedirect, false, 71066).isSupported) {
            return;
        }
        // The callbacks are registered before the handler is built, so stickers added from now on
        // land in the layer.
        addStickerListeners(stickerCollection);
        List list = stickerContainerConfig.interceptors;
        Function0 function0 = stickerContainerConfig.containerDeltaX;
        // The interceptors and offset provider go into the constructor, while the vertical offset
        // and selection listener are public fields set right after it.
        this.gestureListener = new StickerGestureHandler(stickerCollection, list, function0);
        this.gestureListener.containerDeltaY = stickerContainerConfig.statusBarHeight;
        this.gestureListener.changeIndexListener = stickerContainerConfig.changeIndexToTopListener;
        FrameLayout frameLayout = stickerContainerConfig.stickerLayer;
        // A null layer in the config keeps the current one, which is the layer created in the
        // constructor unless setMStickerLayer replaced it.
        if (frameLayout == null) {
            frameLayout = this.mStickerLayer;
        }
        this.mStickerLayer = frameLayout;
    }

    public StickerContainer(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Created and attached here so that a layer exists before any config is applied.
        FrameLayout frameLayout = new FrameLayout(context);
        this.mStickerLayer = frameLayout;
        addView(frameLayout);
        this.stickerListeners = new HashSet<>();
    }

    public StickerContainer(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // Bit 2 defaults attrs to null and bit 4 defaults the style to 0, as in
        // StickerContainerLayout.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final GestureBase.OnGestureListener getOnGestureListener() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71073);
        if (proxy.isSupported) {
            return (GestureBase.OnGestureListener) proxy.result;
        }
        // Returns null if applyConfig has not been called yet.
        return this.gestureListener;
    }

    private final void addStickerListeners(StickerCollection stickerCollection) {
        if (!PatchProxy.proxy(new Object[]{stickerCollection}, this, changeQuickRedirect, false, 71069).isSupported) {
            // The anonymous callbacks keep a reference to this container and resolve the layer
            // again on every call.
            stickerCollection.setActionListener(new ActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStickerAdded(StickerHandler stickerHandler, int index) {
                    if (PatchProxy.proxy(new Object[]{stickerHandler, Integer.valueOf(index)}, this, changeQuickRedirect, false, 71062).isSupported) {
                        return;
                    }
                    // The index is not used, so the view is appended after the layer's existing
                    // children.
                    StickerContainer.this.getMStickerLayer().addView(stickerHandler.getView());
                    for (StickerStateListener listener : StickerContainer.this.stickerListeners) {
                    }
                }

                @Override
                public void onStickerAdded(StickerHandler stickerHandler) {
                    if (PatchProxy.proxy(new Object[]{stickerHandler}, this, changeQuickRedirect, false, 71063).isSupported) {
                        return;
                    }
                }
            });
            stickerCollection.setRemoveListener(new RemoveListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRemoved(StickerHandler stickerHandler) {
                    if (PatchProxy.proxy(new Object[]{stickerHandler}, this, changeQuickRedirect, false, 71064).isSupported) {
                        return;
                    }
                    // Removes the view from whichever layer is current at removal time.
                    StickerContainer.this.getMStickerLayer().removeView(stickerHandler.getView());
                    for (StickerStateListener listener : StickerContainer.this.stickerListeners) {
                    }
                }
            });
        }
    }

    public StickerContainer(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only the style attribute, to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public StickerContainer(Context context) {
        // Mask 6 defaults both the attrs (to null) and the style (to 0).
        this(context, null, 0, 6, null);
    }
}

/*
 * Fans each Fresco ControllerListener callback out to an array of listeners, calling them in array
 * order with the same arguments. A null array or null entries are skipped, so callers can pass
 * optional listeners in fixed slots. Before forwarding, every callback hands its arguments and a
 * per-method int id to PatchProxy.proxy; when the returned result reports isSupported, the whole
 * forwarding body is skipped.
 */
package com.ss.android.ugc.tools.image;

import android.graphics.drawable.Animatable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.controller.ControllerListener;

import kotlin.Metadata;

@Metadata
public class ForwardingControllerListener<INFO> implements ControllerListener<INFO> {
    /**
     * Static and shared by every instance; it is passed to each PatchProxy.proxy call together
     * with the instance.
     */
    public static ChangeQuickRedirect sPatchRedirect;
    /**
     * Holds the exact array given to the constructor, so its order is the call order and it may
     * contain null slots.
     */
    public final ControllerListener<INFO>[] listeners;

    /**
     * When a caller passes an existing array rather than separate arguments, Java varargs keeps
     * that same array, so later writes to it change which listeners receive callbacks.
     */
    public ForwardingControllerListener(ControllerListener<INFO>... listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onRelease(String id) {
        // Each callback follows this pattern: only when PatchProxy does not report isSupported
        // does the loop below run.
        if (!PatchProxy.proxy(new Object[]{id}, this, sPatchRedirect, false, 69459).isSupported) {
            if (this.listeners != null) {
                for (ControllerListener<INFO> listener : this.listeners) {
                    if (listener != null) {
                        listener.onRelease(id);
                    }
                }
            }

        }
    }

    @Override
    public void onIntermediateImageSet(String id, INFO imageInfo) {
        if (!PatchProxy.proxy(new Object[]{id, imageInfo}, this, sPatchRedirect, false, 69464).isSupported) {
            if (this.listeners != null) {
                for (ControllerListener<INFO> listener : this.listeners) {
                    if (listener != null) {
                        listener.onIntermediateImageSet(id, imageInfo);
                    }
                }
            }

        }
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        if (!PatchProxy.proxy(new Object[]{id, callerContext}, this, sPatchRedirect, false, 69462).isSupported) {
            if (this.listeners != null) {
                for (ControllerListener<INFO> listener : this.listeners) {
                    if (listener != null) {
                        listener.onSubmit(id, callerContext);
                    }
                }
            }

        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        if (!PatchProxy.proxy(new Object[]{id, throwable}, this, sPatchRedirect, false, 69461).isSupported) {
            if (this.listeners != null) {
                for (ControllerListener<INFO> listener : this.listeners) {
                    if (listener != null) {
                        listener.onFailure(id, throwable);
                    }
                }
            }

        }
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
        if (!PatchProxy.proxy(new Object[]{id, throwable}, this, sPatchRedirect, false, 69463).isSupported) {
            if (this.listeners != null) {
                for (ControllerListener<INFO> listener : this.listeners) {
                    if (listener != null) {
                        listener.onIntermediateImageFailed(id, throwable);
                    }
                }
            }

        }
    }

    @Override
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
        // Example from FrescoImageLoader.loadImageWithPreview: the array is {null,
        // controllerListener}, so the null slot is skipped and only controllerListener receives
        // onFinalImageSet.
        if (!PatchProxy.proxy(new Object[]{id, imageInfo, animatable}, this, sPatchRedirect, false, 69460).isSupported) {
            if (this.listeners != null) {
                for (ControllerListener<INFO> listener : this.listeners) {
                    if (listener != null) {
                        listener.onFinalImageSet(id, imageInfo, animatable);
                    }
                }
            }

        }
    }
}

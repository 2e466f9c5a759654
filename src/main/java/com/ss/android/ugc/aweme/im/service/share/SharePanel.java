/*
 * Declares the share panel contract, with a shown flag, listener, view and data callbacks and a
 * builder, plus a manager that tracks one pending panel at a time. PanelManager keeps that panel
 * in a static weak reference. showPanel first dismisses the current panel by calling
 * setShown(false) on it and then records the new one. Each of these manager methods checks whether
 * it is on the main thread and, if not, posts the same work to the main looper, so they write the
 * field only on that thread. The activity argument is passed along, but no shown code reads it.
 */
package com.ss.android.ugc.aweme.im.service.share;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public interface SharePanel {
    /**
     * Interface fields are implicitly static, so every SharePanel reference reaches the same
     * PanelManager instance.
     */
    public static final PanelManager manager = PanelManager.instance;

    @Metadata
    public interface PanelListener {
        void onShown(SharePanel sharePanel);

        void onStateChanged(boolean visible, boolean animated);
    }

    @Metadata
    public interface PanelViewCallback {
        void onViewReady(SharePanel sharePanel, View view);
    }

    @Metadata
    public interface SharePanelBuilder {
        SharePanel build();

        SharePanelBuilder setContentView(View view, FrameLayout.LayoutParams layoutParams);

        SharePanelBuilder setListener(PanelListener listener);

        SharePanelBuilder setViewCallback(PanelViewCallback callback);

        @Metadata
        final class DefaultImpls {
            public static ChangeQuickRedirect patchRedirect;

            // Applies the default (null) layout params when bit 2 of the mask is set
            public static SharePanelBuilder setContentView$default(SharePanelBuilder builder, View view, FrameLayout.LayoutParams layoutParams, int mask, Object handler) {
                // When the patch proxy reports the call as handled, its result replaces the
                // default-argument logic below.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{builder, view, layoutParams, new Integer(mask), handler}, null, patchRedirect,
                        true, 31347);
                if (proxy.isSupported) {
                    return (SharePanelBuilder) proxy.result;
                }
                // A non-null handler marks a super call with default arguments, and this path
                // rejects it by throwing.
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setContentView");
                }
                return builder.setContentView(view, (mask & 2) != 0 ? null : layoutParams);
            }
        }
    }

    /**
     * The manager only ever calls setShown(false), when it dismisses the tracked panel.
     */
    boolean isShown();

    void setShown(boolean shown);

    @Metadata
    public interface PanelDataCallback {
        void onData(Map<String, ? extends Object> data);
    }

    @Metadata
    public final class PanelManager {
        public static ChangeQuickRedirect patchRedirect = null;
        /**
         * The methods shown here never assign it, and since it has no initializer it starts at
         * zero.
         */
        public static int counter;
        public static final long delayMillis = 5000;
        public static final PanelManager instance = new PanelManager();
        /**
         * Final and copied from counter during static initialization, while counter is still zero.
         * So limit is zero and does not follow later changes to counter.
         */
        public static final int limit = counter;
        /**
         * Held weakly so the manager does not keep a panel alive; once the panel is collected,
         * get() returns null and the dismiss paths skip it.
         */
        public static WeakReference<SharePanel> pendingPanel = null;
        public static int state = 1;
        public static boolean suppressed = false;

        public final int getState() {
            return state;
        }

        public final int getLimit() {
            return limit;
        }

        public final int getCounter() {
            return counter;
        }

        public final void showPanel(final Activity activity, final SharePanel sharePanel) {
            if (PatchProxy.proxy(new Object[]{activity, sharePanel}, this, patchRedirect, false, 31342).isSupported) {
                return;
            }
            // On the main thread the work runs inline. The panel is dismissed before it is stored
            // because dismissPanel clears pendingPanel, and in the other order it would drop the
            // panel just recorded.
            if (Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
                dismissPanel(activity);
                // A null panel still dismisses the old one and leaves nothing pending.
                if (sharePanel != null) {
                    pendingPanel = new WeakReference<>(sharePanel);
                }
            } else {
                // Off the main thread, the same dismiss-then-store sequence is posted to the main
                // looper and runs later, so this call returns before the old panel is hidden.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31339).isSupported) {
                            return;
                        }
                        // This now runs on the main thread, so dismissPanel finishes inline before
                        // the new reference is stored.
                        PanelManager.this.dismissPanel(activity);
                        SharePanel panel = sharePanel;
                        if (panel != null) {
                            setPendingPanel(PanelManager.this, new WeakReference(panel));
                        }
                    }
                });
            }
        }

        public final void dismissPanel(Activity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 31344).isSupported) {
                return;
            }
            // Hides the tracked panel if it is still reachable, then clears the reference; a null
            // or collected reference skips the setShown call.
            if (Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
                WeakReference<SharePanel> weakReference = pendingPanel;
                SharePanel sharePanel = weakReference == null ? null : weakReference.get();
                if (sharePanel != null) {
                    sharePanel.setShown(false);
                }
                pendingPanel = null;
                return;
            }
            // Off the main thread, the same steps are posted to the main looper and reach the
            // field through the static accessors.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31340).isSupported) {
                        return;
                    }
                    WeakReference reference = getPendingPanel(PanelManager.this);
                    if (reference != null) {
                        SharePanel sharePanel = (SharePanel) reference.get();
                        if (sharePanel != null) {
                            sharePanel.setShown(false);
                        }
                    }
                    setPendingPanel(PanelManager.this, null);
                }
            });
        }

        public final void clearPending() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31343).isSupported) {
                return;
            }
            // Unlike dismissPanel, this forgets the panel without calling setShown(false), so a
            // panel that is shown stays shown.
            if (Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
                pendingPanel = null;
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31341).isSupported) {
                            return;
                        }
                        setPendingPanel(PanelManager.this, null);
                    }
                });
            }
        }

        public final void setSuppressed(boolean value) {
            suppressed = value;
        }

        /**
         * Static accessors used by the anonymous runnables. The owner argument is not read,
         * because the field is static.
         */
        public static final WeakReference getPendingPanel(PanelManager owner) {
            return pendingPanel;
        }

        public static final void setPendingPanel(PanelManager owner, WeakReference reference) {
            pendingPanel = reference;
        }
    }

}

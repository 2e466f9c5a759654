/*
 * Contract between the progress bar's view model and the code that drives it. Three main-thread
 * observer registries expose the current index, the segment count and visibility. The commands set
 * visibility, set a segment's progress, enable a segment and dismiss. DefaultImpls supplies the
 * default argument for setSegmentEnabled.
 */
package com.ss.android.ugc.sicily.publish.edit.progressbar;

import com.bytedance.lifecycle.AlsLogic;
import com.bytedance.lifecycle.MainThreadObserverRegistry;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public interface ImagesProgressBarView extends AlsLogic {
    MainThreadObserverRegistry<Integer> getCurrentIndex();

    MainThreadObserverRegistry<Integer> getProgressCount();

    MainThreadObserverRegistry<Boolean> getVisibility();

    void setVisible(boolean visible);

    void setSegmentProgress(int index, float progress);

    void setSegmentEnabled(int index, boolean enabled);

    void dismiss();

    @Metadata
    final class DefaultImpls {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Applies the default for enabled and then calls the instance method.
         */
        public static void setSegmentEnabled(ImagesProgressBarView imagesProgressBarView, int index, boolean enabled, int mask, Object handler) {
            if (PatchProxy.proxy(new Object[]{
                    imagesProgressBarView, Integer.valueOf(index), Byte.valueOf(enabled ? (byte) 1 : (byte) 0), Integer.valueOf(mask), handler}, null, changeQuickRedirect, true, 60456).isSupported) {
                return;
            }
            // A non-null handler is rejected with an UnsupportedOperationException.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initData");
            }
            // Bit 2 of mask means enabled was omitted, so it becomes true; for example, mask 2
            // with enabled false still enables the segment.
            if ((mask & 2) != 0) {
                enabled = true;
            }
            imagesProgressBarView.setSegmentEnabled(index, enabled);
        }
    }
}

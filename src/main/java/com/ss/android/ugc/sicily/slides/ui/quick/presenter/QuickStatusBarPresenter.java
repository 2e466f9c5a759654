/*
 * Hides the content view while it sits under the status bar and reports that through the music
 * view model. onBind subscribes to positionData. On each change the observer ignores the value
 * itself and measures the content view's actual top on screen. It compares that top with the
 * status bar height and with lastTop, the top measured on the previous change.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class QuickStatusBarPresenter extends SlidesPresenterBase {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Screen top from the previous change; it starts at 0, so a view that is already under the bar
     * on the first change is not hidden.
     */
    public int lastTop;

    /**
     * Read once from the host context on first use and cached by the Lazy.
     */
    public final Lazy statusBarHeight = LazyKt.lazy(new Function0<Integer>() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final Integer invoke() {
            PatchProxyResult dispatch = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67498);
            if (dispatch.isSupported) {
                return (Integer) dispatch.result;
            }
            return Integer.valueOf(StatusBarUtils2.instance.getStatusBarHeight(getHostContext()));
        }
    });

    @Override
    public void onBind() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67505).isSupported) {
            super.onBind();
            getMusicViewModel().positionData.observe(getLifecycleOwner(), new Observer() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onChanged(Object obj) {
                    onTopChanged((Integer) obj);
                }

                // Hides the view once it moves under the status bar and shows it again when it comes back below.
                public final void onTopChanged(Integer num) {
                    if (!PatchProxy.proxy(new Object[]{num}, this, patchRedirect, false, 67499).isSupported) {
                        int[] location = new int[2];
                        getContentView().getLocationOnScreen(location);
                        int top = location[1];
                        // Example with a bar height of 60: lastTop 100 then top 50 hides, since 51
                        // <= 60 and 100 >= 60; lastTop 100 then top 60 does nothing, because 61 >
                        // 60; lastTop 50 then top 80 takes the else branch and shows. enabledData
                        // is true while hidden and false while shown.
                        if (QuickStatusBarPresenter.this.lastTop > getStatusBarHeight() || top <= getStatusBarHeight()) {
                            int nextTop = top + 1;
                            int previousTop = QuickStatusBarPresenter.this.lastTop;
                            if (nextTop <= getStatusBarHeight() && previousTop >= getStatusBarHeight()) {
                                getContentView().setAlpha(0.0f);
                                getContentView().setEnabled(false);
                                QuickStatusBarPresenter.this.getMusicViewModel().enabledData.setValue(Boolean.valueOf(true));
                            }
                        } else {
                            getContentView().setAlpha(1.0f);
                            getContentView().setEnabled(true);
                            QuickStatusBarPresenter.this.getMusicViewModel().enabledData.setValue(Boolean.valueOf(false));
                        }
                        // Stored in every case so the next change compares against this top.
                        QuickStatusBarPresenter.this.lastTop = top;
                    }
                }
            });
        }
    }

    private final int getStatusBarHeight() {
        PatchProxyResult dispatch = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67501);
        if (dispatch.isSupported) {
            return ((Integer) dispatch.result).intValue();
        }
        return ((Number) this.statusBarHeight.getValue()).intValue();
    }
}

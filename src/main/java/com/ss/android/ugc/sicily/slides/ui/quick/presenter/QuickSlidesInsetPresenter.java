/*
 * Sizes the title bar to the status bar height and makes the back icon post "toolbar" to the
 * collect view model's eventLiveData. The height is computed lazily on first use by
 * onPrepareViews.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.view.View;

import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.slides.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * 主要是负责处理状态栏覆盖区域
 */
public final class QuickSlidesInsetPresenter extends SlidesPresenterBase {

    /**
     * The lazy holds the status bar height, read once. NONE mode does no locking, so the value
     * must be first read on a single thread.
     */
    public final Lazy<Integer> toolbarHeightDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Integer>() {
        @Override
        public Integer invoke() {
            final StatusBarUtils2 statusBarUtils = StatusBarUtils2.instance;
            return statusBarUtils.getStatusBarHeight(getHostContext());
        }
    });

    @Override
    public void onPrepareViews() {
        super.onPrepareViews();
        View titleView = findView(R.id.slides_title_bar);
        // setLayoutHeight applies the status bar height as the title bar's layout height.
        ViewUtilsKt.setLayoutHeight(titleView, getToolbarHeight());

        View backView = findView(R.id.slides_back);
        // The click is debounced. Mask 1 makes the null second argument take its default.
        ViewClickKt.setDebouncedClickListener$default(backView, null, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getCollectViewModel().eventLiveData.setValue("toolbar");
            }
        }, 1, null);
    }

    private int getToolbarHeight() {
        return toolbarHeightDelegate.getValue();
    }
}

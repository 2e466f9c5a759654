/*
 * Finishes the host activity when the detail page asks to close. On shouldHide it observes
 * eventLiveData on the SlideViewModel that the helper supplies lazily, bound to the lifecycle
 * owner returned by getViewModel(). Any value posted there, such as the "load_page" key sent by
 * SlidesLoadPresenter's close action, ends the activity. Methods first offer their call to
 * PatchProxy and use its result instead of their own body when that result is supported.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter.detail;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 处理详情页关闭事件
 */
public final class ClosePresenter extends SicilyBaseFragment {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Resolved on the first getValue(). NONE mode does no locking, so the first read must come
     * from a single thread.
     */
    public final Lazy<SlideViewModel> detailViewModel =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new DetailViewModelSupplier());

    /**
     * Static accessor that lets the anonymous observer reach getHostActivity().
     */
    public static final FragmentActivity activityOf(ClosePresenter closePresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{closePresenter}, null, quickRedirect, true, 67635);
        return result.isSupported ? (FragmentActivity) result.result : closePresenter.getHostActivity();
    }

    /**
     * Static accessor that lets DetailViewModelSupplier reach the helper that supplies the view
     * model.
     */
    public static final ViewModelHolder helperOf(ClosePresenter closePresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{closePresenter}, null, quickRedirect, true, 67633);
        return result.isSupported ? (ViewModelHolder) result.result : closePresenter.getHelper();
    }

    private final SlideViewModel getDetailViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67636);
        return result.isSupported ? (SlideViewModel) result.result : detailViewModel.getValue();
    }

    /**
     * Calls super before subscribing. LiveData drops the observer once the lifecycle owner from
     * getViewModel() is destroyed.
     */
    @Override
    public void shouldHide(Countable bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 67632);
        if (!result.isSupported) {
            super.shouldHide(bundle);
            getDetailViewModel().eventLiveData.observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onChanged(Object value) {
                    // The value is cast to String, so a non-String value would throw
                    // ClassCastException; null passes the cast.
                    finishActivity((String) value);
                }

                // The key is never inspected, so any posted value, null included, finishes the
                // activity.
                public final void finishActivity(String key) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, quickRedirect, false, 67630);
                    if (!result.isSupported) {
                        activityOf(ClosePresenter.this).finish();
                    }
                }
            });
        }
    }

    /**
     * Supplier for detailViewModel. It runs once, on the first getDetailViewModel() call, and asks
     * the helper for the SlideViewModel class.
     */
    final class DetailViewModelSupplier extends Lambda<SlideViewModel>
            implements Function0<SlideViewModel> {
        public static ChangeQuickRedirect quickRedirect;

        DetailViewModelSupplier() {
            super(0);
        }

        @Override
        public final SlideViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67631);
            return result.isSupported ? (SlideViewModel) result.result : ClosePresenter.helperOf(ClosePresenter.this).getViewModel(SlideViewModel.class);
        }
    }
}

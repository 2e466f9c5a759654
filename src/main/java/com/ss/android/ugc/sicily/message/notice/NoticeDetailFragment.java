/*
 * Keeps the notice list in step with deletions. shouldHide fetches the NoticeListViewModel, then
 * removes from the view model's list manager each non-null notice posted to deletedLiveData. A
 * second observer on itemDisableLiveData discards its values. Both observers are bound to the
 * fragment's lifecycle owner.
 */
package com.ss.android.ugc.sicily.message.notice;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.CachedItemList;
import com.bytedance.ies.fluent.cache.Editor;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.message.notice4.NoticeListViewModel;

import kotlin.Metadata;

@Metadata
public final class NoticeDetailFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NoticeListViewModel viewModel;

    /**
     * Static accessor that lets the anonymous observer read viewModel; when PatchProxy reports
     * support, its result is returned instead.
     */
    public static final NoticeListViewModel access$getViewModel(NoticeDetailFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 53899);
        if (result.isSupported) {
            return (NoticeListViewModel) result.result;
        } else {
            return fragment.viewModel;
        }
    }

    @Override
    public void shouldHide(Countable arg) {
        if (!PatchProxy.proxy(new Object[]{arg}, this, changeQuickRedirect, false, 53898).isSupported) {
            super.shouldHide(arg);
            // Must be assigned before the observers are registered, since both registrations and
            // the delete callback dereference viewModel.
            this.viewModel = this.getViewModelHolder().getFragmentViewModel(NoticeListViewModel.class);
            this.viewModel.deletedLiveData.observe(this.getLifecycleOwner(), new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object value) {
                    onChanged((BaseNoticeStructV2) value);
                }

                public final void onChanged(BaseNoticeStructV2 it) {
                    // Null notices are ignored, and nothing is deleted while PatchProxy handles
                    // the call.
                    if (!PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 53897).isSupported && it != null) {
                        CachedItemList<BaseNoticeStructV2> itemList = NoticeDetailFragment.access$getViewModel(NoticeDetailFragment.this).getListManager();
                        if (itemList != null) {
                            // Deletes the notice from a fresh snapshot and commits it with the
                            // editor's default options; if getListManager returns null, the
                            // deletion is dropped.
                            Editor.EditorDefaults.commitWithDefaults(itemList.createSnapshot().delete(it), null, 1, null);
                        }
                    }
                }
            });
            // The observer ignores values, so this only gives the LiveData an active observer for
            // this lifecycle.
            this.viewModel.itemDisableLiveData.observe(this.getLifecycleOwner(), NoopObserver.INSTANCE);
        }
    }
}

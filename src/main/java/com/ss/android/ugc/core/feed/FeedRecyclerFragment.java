/*
 * Fragment that finds its RecyclerView in shouldHide and redraws the whole list each time the
 * local test service's observable emits. The subscription is kept in a field and passed to
 * addDisposable, so its lifetime follows the base fragment's disposable handling.
 */
package com.ss.android.ugc.core.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.localtest.api.LocalTestServiceProxy;

import kotlin.Metadata;

@Metadata
public final class FeedRecyclerFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public io.reactivex.disposables.Disposable disposable;

    /**
     * Static accessor the inner consumer uses to reach recyclerView; it returns the field as
     * shouldHide last set it.
     */
    public static final RecyclerView access$getRecyclerView$p(FeedRecyclerFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 42045);
        if (result.isSupported) {
            return (RecyclerView) result.result;
        }
        return fragment.recyclerView;
    }

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 42044).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // The view is looked up before subscribing, since every emission reads it through
        // access$getRecyclerView$p and calls getAdapter on it.
        this.recyclerView = (RecyclerView) findFluentView(R.id.notice_list);
        // Redraw the list whenever the local test switch changes.
        this.disposable = LocalTestServiceProxy.instance.getObservable().subscribe(new io.reactivex.functions.Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object o1) {
                onLocalTestChanged((Boolean) o1);
            }

            public final void onLocalTestChanged(Boolean bool) {
                if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 42043).isSupported) {
                    return;
                }
                RecyclerView.Adapter adapter = FeedRecyclerFragment.access$getRecyclerView$p(FeedRecyclerFragment.this).getAdapter();
                // An adapter may not be attached yet; in that case the emission is ignored and
                // nothing is redrawn.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        addDisposable(this.disposable);
    }
}

package com.ss.android.ugc.core.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import com.bytedance.ies.fluent.FluentBuilder;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.status.StatusType;
import com.bytedance.ies.fluent.status.SuccessStatus;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.core.feed.card.SicilyImageDelegate;
import com.ss.android.ugc.core.feed.card.SicilyVideoDelegate;
import com.ss.android.ugc.core.feed.home.SpacingItemDecoration;
import com.ss.android.ugc.core.feedapi.FeedActionListener;
import com.ss.android.ugc.core.feedapi.FeedFetcher;
import com.ss.android.ugc.core.feedapi.FeedRequestParams;
import com.ss.android.ugc.core.feedapi.data.FeedDataSource;
import com.ss.android.ugc.sicily.base.LiveEventViewModel;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.ui.manager.WrapStaggeredGridLayoutManager;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;
import kotlin.Unit;

/**
 * Loads one feed tab: builds the FluentList over the data source's fetcher on the tab's
 * RecyclerView, posts it as FLUENT_MANAGER for the other handlers, and relays the list's
 * initial and refresh statuses to the tab.
 */
@Metadata
public final class FeedPresenter<Response, RequestParam> extends SicilyBaseFragment {
    public final FeedDataSource<Response, RequestParam> feedDataSource;
    /**
     * Made with the presenter, so the tab can subscribe before the list exists.
     */
    public final PublishSubject<StatusType> subject = PublishSubject.create();
    public FluentList<SicilyStruct, Response, RequestParam> fluentList;
    public RecyclerView recyclerView;

    /**
     * The tab's actions. Each does nothing until the list has been built.
     */
    public final FeedActionListener feedCallback = new FeedActionListener() {
        /**
         * The tab asks for a refresh through onError; the reason is not used here.
         */
        @Override
        public void onError(String str) {
            if (fluentList != null) {
                fluentList.store.setEmpty(true);
            }
        }

        @Override
        public void onItemUpdated(int i, SicilyStruct sicilyStruct) {
            if (fluentList != null) {
                fluentList.createSnapshot().replace(i, sicilyStruct).commit(null);
            }
        }

        @Override
        public void onPageSelected(int i) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(i);
            }
        }
    };

    public FeedPresenter(FeedDataSource<Response, RequestParam> feedDataSource) {
        this.feedDataSource = feedDataSource;
    }

    public final Observable<StatusType> getSubject() {
        return this.subject;
    }

    @Override
    public void shouldHide(Countable countable) {
        super.shouldHide(countable);
        final FeedRequestParams requestParams = countable instanceof FeedRequestParams ? (FeedRequestParams) countable : null;
        FeedFetcher<SicilyStruct, Response, RequestParam> fetcher = this.feedDataSource.getFetcher();
        this.recyclerView = findFluentView(R.id.notice_list);
        // Two columns, as the feed requests ask for the two-row layout.
        this.recyclerView.setLayoutManager(new WrapStaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        this.recyclerView.addItemDecoration(new SpacingItemDecoration());
        this.fluentList = new FluentBuilder<SicilyStruct, Response, RequestParam>(this.recyclerView, fetcher)
                .lifecycleOwner(getLifecycleOwner())
                .cacheKey(this.feedDataSource.getPageName())
                .setPageSize(fetcher.getMaxCount())
                .setPrefetchDistance(fetcher.getPageSize2())
                .adapterFactory(fetcher.createDiffCallback())
                .addCallbacks(this.feedDataSource.getItems(false))
                .configure(builder -> {
                    builder.add(new SicilyVideoDelegate(getHelper(), (FeedDataSource) this.feedDataSource, requestParams));
                    builder.add(new SicilyImageDelegate(getHelper(), (FeedDataSource) this.feedDataSource, requestParams));
                    return Unit.INSTANCE;
                })
                .build();
        addDisposable(this.fluentList.observeInitialLoad().subscribe(this.subject::onNext, error -> {
        }));
        getHelper().getFragmentViewModel(LiveEventViewModel.class).putValue("FLUENT_MANAGER", this.fluentList);
        // The source's full-size status view (the follow tab's log-in or no-follows dialog) lies
        // over the list until a load brings items; a list another screen has loaded under the same
        // cache key brings none here, so its recorded load decides first; it is read after subscribing,
        // so that a status the loader's worker records in between is not missed.
        View statusView = this.feedDataSource.getHeaderView();
        if (statusView != null && statusView.getParent() == null) {
            ((ViewGroup) this.recyclerView.getParent()).addView(statusView);
            addDisposable(this.fluentList.observeInitialLoad().observeOn(AndroidSchedulers.mainThread()).subscribe(status -> statusView.setVisibility(status instanceof SuccessStatus ? View.GONE : View.VISIBLE), error -> {
            }));
            statusView.setVisibility(this.fluentList.getInitLoadState() instanceof SuccessStatus ? View.GONE : View.VISIBLE);
        }
    }
}

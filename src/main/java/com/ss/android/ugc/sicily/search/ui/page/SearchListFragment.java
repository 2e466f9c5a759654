/*
 * Shows search results for the POI tab in a paged RecyclerView driven by a FluentList. A
 * MultipleStatusView covers loading, error and empty states. onCreate reads the keyword from the
 * arguments. onViewCreated then sets up the status view, builds the list controller around a
 * SearchDataSource and subscribes to its initial-load status, in that order, because the
 * subscription uses both. Retry on the status view and a tap on the loading_view row both ask the
 * controller to load. The controller is dropped in onDestroyView and built again for the next
 * view.
 */
package com.ss.android.ugc.sicily.search.ui.page;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.FluentFactory;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.item.AdapterConfig;
import com.bytedance.ies.fluent.item.BaseHolderFactory;
import com.bytedance.ies.fluent.item.ItemHolder;
import com.bytedance.ies.fluent.item.PlainItemDelegate;
import com.bytedance.ies.fluent.c.LoadScope;
import com.bytedance.ies.fluent.status.EmptyStatus;
import com.bytedance.ies.fluent.status.ErrorStatus;
import com.bytedance.ies.fluent.status.LoadingStatus;
import com.bytedance.ies.fluent.status.StatusType;
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView;
import com.ss.android.ugc.sicily.common.ui.base.TabFragmentPagerAdapter;
import com.ss.android.ugc.sicily.common.ui.base.ViewCacheBaseFragment;
import com.ss.android.ugc.sicily.common.ui.manager.WrapLinearLayoutManager;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SearchItem;
import com.ss.android.ugc.sicily.gateway.sicily.SicilySearchApiClient;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.params.SearchParams;
import com.ss.android.ugc.sicily.search.model.SearchTabType;
import com.ss.android.ugc.sicily.search.data.SearchDataSource;
import com.ss.android.ugc.sicily.search.ui.holder.binder.PoiSearchItemBinder;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class SearchListFragment extends ViewCacheBaseFragment implements TabFragmentPagerAdapter.RetainableFragment {

    /**
     * Built by setupRecyclerView for each view and null outside that window, which is why the
     * click handlers check it.
     */
    public FluentList<SearchItem, SicilySearchApiClient.SearchStreamResponse, SearchParams> listController;

    /**
     * Keyword from the arguments, read once when the data source is created.
     */
    public String searchText = "";

    /**
     * Assigned in setupStatusView, which runs before the load-state subscription that uses it.
     */
    public MultipleStatusView statusView;

    /**
     * Maps view ids to found views; it is created on the first lookup and cleared in
     * onDestroyView.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Configures the loading_view delegate with a detach action, an attach action and a create
     * action. The create action makes the view it receives request an APPEND load when clicked.
     */
    private Function1<PlainItemDelegate<SearchItem>, Unit> createItemBinder() {
        return new Function1<PlainItemDelegate<SearchItem>, Unit>() {

            @Override
            public Unit invoke(PlainItemDelegate<SearchItem> binder) {
                BaseHolderFactory.setDetachAction$default(binder, 2131297002, null, 2, null);
                BaseHolderFactory.setAttachAction$default(binder, 2131297914, null, 2, null);
                binder.setCreateAction(2131297030, new Function2<View, ItemHolder<SearchItem>, Unit>() {
                    @Override
                    public Unit invoke(View interstitial, ItemHolder<SearchItem> itemHolder) {
                        interstitial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A click after the view is destroyed finds no controller and does
                                // nothing.
                                if (listController != null) {
                                    listController.setLoadState(LoadScope.APPEND);
                                }
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * Does nothing if the controller was not built. The subscription goes to the controller's
     * addDisposable, so it is tied to that controller. Statuses are observed on the main thread
     * because they change views.
     */
    private void observeLoadState() {
        FluentList<SearchItem, SicilySearchApiClient.SearchStreamResponse, SearchParams> fluentList = this.listController;
        if (fluentList != null) {
            fluentList.addDisposable(fluentList.observeInitialLoad().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StatusType>() {

                public final void onStatus(StatusType type) {
                    // Loading, error and empty statuses each show their matching state. Any other
                    // status hides the status view.
                    if (type instanceof LoadingStatus) {
                        statusView.showLoading();
                    } else if (type instanceof ErrorStatus) {
                        statusView.showError();
                    } else if (type instanceof EmptyStatus) {
                        statusView.showEmpty();
                    } else {
                        ViewUtilsKt.setGone(statusView);
                    }
                }

                @Override
                public void accept(StatusType statusType) {
                    onStatus(statusType);
                }
            }));
        }
    }

    /**
     * Runs from onViewCreated, where getView is already set, so findCachedView can return the
     * list.
     */
    private void setupRecyclerView() {
        ((RecyclerView) this.findCachedView(R.id.list)).setLayoutManager(
                new WrapLinearLayoutManager(this.getContext()));
        ((RecyclerView) this.findCachedView(R.id.list)).setItemAnimator(null);
        FluentFactory.Companion factory = FluentFactory.Companion;
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.list);
        // The data source is fixed to the POI tab and the keyword as it stands at this point.
        String keyword = searchText;
        SearchTabType.PoiTab poiTab = SearchTabType.PoiTab.instance;
        this.listController = factory.createPaged(recyclerView, new SearchDataSource(keyword, poiTab))
                .lifecycleOwner(getViewLifecycleOwner()).configure(new Function1<AdapterConfig.AdapterConfigBuilder<SearchItem>, Unit>() {
                    @Override
                    public Unit invoke(AdapterConfig.AdapterConfigBuilder<SearchItem> builder) {
                        // The adapter has two row kinds: POI items from PoiSearchItemBinder and
                        // the loading_view row set up by createItemBinder.
                        builder.add(new PoiSearchItemBinder());
                        builder.addDelegate(R.layout.loading_view, createItemBinder());
                        return Unit.INSTANCE;
                    }
                }).adapterFactory(new SearchDataSource.SearchItemCallback())
                .setPageSize(10).setPrefetchDistance(5).build();
    }

    @NotNull
    private TextView createEmptyView(Context context) {
        SimpleTextView emptyView = new SimpleTextView(context, null, 0, 6, null);
        emptyView.setText(R.string.search_no_content);
        emptyView.setTextColor(DisplayUtils.getColor2(R.color.text_default));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
        emptyView.setGravity(Gravity.CENTER);
        return emptyView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing argument leaves searchText empty.
            String text = bundle.getString("searchText", "");
            if (text != null) {
                this.searchText = text;
            }
        }
    }

    /**
     * Gives the status view its empty view and a retry action. Retry asks the controller for a
     * load of scope ANY, or does nothing when no controller exists. The view starts in loading
     * state until the first status arrives.
     */
    private void setupStatusView(View view) {
        MultipleStatusView statusView = (MultipleStatusView) view.findViewById(R.id.multiple_status_view);
        this.statusView = statusView;
        statusView.setBuilder(
                MultipleStatusView.StatusConfig.create(this.getContext()).setEmptyView(this.createEmptyView(view.getContext())).setRetryAction(R.string.common_output_network_error_title, R.string.comment_list_loading_error, R.string.common_output_click_retry_text,
                        new View.OnClickListener() {

                    @Override
                    public final void onClick(View it) {
                        FluentList<SearchItem, SicilySearchApiClient.SearchStreamResponse, SearchParams> fluentList = listController;
                        if (fluentList != null) {
                            fluentList.setLoadState(LoadScope.ANY);
                        }
                    }

                }));
        statusView.showLoading();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: observeLoadState needs both the status view and the controller.
        setupStatusView(view);
        setupRecyclerView();
        observeLoadState();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_search_poi, container, false);
    }

    /** Looks up a view of this fragment's layout and caches it until the view is destroyed. */
    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // Miss: the view is looked up in the root view. With no view yet, null is returned
        // uncached. A null findViewById result is stored but treated as a miss next time.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Lets describe reach the inherited toString, which this class overrides.
     */
    public String superToString() {
        return super.toString();
    }

    @Override
    public void clearViewCache() {
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
        // Drops the controller with the old view, so handlers fired later find null and do nothing
        // until onViewCreated builds a new one.
        listController = null;
    }

    /**
     * Puts together the class name, the host activity's class name ("null" when detached) and the
     * inherited toString.
     */
    public static String describe(SearchListFragment fragment) {
        String description = fragment.superToString();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + description + ")";
    }

    @Override
    public String toString() {
        return describe(this);
    }
}

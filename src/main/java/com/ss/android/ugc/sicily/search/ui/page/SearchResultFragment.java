/*
 * Shows a paged list of user search results for the query text passed in the fragment arguments,
 * with a status view that covers the loading, error and empty states. onCreate reads the query.
 * onViewCreated then sets up the status view, builds the paged loader on the recycler list, and
 * subscribes the status view to the loader's initial-load state, in that order because the
 * subscriber reads both fields. The loader, the status view and a view cache keyed by id are
 * shared fields, and the cache is emptied in onDestroyView. Rows are wired through three nested
 * lambdas: the adapter configurer registers a delegate whose hooks come from the item binder,
 * which installs the click binder on each created row.
 */
package com.ss.android.ugc.sicily.search.ui.page;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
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
import com.ss.android.ugc.sicily.search.model.SearchTabType;
import com.ss.android.ugc.sicily.search.params.SearchParams;
import com.ss.android.ugc.sicily.search.data.SearchDataSource;
import com.ss.android.ugc.sicily.search.ui.holder.binder.UserSearchItemBinder;
import com.ss.android.ugc.sicily.search.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SearchResultFragment extends ViewCacheBaseFragment implements TabFragmentPagerAdapter.RetainableFragment {
    /**
     * PatchProxy.proxy is called first in every method here; when its result reports isSupported,
     * the method returns that result, or nothing, and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Maps view ids to views for findCachedView; created on first lookup and emptied, never set
     * back to null, by clearViewCache.
     */
    public HashMap _$_findViewCache;

    @Metadata
    final class AdapterConfigurer extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AdapterConfigurer() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((AdapterConfig.AdapterConfigBuilder<SearchItem>) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(AdapterConfig.AdapterConfigBuilder<SearchItem> adapterConfigBuilder) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{adapterConfigBuilder}, this, changeQuickRedirect, false, 66173);
            if (result.isSupported) {
                return;
            }
            // Registers the plain delegate for one layout id, with its hooks from the item binder,
            // then adds the user item binder as a second row type.
            adapterConfigBuilder.addDelegate(2131493908, getItemBinder(SearchResultFragment.this));
            adapterConfigBuilder.add(new UserSearchItemBinder());
        }
    }

    @Metadata
    final class ItemBinder extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ItemBinder() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PlainItemDelegate<SearchItem>) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(PlainItemDelegate<SearchItem> plainItemDelegate) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{plainItemDelegate}, this, changeQuickRedirect, false, 66172);
            if (result.isSupported) {
                return;
            }
            // Only the id is supplied: the null argument with mask 2 lets the action parameter
            // take its Kotlin default.
            BaseHolderFactory.setDetachAction$default(plainItemDelegate, 2131297002, null, 2, null);
            BaseHolderFactory.setAttachAction$default(plainItemDelegate, 2131297914, null, 2, null);
            plainItemDelegate.setCreateAction(2131297030, new ClickBinder());
        }
    }

    @Metadata
    final class ClickBinder extends Lambda implements Function2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ClickBinder() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((View) obj, (ItemHolder<SearchItem>) obj2);
            return Unit.INSTANCE;
        }

        public final void invoke(View view, ItemHolder<SearchItem> itemHolder) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, itemHolder}, this, changeQuickRedirect, false, 66171);
            if (result.isSupported) {
                return;
            }
            // Tapping the item loads the next page.
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 66170);
                    if (result.isSupported) {
                        return;
                    }
                    // The loader field is read at click time, so the click reaches whichever
                    // loader is current, and nothing happens while the field is null.
                    FluentList<SearchItem, SicilySearchApiClient.SearchStreamResponse, SearchParams> fluentList = SearchResultFragment.this.dataLoader;
                    if (fluentList != null) {
                        fluentList.setLoadState(LoadScope.APPEND);
                    }
                }
            });
        }
    }

    /**
     * Set in initStatusView; the loader subscriber reads it through getStatusView, so it has to be
     * set before observeLoaderState runs.
     */
    public MultipleStatusView statusView;

    /**
     * Null until setupList assigns it; each reader here checks for null before use.
     */
    public FluentList<SearchItem, SicilySearchApiClient.SearchStreamResponse, SearchParams> dataLoader;
    /**
     * Stays empty when there are no arguments or the key is absent, because getString then returns
     * the "" default.
     */
    public String searchText = "";

    @Override
    public void onCreate(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 66177);
        if (result.isSupported) {
            return;
        }
        super.onCreate(bundle);
        Bundle mArguments = getArguments();
        if (mArguments != null) {
            String string = mArguments.getString("searchText", "");
            if (string != null) {
                this.searchText = string;
            }
        }
    }

    /**
     * Returns a new ItemBinder on each call; AdapterConfigurer reaches it through the static
     * getItemBinder.
     */
    private final Function1<PlainItemDelegate<SearchItem>, Unit> createItemBinder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66183);
        if (result.isSupported) {
            return (Function1) result.result;
        }
        return new ItemBinder();
    }

    /**
     * Builds the empty-state view: a centred message from a string resource in the empty_text
     * colour at 20sp (unit 1 is TypedValue.COMPLEX_UNIT_SP).
     */
    private final TextView createEmptyView(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 66185);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        // Mask 6 sets bits 1 and 2, so the attrs and style arguments take their Kotlin defaults,
        // and the passed null and 0 are ignored.
        SimpleTextView simpleTextView = new SimpleTextView(context, null, 0, 6, null);
        simpleTextView.setText(2131757608);
        simpleTextView.setTextColor(DisplayUtils.getColor2(R.color.empty_text));
        simpleTextView.setTextSize(1, 20.0f);
        simpleTextView.setGravity(Gravity.CENTER);
        return simpleTextView;
    }

    /**
     * Finds the status view in the inflated layout, gives it the empty view and the retry labels,
     * and starts it in loading so something shows before the loader reports.
     */
    private final void initStatusView(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 66182);
        if (result.isSupported) {
            return;
        }
        this.statusView = (MultipleStatusView) view.findViewById(2131298401);
        // Retry asks for a load with LoadScope.ANY, while a row click asks for LoadScope.APPEND.
        this.statusView.setBuilder(MultipleStatusView.StatusConfig.create(getContext()).setEmptyView(createEmptyView(view.getContext())).setRetryAction(R.string.network_unavailable_title, R.string.network_unavailable_message, R.string.common_retry, new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 66174);
                if (result.isSupported) {
                    return;
                }
                FluentList<SearchItem, SicilySearchApiClient.SearchStreamResponse, SearchParams> fluentList = SearchResultFragment.this.dataLoader;
                if (fluentList != null) {
                    fluentList.setLoadState(LoadScope.ANY);
                }
            }
        }));
        // This loading state stays until the subscriber in observeLoaderState gets its first
        // initial-load status.
        this.statusView.showLoading();
    }

    /**
     * Does nothing while dataLoader is null, so onViewCreated has to call it after setupList.
     */
    private final void observeLoaderState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66191);
        if (result.isSupported) {
            return;
        }
        FluentList<SearchItem, SicilySearchApiClient.SearchStreamResponse, SearchParams> fluentList = this.dataLoader;
        if (fluentList != null) {
            // Mirrors the initial-load state on the status view; hides it once content is shown.
            fluentList.addDisposable(fluentList.observeInitialLoad().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StatusType>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void accept(StatusType statusType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{statusType}, this, patchRedirect, false, 66175);
                    if (result.isSupported) {
                        return;
                    }
                    // observeOn delivers each status on the main thread, which the view calls
                    // need. Loading, error and empty each map to one status-view call, and any
                    // other StatusType falls to the else branch, which hides the view. The
                    // subscription goes to the loader through addDisposable and is not kept in a
                    // field here.
                    if (statusType instanceof LoadingStatus) {
                        SearchResultFragment.getStatusView(SearchResultFragment.this).showLoading();
                    } else if (statusType instanceof ErrorStatus) {
                        SearchResultFragment.getStatusView(SearchResultFragment.this).showError();
                    } else if (statusType instanceof EmptyStatus) {
                        SearchResultFragment.getStatusView(SearchResultFragment.this).showEmpty();
                    } else {
                        ViewUtilsKt.setGone(SearchResultFragment.getStatusView(SearchResultFragment.this));
                    }
                }
            }));
        }
    }

    /**
     * Reads the recycler list through the view cache, so it has to run after onCreateView has
     * returned a view; otherwise findCachedView returns null.
     */
    private final void setupList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66189);
        if (result.isSupported) {
            return;
        }
        ((RecyclerView) findCachedView(R.id.recycler_list)).setLayoutManager(new WrapLinearLayoutManager(getContext()));
        ((RecyclerView) findCachedView(R.id.recycler_list)).setItemAnimator(null);
        // Loader chain: a paged SearchDataSource for searchText on the user tab, rows from
        // AdapterConfigurer, item comparison by SearchItemCallback, and 10 items per page.
        FluentFactory.Companion companion = FluentFactory.Companion;
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_list);
        String str = this.searchText;
        SearchTabType.UserTab userTab = SearchTabType.UserTab.instance;
        // Overwrites any previous loader. The new loader is tied to this fragment's view lifecycle.
        this.dataLoader = companion.createPaged(recyclerView, new SearchDataSource(str, userTab)).lifecycleOwner(getViewLifecycleOwner()).configure(new AdapterConfigurer()).adapterFactory(new SearchDataSource.SearchItemCallback()).setPageSize(10).build();
    }

    /**
     * Static accessor that the subscriber uses; it returns the field as it is, which is null
     * before initStatusView.
     */
    public static final MultipleStatusView getStatusView(SearchResultFragment searchResultFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{searchResultFragment}, null, patchRedirect, true, 66186);
        if (result.isSupported) {
            return (MultipleStatusView) result.result;
        }
        return searchResultFragment.statusView;
    }

    /**
     * Static bridge that lets AdapterConfigurer reach the private createItemBinder.
     */
    public static final Function1 getItemBinder(SearchResultFragment searchResultFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{searchResultFragment}, null, patchRedirect, true, 66179);
        if (result.isSupported) {
            return (Function1) result.result;
        }
        return searchResultFragment.createItemBinder();
    }

    /**
     * Debug text. With no activity the result reads, for example,
     * "fragment(...SearchResultFragment), activity(null), toString(...)", because the activity
     * name falls back to the literal "null".
     */
    public static String describeFragment(SearchResultFragment searchResultFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{searchResultFragment}, null, patchRedirect, true, 66178);
        if (result.isSupported) {
            return (String) result.result;
        }
        String defaultString = searchResultFragment.defaultString();
        FragmentActivity activity = searchResultFragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + searchResultFragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultString + ")";
    }

    /**
     * Returns the superclass toString; describeFragment calls this and not toString, so the
     * description does not call itself again.
     */
    public String defaultString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66188);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 66181);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with attachToRoot false; the fragment framework attaches the returned view
        // itself.
        return layoutInflater.inflate(2131493915, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bundle}, this, patchRedirect, false, 66180);
        if (result.isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Order matters: the status view comes before the loader, and the loader before the
        // observer, which skips a null loader.
        initStatusView(view);
        setupList();
        observeLoaderState();
    }

    @Override
    public void onDestroyView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66190);
        if (result.isSupported) {
            return;
        }
        super.onDestroyView();
        // Emptied so that after the view is recreated, lookups return the new views and not the
        // destroyed ones.
        clearViewCache();
    }

    @Override
    public View findCachedView(int i2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i2)}, this, patchRedirect, false, 66184);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View mView = getView();
            if (mView == null) {
                return null;
            }
            view = mView.findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66176);
        if (result.isSupported) {
            return;
        }
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66187);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Delegates to describeFragment, which uses defaultString to avoid calling this method
        // again.
        return describeFragment(this);
    }
}

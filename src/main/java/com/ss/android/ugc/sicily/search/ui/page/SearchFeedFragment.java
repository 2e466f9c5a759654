/*
 * Shows search results for one keyword through a feed UI taken from the feed-out service. onCreate
 * reads the first keyword from the arguments and writes it to the page view model. It then watches
 * the parent fragment's selection query. getPages builds the header, footer and feed holders
 * around a new SearchFeedLoader, whose callback sends each loaded response to dispatchResult.
 * dispatchResult posts the suggestion words and the corrected query back into the view model. The
 * query observer uses the loader and action listener that getPages stores, so a new query is
 * applied through them only after getPages has run.
 */
package com.ss.android.ugc.sicily.search.ui.page;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.core.feed.FeedOutServiceImpl;
import com.ss.android.ugc.core.feedapi.FeedActionListener;
import com.ss.android.ugc.core.feedapi.FeedUiBase;
import com.ss.android.ugc.core.feedapi.IFeedOutService;
import com.ss.android.ugc.core.feedapi.data.FeedRequest;
import com.ss.android.ugc.sicily.base.BaseFragment;
import com.ss.android.ugc.sicily.common.ui.base.TabFragmentPagerAdapter;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.gateway.sicily.GuideSearchWord;
import com.ss.android.ugc.sicily.gateway.sicily.QueryCorrectInfo;
import com.ss.android.ugc.sicily.gateway.sicily.SicilySearchApiClient;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.holder.SearchFooterHolder;
import com.ss.android.ugc.sicily.search.holder.SearchHeaderHolder;
import com.ss.android.ugc.sicily.search.data.SearchFeedLoader;
import com.ss.android.ugc.sicily.search.data.SearchModel;
import com.ss.android.ugc.sicily.search.viewmodel.SearchPageViewModel;
import com.ss.android.ugc.sicily.search.viewmodel.SearchSelectionViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchFeedFragment extends BaseFragment implements TabFragmentPagerAdapter.RetainableFragment {

    /**
     * Resolved on first use rather than at construction, because ViewModelProviders needs an
     * attached fragment. NONE skips locking around the first call.
     */
    public final Lazy<SearchPageViewModel> viewModelLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new Function0<SearchPageViewModel>() {

                @Override
                public final SearchPageViewModel invoke() {
                    return ViewModelProviders.of(SearchFeedFragment.this).get(SearchPageViewModel.class);
                }
            }
    );

    /**
     * Current keyword; it starts empty, so an empty argument leaves it empty.
     */
    public String searchText = "";

    /**
     * Maps view ids to found views. It is created lazily by findCachedView and emptied in
     * onDestroyView.
     */
    public HashMap<Integer, View> viewCache;

    private SearchPageViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    /**
     * Created in getPages and also stored as the view model's pageListener; the query observer
     * changes its keyword.
     */
    public SearchFeedLoader feedLoader;

    /**
     * The observer is bound to this fragment's lifecycle. Without a parent fragment no observer is
     * registered, and later query changes never reach this page.
     */
    private void observeSearchText() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            ViewModelProviders.of(parentFragment).get(SearchSelectionViewModel.class).query.observe(this, new Observer<String>() {
                @Override
                public void onChanged(@Nullable String s) {
                    handleQuery(s);
                }

                private void handleQuery(String s) {
                    // Only a new, non-empty query is applied. With searchText "cat", a query of
                    // "cat" or "" is ignored, while "dog" becomes both the field and the loader's
                    // keyword.
                    if (!searchText.equals(s)) {
                        if (s.length() > 0) {
                            searchText = s;
                            feedLoader.setSearchKeyword(s);
                            // getPages puts the feed's action listener into the view model, so it
                            // is null before then; hence the check.
                            FeedActionListener eventTracker = getViewModel().eventTracker;
                            if (eventTracker != null) {
                                eventTracker.onError("search");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * A full-size view (-1 is MATCH_PARENT) with centered no-data text; getPages gives it to the
     * feed request as the header view.
     */
    private View createEmptyView() {
        SimpleTextView textView = new SimpleTextView(requireContext(), null, 0, 6, null);
        textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        textView.setGravity(Gravity.CENTER);
        textView.setText(DisplayUtils.getString(R.string.search_no_data));
        textView.setTextColor(DisplayUtils.getColor2(R.color.text_default));
        textView.setTextSize(20.0F);
        return textView;
    }

    @Override
    public List<ViewItem> getPages() {
        // Holder order is header, footer, then the feed UI added below.
        ArrayList<ViewItem> holders = new ArrayList<>();
        holders.add(new SearchHeaderHolder());
        holders.add(new SearchFooterHolder());
        // The keyword is captured at this moment; later changes go through
        // feedLoader.setSearchKeyword instead.
        final String keyword = searchText;
        // Loader callback: each response arrives here with its load type and is passed on to
        // dispatchResult.
        final Function2<LoadType, SicilySearchApiClient.SearchStreamResponse, Unit> dispatcher = new Function2<LoadType, SicilySearchApiClient.SearchStreamResponse, Unit>() {
            @Override
            public Unit invoke(LoadType type, SicilySearchApiClient.SearchStreamResponse response) {
                dispatchResult(type, response);
                return Unit.INSTANCE;
            }
        };
        this.feedLoader = new SearchFeedLoader(keyword, false, dispatcher);
        IFeedOutService iFeedOutService = FeedOutServiceImpl.createIFeedOutServicebyMonsterPlugin(false);
        // The page name gets the current time in milliseconds appended, so each call to getPages
        // uses a different name.
        String offset = "search_recommend" + System.currentTimeMillis();
        FeedUiBase feedUiBase = iFeedOutService.provideFeedUi(
                new FeedRequest.Builder<SicilySearchApiClient.SearchStreamResponse, SearchModel>()
                        .pageName(offset)
                        .pageId("")
                        .pageSize(R.id.search_event)
                        .fetcher(feedLoader)
                        .loadFirst(true)
                        .preloadEnabled(true)
                        .extraParam("enter_from", "search_result")
                        .logPbProvider(LogPbExtractor.INSTANCE)
                        .headerView(createEmptyView())
                        .build());
        holders.add(feedUiBase);
        // Publishes this feed's action listener and loader through the view model. A later call to
        // getPages replaces both with the new instances.
        getViewModel().eventTracker = feedUiBase.getActionListener();
        getViewModel().pageListener = feedLoader;

        return holders;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyword comes from the "searchText" argument, empty by default. It is set on both
        // the field and the view model before observing starts.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String text = bundle.getString("searchText", "");
            if (text != null) {
                this.searchText = text;
                getViewModel().setKeyword(text);
            }
        }
        // Registered after the argument keyword is stored, so a query equal to that keyword is
        // ignored.
        observeSearchText();
    }

    /**
     * Does nothing unless the fragment is added, so a response that arrives after removal leaves
     * the view model alone. Only INIT and REFRESH loads update suggestions and the corrected
     * keyword; any other load type leaves them unchanged.
     */
    private void dispatchResult(LoadType loadType,
                                SicilySearchApiClient.SearchStreamResponse response) {
        if (isAdded()) {
            if (loadType == LoadType.INIT || loadType == LoadType.REFRESH) {
                // Suggestions are the words of guideSearchWords in the same order, or an empty
                // list when the field is null. For example, two entries give a list of their two
                // words.
                List<GuideSearchWord> wordList = response.guideSearchWords;
                List<String> words;
                if (wordList != null) {
                    words = new ArrayList<>(wordList.size());
                    for (GuideSearchWord word : wordList) {
                        words.add(word.getWord());
                    }
                } else {
                    words = CollectionsKt.emptyList();
                }
                // postValue delivers on the main thread, so this works whatever thread the loader
                // calls back on.
                getViewModel().suggestions.postValue(words);

                QueryCorrectInfo queryCorrectInfo = response.queryCorrectInfo;
                // When there is no correction info, or no corrected query, an empty string is
                // posted, so observers never receive null.
                String correctedQuery = queryCorrectInfo != null ? queryCorrectInfo.getCorrectedQuery() : null;
                getViewModel().keywordLiveData.postValue(correctedQuery != null ? correctedQuery : "");
            }
        }
    }

    /** Looks up a view of this fragment's layout and caches it until the view is destroyed. */
    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // Miss: the view is looked up in the root view. When the fragment has no view yet, null is
        // returned and nothing is cached.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result from findViewById is stored too, but it reads back as a miss and is
            // looked up again next time.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_blank_content;
    }

    @Override
    public void clearViewCache() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Gives describe access to the inherited toString, which this class overrides.
     */
    public String superToString() {
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Clearing them makes lookups against
        // the next view start fresh.
        clearViewCache();
    }

    /**
     * Puts together the class name, the host activity's class name ("null" when detached) and the
     * inherited toString.
     */
    public static String describe(SearchFeedFragment fragment) {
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

package com.ss.android.ugc.aweme.im.sdk.relations.c;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.relations.IndexView;
import com.ss.android.ugc.aweme.im.sdk.relations.IndexViewNew;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationActionFactory;
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.HashMap;
import java.util.List;

/**
 * Base of the member list screens: a title bar, a search box over the list, a status view and the
 * list itself. The list's data lives in the presenter (a MemberListPresenter view model) that the
 * subclass creates; the rows come from the adapter that RelationActionFactory picks for
 * memberListType. Subclasses read their arguments in readArguments and supply the title, the
 * confirm action and the presenter.
 */
public abstract class BaseMemberListFragment<VM extends MemberListPresenter<?>> extends Fragment implements ViewModelFactoryProvider {
    /** What the list shows; also picks the adapter. */
    public int memberListType;
    public VM presenter;
    public LoadMoreAdapter<IMContact> adapter;
    /** Row shown after the list when set, e.g. a footer of the group member list. */
    public View footerView;
    public final RelationActionFactory relationActionFactory = new RelationActionFactory();
    public final ViewModelFactory viewModelFactory = new ViewModelFactory();
    private HashMap<Integer, View> baseViewCache;

    /** Creates (or fetches) the view model that backs the list. */
    public abstract MemberListPresenter<?> createPresenter(LifecycleOwner lifecycleOwner);

    @Override
    public ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    @SuppressWarnings("unchecked")
    public VM getPresenter() {
        if (presenter == null) {
            presenter = (VM) createPresenter(this);
        }
        return presenter;
    }

    public LoadMoreAdapter<IMContact> getAdapter() {
        if (adapter == null) {
            adapter = relationActionFactory.createRelationAction(this, this, memberListType, getArguments());
        }
        return adapter;
    }

    /** Reads the fragment arguments; runs in onCreate, before the presenter exists. */
    public void readArguments() {
    }

    public int getLayoutId() {
        return R.layout.im_fragment_member_list;
    }

    public String getTitle() {
        return "";
    }

    /** Line shown over the list, e.g. what the picked members are for; empty shows none. */
    public String getHint() {
        return "";
    }

    /** Left icon of the title bar; 0 keeps the layout's own icon. */
    public int getLeftIconRes(boolean hasTitle) {
        return 0;
    }

    public boolean hasTitleBar() {
        return true;
    }

    public boolean isSearchEnabled() {
        return true;
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public boolean isMultiSelectEnabled() {
        return false;
    }

    public boolean isInviteMode() {
        return false;
    }

    /** True once the screen handed its selection on; subclasses that submit say so. */
    public boolean hasSubmitted() {
        return false;
    }

    public boolean canSelectMembers() {
        return true;
    }

    /** A search is shown while the search box holds text (clearing it keeps the last keyword). */
    public boolean isSearchMode() {
        return getPresenter().currentSearchMode == 1 && getPresenter().isSearch();
    }

    public boolean hasDivider() {
        return false;
    }

    public boolean hasEmptyIconRightArrow() {
        return true;
    }

    public boolean useSheetLayout() {
        return false;
    }

    /** What the status view shows for an empty list; null keeps its default. */
    public View createEmptyView() {
        return null;
    }

    /** Background of the screen; 0 keeps the layout's. */
    public int getBackgroundRes(boolean hasTitle) {
        return 0;
    }

    /** Whether the list shows the load-more footer. */
    public boolean isLoadMoreEnabled() {
        return false;
    }

    public ImTextTitleBar getTitleBar() {
        return (ImTextTitleBar) findCachedView(R.id.im_title_bar);
    }

    public SearchHeadListView getSearchHeadView() {
        return (SearchHeadListView) findCachedView(R.id.member_search_head);
    }

    public DmtStatusView getStatusView() {
        return (DmtStatusView) findCachedView(R.id.dmt_status_view);
    }

    public RecyclerView getRecyclerView() {
        return (RecyclerView) findCachedView(R.id.member_list_recycler);
    }

    public IndexViewNew getIndexViewNew() {
        return (IndexViewNew) findCachedView(R.id.member_index_view);
    }

    public IndexView getIndexView() {
        return (IndexView) findCachedView(R.id.im_member_index_view_old);
    }

    public TextView getHintText() {
        return (TextView) findCachedView(R.id.member_list_hint);
    }

    /** Where overlays (e.g. the search results) are laid over the screen. */
    public ViewGroup getDecorView() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View decorView = activity.getWindow().getDecorView();
        return decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
    }

    public View findCachedView(int id) {
        if (baseViewCache == null) {
            baseViewCache = new HashMap<>();
        }
        View view = baseViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            baseViewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (baseViewCache != null) {
            baseViewCache.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int backgroundRes = getBackgroundRes(hasTitleBar());
        if (backgroundRes != 0) {
            view.setBackgroundResource(backgroundRes);
        }
        getPresenter();
        initSelectMode();
        initViews();
        loadContent();
    }

    /** Sets the presenter's select mode: several members when the screen allows it. */
    public void initSelectMode() {
        if (isMultiSelectEnabled()) {
            getPresenter().setCurrentSelectMode(3);
        }
    }

    /** Builds the title bar, the search box, the list and its headers. */
    public void initViews() {
        ImTextTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setVisibility(hasTitleBar() ? View.VISIBLE : View.GONE);
            titleBar.setOnTitlebarClickListener(new ImTextTitleBar.OnTitlebarClickListener() {
                @Override
                public void onLeftClick() {
                    onBack();
                }

                @Override
                public void onRightClick() {
                    onConfirm();
                }
            });
        }
        SearchHeadListView searchHeadView = getSearchHeadView();
        if (searchHeadView != null) {
            searchHeadView.setListViewModel(getPresenter());
            searchHeadView.setVisibility(isSearchEnabled() ? View.VISIBLE : View.GONE);
        }
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            DmtStatusView.Builder builder = DmtStatusView.Builder.createDefaultBuilder(getContext());
            View emptyView = createEmptyView();
            if (emptyView != null) {
                builder.setEmptyView(emptyView);
            }
            statusView.setBuilder(builder);
            statusView.setVisibility(View.VISIBLE);
            statusView.showLoading();
        }
        TextView hintText = getHintText();
        if (hintText != null) {
            String hint = getHint();
            hintText.setText(hint);
            hintText.setVisibility(hint == null || hint.isEmpty() ? View.GONE : View.VISIBLE);
        }
        initList();
        initHeaderViews();
        updateTitleBar();
    }

    /** Puts the adapter on the recycler view. */
    public void initList() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(getAdapter());
        }
        getAdapter().setShowFooter(isLoadMoreEnabled());
    }

    /** Adds rows above the list; see addHeaderView. */
    public void initHeaderViews() {
    }

    /** Adds a row above the list, shown with the adapter's footer slot when there is no list yet. */
    public void addHeaderView(View view) {
        ViewGroup parent = getRecyclerView() != null ? (ViewGroup) getRecyclerView().getParent() : null;
        if (parent != null) {
            parent.addView(view, parent.indexOfChild(getRecyclerView()));
        }
    }

    /** Watches the presenter's lists and loads the first page. */
    public void loadContent() {
        LifecycleOwner owner = getViewLifecycleOwner();
        getPresenter().mMemberList.observe(owner, new Observer<List<IMContact>>() {
            @Override
            public void onChanged(List<IMContact> list) {
                if (!isSearchMode()) {
                    onDataLoaded(list);
                }
            }
        });
        getPresenter().mSearchList.observe(owner, new Observer<List<IMContact>>() {
            @Override
            public void onChanged(List<IMContact> list) {
                if (isSearchMode()) {
                    onDataLoaded(list);
                }
            }
        });
        getPresenter().mSelectedMember.observe(owner, new Observer<List<IMContact>>() {
            @Override
            public void onChanged(List<IMContact> list) {
                onSelectedMembersChanged(list);
                updateTitleBar();
            }
        });
        getPresenter().refresh();
    }

    /** A page of members (or search results) arrived. */
    public void onDataLoaded(List list) {
        ImTextTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(getTitle());
        }
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            if (list == null || list.isEmpty()) {
                statusView.setVisibility(View.VISIBLE);
                statusView.showEmpty();
            } else {
                statusView.setVisibility(View.GONE);
            }
        }
        if (footerView != null) {
            getAdapter().setFooterView(footerView);
        }
        getAdapter().submitList(list);
        updateTitleBar();
    }

    public void onSelectedMembersChanged(List list) {
    }

    /** Title, left icon, and in multi-select the confirm text with the count picked. */
    public void updateTitleBar() {
        ImTextTitleBar titleBar = getTitleBar();
        if (titleBar == null) {
            return;
        }
        titleBar.setTitle(getTitle());
        int leftIcon = getLeftIconRes(hasTitleBar());
        if (leftIcon != 0) {
            titleBar.setLeftIcon(leftIcon);
        }
        View rightView = titleBar.getRightView();
        if (rightView != null) {
            rightView.setVisibility(canSelectMembers() && getPresenter().isMultiSelect() ? View.VISIBLE : View.GONE);
            rightView.setEnabled(getPresenter().getSelectedMemberCount() > 0);
        }
    }

    public void showLoading() {
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
            statusView.showLoading();
        }
    }

    public void hideLoading() {
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
    }

    /** A refresh started: the loading status shows until stopRefresh. */
    public void startRefresh() {
        showLoading();
    }

    public void stopRefresh() {
        hideLoading();
    }

    /** Back to the idle list: no loading, empty or error status shown. */
    public void resetState() {
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            statusView.reset();
        }
    }

    public void onStatusRetry() {
        getPresenter().refresh();
    }

    /** Title bar's right button. */
    public void onConfirm() {
    }

    /** Title bar's left button: leaves the screen. */
    public void onBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** Whether the back key stays with this screen (by default while a search is shown). */
    public boolean shouldHandleBack() {
        return isSearchMode();
    }

    /** The host's back key; true when the screen handled it. */
    public boolean onBackPressed() {
        if (!shouldHandleBack()) {
            return false;
        }
        if (isSearchMode()) {
            SearchHeadListView searchHeadView = getSearchHeadView();
            if (searchHeadView != null) {
                searchHeadView.clearSearchText();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}

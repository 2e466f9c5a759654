package com.ss.android.ugc.aweme.notification.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.common.c.ListView;
import com.ss.android.ugc.aweme.common.loadmore.LoadMoreAdapter;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;
import com.ss.android.ugc.aweme.notification.general.GeneralNoticePresenter;
import com.ss.android.ugc.aweme.notification.general.viewmodel.NoticeTabViewModel;
import com.ss.android.ugc.aweme.notification.notice.NoticeListModel;
import com.ss.android.ugc.aweme.notification.notice.adapter.NoticeAdapter;
import com.ss.android.ugc.aweme.notification.presenter.NoticeResponsePresenter;
import com.ss.android.ugc.aweme.notification.view.NoticeCallback;
import com.ss.android.ugc.aweme.notification.view.NotificationRecyclerView;
import com.ss.android.ugc.sicily.R;

import java.util.List;

/**
 * The list of one general notice group (a "from_where" type above 1000) in
 * NotificationDetailActivity. NoticeListModel pages the group, NoticeAdapter shows it and
 * GeneralNoticePresenter binds the rows, the title, the tabs and the notice settings entry.
 */
public class NotificationListFragment extends Fragment implements ListView<BaseNotice>, NoticeCallback, LoadMoreAdapter.LoadMoreListener {
    /** The notice group, from the launching intent's "from_where". */
    public int noticeGroup;
    public NoticeAdapter adapter;
    public GeneralNoticePresenter generalPresenter;
    public NoticeResponsePresenter listPresenter;
    public NoticeListModel listModel;
    public DmtStatusView statusView;
    /** How many of the model's notices the adapter has been given; it drops those it can't show. */
    public int givenCount;
    /** True from a load-more request until its page or error arrives. */
    public boolean loadingMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        Intent intent = activity.getIntent();
        noticeGroup = intent.getIntExtra("from_where", -1);
        int unreadCount = intent.getIntExtra("unRead_message_count", 0);
        String enterFrom = intent.getStringExtra("enter_from");
        DmtTextView titleView = view.findViewById(R.id.notice_list_title);
        String noticeName = intent.getStringExtra("notice_name");
        if (!TextUtils.isEmpty(noticeName)) {
            titleView.setText(noticeName);
        }
        statusView = view.findViewById(R.id.notice_list_status_view);
        statusView.setBuilder(DmtStatusView.Builder.createDefault(activity));
        NotificationRecyclerView recyclerView = view.findViewById(R.id.notice_list);
        adapter = new NoticeAdapter(noticeGroup, activity, unreadCount, enterFrom);
        adapter.setLoadMoreListener(this);
        // The presenter sets the layout manager and becomes the adapter's row binder.
        generalPresenter = new GeneralNoticePresenter(titleView, view.findViewById(R.id.notice_list_settings_entry),
                (DmtTextView) view.findViewById(R.id.notice_list_settings_button), activity, adapter, recyclerView,
                (LinearLayout) view.findViewById(R.id.notice_list_tab_container), view.findViewById(R.id.notice_list_tab_divider), noticeGroup);
        generalPresenter.noticeName = noticeName;
        recyclerView.setAdapter(adapter);
        listPresenter = new NoticeResponsePresenter();
        listModel = new NoticeListModel(listPresenter);
        listPresenter.setModel(listModel);
        listPresenter.setView(this);
        // The first page marks the group read.
        listPresenter.load(1, noticeGroup, null, true, noticeGroup);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the notices last tapped, as they may have changed on the page they opened.
        // The presenter skips the first call.
        if (generalPresenter != null) {
            generalPresenter.loadNotices(NoticeTabViewModel.Companion.getInstance(requireActivity()).getLiveData().getValue());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listPresenter != null) {
            listPresenter.detach();
        }
        if (generalPresenter != null) {
            generalPresenter.release();
        }
    }

    @Override
    public void onLoadMore() {
        // The footer asks on every bind, so a page already on its way is not asked for again.
        if (listModel != null && !loadingMore && listModel.hasMore()) {
            listPresenter.load(4, noticeGroup, null);
        }
    }

    @Override
    public void onNoticeResponse(NoticeResponse noticeResponse) {
        generalPresenter.bindResponse(noticeResponse);
    }

    @Override
    public void onFailure(int code, String message) {
        if (!TextUtils.isEmpty(message) && getContext() != null) {
            DmtToast.makeText(getContext(), message).show();
        }
    }

    @Override
    public void showRefreshing() {
        statusView.showLoading();
    }

    @Override
    public void showRefreshData(List<BaseNotice> items, boolean hasMore) {
        statusView.reset();
        givenCount = items != null ? items.size() : 0;
        adapter.setNotices(items);
        showFooter(hasMore);
    }

    @Override
    public void showRefreshError(Exception e) {
        statusView.showError();
    }

    @Override
    public void showEmpty() {
        givenCount = 0;
        adapter.setNotices(java.util.Collections.<BaseNotice>emptyList());
        statusView.showEmpty();
    }

    @Override
    public void showLoadingMore() {
        loadingMore = true;
        adapter.showWaiting();
    }

    /**
     * The model keeps every page in one list, so only the new tail goes to the adapter.
     */
    @Override
    public void showLoadMoreData(List<BaseNotice> items, boolean hasMore) {
        loadingMore = false;
        if (items != null && items.size() > givenCount) {
            adapter.appendNotices(items.subList(givenCount, items.size()));
            givenCount = items.size();
        }
        showFooter(hasMore);
    }

    @Override
    public void showLoadMoreError(Exception e) {
        loadingMore = false;
        adapter.showLoadError();
    }

    @Override
    public void showLoadingFooter() {
        adapter.showWaiting();
    }

    @Override
    public void showPageData(List<BaseNotice> items, boolean hasMore) {
        showRefreshData(items, hasMore);
    }

    @Override
    public void showPageError(Exception e) {
        adapter.showLoadError();
    }

    /**
     * While more pages remain the footer waits, and its bind asks for the next page; on the last
     * page it shows the adapter's no-more text.
     */
    private void showFooter(boolean hasMore) {
        if (hasMore) {
            adapter.showWaiting();
        } else {
            adapter.showLoading();
        }
    }
}

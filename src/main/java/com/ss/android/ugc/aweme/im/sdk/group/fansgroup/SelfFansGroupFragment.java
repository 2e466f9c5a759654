package com.ss.android.ugc.aweme.im.sdk.group.fansgroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.fragment.BaseFragment;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.common.loadmore.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.adapter.FansGroupAdapter;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.adapter.FansGroupItemTouchCallback;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansGroup;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewmodel.SelfFansGroupViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The owner's list of fans groups, shown by SelfFansGroupActivity once the owner has groups. The
 * rows come from the activity-scoped SelfFansGroupViewModel; the groups shown on the profile can
 * be dragged into another order, and a row's button shows or hides its group. The title bar's
 * right button saves the changes, its back button drops them.
 */
public final class SelfFansGroupFragment extends BaseFragment {
    public static final Companion Companion = new Companion();

    /** Set once the banner row has been reported, so it is reported once per fragment. */
    public boolean hasShownPrompt;
    public SelfFansGroupViewModel viewModel;
    public FansGroupAdapter adapter;

    public static final class Companion {
        public final SelfFansGroupFragment newInstance() {
            return new SelfFansGroupFragment();
        }
    }

    public final SelfFansGroupViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.viewModel = ViewModelProviders.of(activity).get(SelfFansGroupViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.im_fragment_self_fans_group_list, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.im_fans_group_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new FansGroupAdapter(recyclerView, this);
        this.adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfFansGroupFragment.this.viewModel.onIconClick(v);
            }
        });
        this.adapter.setLoadMoreListener(new LoadMoreAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                SelfFansGroupFragment.this.viewModel.fetchMore();
            }
        });
        recyclerView.setAdapter(this.adapter);
        new ItemTouchHelper(new FansGroupItemTouchCallback(this.adapter, this)).attachToRecyclerView(recyclerView);
        this.viewModel.setViewCallback(this.adapter);
        this.viewModel.itemsLiveData.observe(getViewLifecycleOwner(), new Observer<List<FansGroup>>() {
            @Override
            public void onChanged(List<FansGroup> items) {
                if (items != null) {
                    SelfFansGroupFragment.this.adapter.setItems(items);
                }
            }
        });
        this.viewModel.promptState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasMore) {
                if (Boolean.TRUE.equals(hasMore)) {
                    SelfFansGroupFragment.this.adapter.showWaiting();
                } else {
                    SelfFansGroupFragment.this.adapter.removeFooter();
                }
            }
        });
        this.viewModel.fetchingMoreState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean fetching) {
                if (Boolean.TRUE.equals(fetching)) {
                    SelfFansGroupFragment.this.adapter.showLoading();
                }
            }
        });
        this.viewModel.saveSuccessState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean saved) {
                FragmentActivity activity = getActivity();
                if (Boolean.TRUE.equals(saved) && activity != null) {
                    activity.finish();
                }
            }
        });
        // Like the intro fragment, the list builds its rows from the fetched data only on first
        // creation; on recreation the view model's LiveData gives them back.
        if (bundle == null) {
            this.viewModel.onFetchResult(0);
        }
    }

    @Override
    public void onDestroyView() {
        this.viewModel.setViewCallback(null);
        super.onDestroyView();
    }

    /** Back in the title bar: unsaved changes are dropped first; without any, the screen closes. */
    public final void handleBackClick() {
        if (Boolean.TRUE.equals(this.viewModel.changedState.getValue())) {
            this.viewModel.revertChanges();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** The title bar's right button saves the groups shown and their order. */
    public final void handleRightClick() {
        this.viewModel.submitSelected();
    }

    /** Reports that the banner row came into view. */
    public final void reportEvent(String bannerId) {
        Map<String, String> params = new HashMap<>();
        params.put("banner_id", bannerId);
        params.put("enter_from", this.viewModel.groupTag);
        EventReporter.report("fans_group_banner_show", params);
    }
}

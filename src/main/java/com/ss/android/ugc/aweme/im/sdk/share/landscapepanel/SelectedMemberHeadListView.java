package com.ss.android.ugc.aweme.im.sdk.share.landscapepanel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sdk.relations.adapter.SearchHeadAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The row of the picked contacts' heads above the share panel's list. A tap on a head takes that
 * contact out of the list view model's selection. The view's context must be a LifecycleOwner.
 */
public class SelectedMemberHeadListView extends RecyclerView {
    private final SearchHeadAdapter headAdapter;
    public MemberListPresenter<?> listViewModel;

    public SelectedMemberHeadListView(Context context) {
        this(context, null);
    }

    public SelectedMemberHeadListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SelectedMemberHeadListView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        headAdapter = new SearchHeadAdapter((LifecycleOwner) context, new Function1<IMContact, Unit>() {
            @Override
            public Unit invoke(IMContact contact) {
                if (listViewModel != null) {
                    listViewModel.setSelectedMember(contact);
                }
                return Unit.INSTANCE;
            }
        });
        setAdapter(headAdapter);
    }

    public void setListViewModel(MemberListPresenter<?> viewModel) {
        this.listViewModel = viewModel;
    }

    /** Shows the given heads, from the first; null shows none. */
    public void setSelectedMembers(List<? extends IMContact> members) {
        headAdapter.setData(members, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                scrollToPosition(0);
                return Unit.INSTANCE;
            }
        });
    }
}

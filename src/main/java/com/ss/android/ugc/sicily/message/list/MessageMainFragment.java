package com.ss.android.ugc.sicily.message.list;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.core.im_api.IMServiceProxy;
import com.ss.android.ugc.sicily.base.BaseFragment;
import com.ss.android.ugc.sicily.base.ItemFactoryKt;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.entry.HeaderSpacer;
import com.ss.android.ugc.sicily.message.notice.NoticeDetailFragment;
import com.ss.android.ugc.sicily.message.notice.NoticeMultiFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

/**
 * The message tab: a header (the IM's entrance) over the list of all notice groups. HeaderSpacer
 * pushes the list below the header once the header is laid out.
 */
@Metadata
public final class MessageMainFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return R.layout.message_fragment_main;
    }

    @Override
    public List<ViewItem> getPages() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53711);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return ItemFactoryKt.appendItem(new ArrayList(), R.layout.message_main_header, View.NO_ID, new HeaderSpacer());
    }

    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53712);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return (List) CollectionsKt.listOf(TuplesKt.to(Integer.valueOf(R.id.notice_list), new NoticeMultiFragment()), TuplesKt.to(Integer.valueOf(R.id.notice_list), new NoticeDetailFragment()), TuplesKt.to(Integer.valueOf(R.id.im_entrance), new BasePresenter() {
            @Override
            public void getPriority(Countable countable) {
                // The header's entrance to the IM's chat list.
                hostView.setOnClickListener(v -> IMServiceProxy.instance.startConversationListPage(v.getContext(), new HashMap<>()));
            }
        }));
    }
}

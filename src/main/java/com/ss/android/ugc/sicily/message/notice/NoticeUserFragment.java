/*
 * Shows the users attached to one notice. shouldHide fetches a UserNoticeViewModel and lays out
 * notice_list vertically. It reads the "notice_id" string argument, then binds a
 * NoticeDiggRepository for that id through the shared UserFetchConfigurator singleton.
 */
package com.ss.android.ugc.sicily.message.notice;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.ui.manager.WrapLinearLayoutManager;
import com.ss.android.ugc.sicily.message.repository.NoticeDiggRepository;
import com.ss.android.ugc.sicily.message.notice4.UserNoticeViewModel;
import com.ss.android.ugc.sicily.message.R;

import kotlin.Metadata;

@Metadata
public final class NoticeUserFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public UserNoticeViewModel viewModel;

    @Override
    public void shouldHide(Countable arg) {
        // Nothing is set up when PatchProxy handles the call.
        if (!PatchProxy.proxy(new Object[]{arg}, this, changeQuickRedirect, false, 53902).isSupported) {
            super.shouldHide(arg);
            this.viewModel = this.getViewModelHolder().getFragmentViewModel(UserNoticeViewModel.class);
            RecyclerView view = (RecyclerView) this.findFluentView(R.id.notice_list);
            Context context = this.getHostContext();
            view.setLayoutManager(new WrapLinearLayoutManager(context, RecyclerView.VERTICAL, false));
            String noticeIdText = this.getStringArgument("notice_id");
            // A missing argument gives a null id; otherwise the text is parsed, e.g. "123" becomes
            // 123L, and non-numeric text makes Long.parseLong throw NumberFormatException.
            Long noticeId = noticeIdText != null ? Long.valueOf(Long.parseLong(noticeIdText)) : null;
            NoticeDiggRepository repository = new NoticeDiggRepository(noticeId);
            // The configurator's builder is typed for UserStruct rows with digg-list responses and
            // requests, unlike the notice fragments' builders.
            this.viewModel.bindRecyclerView(view, repository, UserFetchConfigurator.INSTANCE);
        }
    }
}

/*
 * Provides the header rows that split the notice list into new and earlier sections. matches
 * accepts only the two template objects held by NoticeTemplates. createViewHolder inflates the
 * filter header layout and wraps it in a FilterHeaderHolder, passing on the stored
 * ViewModelHolder. That holder decides between the two labels.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.notice2.NoticeTemplates;

@kotlin.Metadata
public final class NoticeHeaderDelegate extends com.bytedance.ies.fluent.item.HolderProvider<BaseNoticeStructV2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ViewModelHolder userAtDelegateCallback;

    @Override
    public boolean matches(BaseNoticeStructV2 baseNoticeStructV2, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseNoticeStructV2, Integer.valueOf(i)}, this, changeQuickRedirect, false, 54095);
        // The test uses reference equality. An equal copy of a template will not match; only the
        // shared instances from NoticeTemplates do. For example, getNewMessage() itself matches,
        // while an ordinary notice never does.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : baseNoticeStructV2 == NoticeTemplates.INSTANCE.getNewMessage() || baseNoticeStructV2 == NoticeTemplates.INSTANCE.getOldMessage();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, com.bytedance.ies.fluent.FluentList<BaseNoticeStructV2, ?, ?> group, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, group, Integer.valueOf(i)}, this, changeQuickRedirect, false, 54094);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // attachToRoot is false so the RecyclerView attaches the row itself. The inflated root
        // becomes FilterHeaderHolder's title TextView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_filter_header, parent, false);
        return new FilterHeaderHolder(inflate, this.userAtDelegateCallback);
    }

    public NoticeHeaderDelegate(ViewModelHolder userAtDelegateCallback) {
        this.userAtDelegateCallback = userAtDelegateCallback;
    }
}

/*
 * Panel for the currently selected group members, built on RelationMemberViewHolder. It gets
 * GroupSelectionViewModel from the host context through GroupSelectionViewModelInitializer. The
 * selection it reports is that view model's contacts list, read from dataSource.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewholder;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupSelectionViewModel;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.RelationMemberViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * 选中群成员面板
 */
public final class GroupSelectionPanel extends RelationMemberViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    public GroupSelectionPanel(LifecycleOwner host, ViewGroup parent) {
        super(host, parent, 0, false, 12, null);
    }

    @Override
    public MemberListPresenter<?> getViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20492);
        if (result.isSupported) {
            return (MemberListPresenter<?>) result.result;
        }
        // A new Lazy is built and read on every call, so nothing is cached here; repeated calls
        // still reach one instance because the provider returns what is stored under the
        // class-name key. The cast throws if the context is not a LifecycleOwner, and the result
        // is null for hosts that are neither Fragment nor FragmentActivity.
        LifecycleOwner host = (LifecycleOwner) parent.getContext();
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(GroupSelectionViewModel.class);
        
        return (MemberListPresenter<?>) LazyKt.lazy(new
                GroupSelectionViewModelInitializer(viewModelClass, host, viewModelClass))
                .getValue();
    }
    
    @Override
    public List<IMContact> getSelectedMembers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20493);
        if (result.isSupported) {
            return (List<IMContact>) result.result;
        }
        // Returns null, not an empty list, when dataSource is missing or of another type.
        return dataSource instanceof GroupSelectionViewModel
                ? ((GroupSelectionViewModel) dataSource).contacts
                : null;
    }
}

/*
 * Binds one group member row: avatar, name and accessibility text, then a selection action shown
 * only while the shared list view model is in multi-select mode. The view model is looked up on
 * first use from the host context through GroupMemberViewModelInitializer, so rows in the same
 * host read one selection list. Name, subtitle, detail and icon handling is then passed to
 * ContactBinder.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberListVM;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * 群成员View holder
 */
public final class GroupMemberViewHolder extends AnimatedRelationViewHolder<IMContact> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the GroupMemberListVM lookup; it runs on the first getValue call, not in the
     * constructor.
     */
    public final Lazy viewModel;
    
    public GroupMemberViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.im_item_group_member, parent, false));
        // The cast throws ClassCastException when the parent's context is not a LifecycleOwner.
        LifecycleOwner host = (LifecycleOwner) parent.getContext();
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(GroupMemberListVM.class);
        viewModel = LazyKt.lazy(new GroupMemberViewModelInitializer(viewModelClass, host, viewModelClass));
    }
    
    @Override
    public void bind(IMContact entry, IMContact prevEntry, int position) {
        if (PatchProxy.proxy(new Object[]{entry, prevEntry, new Integer(position)}, this,
                changeQuickRedirect, false, 20477).isSupported) {
            return;
        }
        ImFrescoHelper.bindAvatar(avatarView, entry.getDisplayAvatar());
        titleText.setText(entry.getDisplayName());
        AccessibilityUtils.setContentDescription(avatarView, titleText.getText().toString());
        subtitleText.setVisibility(View.GONE);

        // A missing view model and a null list both fall back to an empty list, so the contains
        // check below never sees null.
        List<IMContact> selectList = null;
        if (getViewModel() != null) {
            selectList = getViewModel().getSelectMemberList();
        }

        if (selectList == null) {
            selectList = CollectionsKt.emptyList();
        }

        // Example: with multi-select on and this entry in the selection list (matched by equals),
        // the action shows as selected; with no view model it is hidden and cleared, so a row
        // bound earlier as selected does not keep that state.
        if (getViewModel() != null && getViewModel().isMultiSelect()) {
            showAction();
            actionButton.setSelected(selectList.contains(entry));
        } else {
            hideAction();
            actionButton.setSelected(false);
        }
        updateContentDescription();
        ContactBinder.INSTANCE.bindContact(entry, prevEntry, titleText, subtitleText, detailText, iconView, getViewModel());
    }

    private GroupMemberListVM getViewModel() {
        // Going through the Lazy means the initializer runs at most once per holder, and a null
        // result is kept as well.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20479);
        return (GroupMemberListVM) (result.isSupported ? result.result : viewModel.getValue());
    }
}

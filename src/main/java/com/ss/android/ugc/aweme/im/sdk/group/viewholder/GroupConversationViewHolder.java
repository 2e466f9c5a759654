/*
 * Binds a relation-list row whose contact is a group conversation. It shows the avatar, display
 * name and a member-count suffix, plus a selection button driven by the shared
 * GroupMemberViewModel. For list type 11 it can also show a section title, and it greys out
 * conversations already in the view model's existing members. The view model is fetched lazily
 * from the parent lifecycle owner through ConversationViewModelLazy, on the first getViewModel
 * call. It may be null, so each read falls back to a default: not multi-select, and empty selected
 * and existing lists. bind fills the common views first, then calls bindConversation, then applies
 * the type title and the disabled state.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberViewModel;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.image.ImageModuleProvider;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class GroupConversationViewHolder extends AnimatedRelationViewHolder<IMContact> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The owner whose view model store supplies the shared GroupMemberViewModel.
     */
    public final LifecycleOwner parent;
    /**
     * Fixed per holder, so a view shown because of it in bind is never hidden again by this class.
     */
    public final boolean isMultiSelectMode;
    /**
     * Kotlin lazy, so the provider lookup runs at most once, on the first getValue; a null result
     * is cached as well.
     */
    public final Lazy viewModel;
    public final DmtTextView nameView;
    public final View divider;
    public final DmtTextView titleView;
    public final ImageView iconView3;



    public static final GroupConversationViewHolder.Companion Companion = new GroupConversationViewHolder.Companion((DefaultConstructorMarker)null);

    private final void bindConversation(IMConversation conversation) {
        if (!PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 20521).isSupported) {
            // The member count is formatted into a string resource; a group of 5 members gives
            // that resource with 5 filled in, and a space is prepended before it is set.
            String tips = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_group_member_count_suffix, new Object[]{Integer.valueOf(conversation.getConversationMemberCount())});
            this.nameView.setText(" " + tips);
            // A missing view model counts as not multi-select, so the action button is hidden.
            MemberListPresenter presenter = this.getViewModel();

            boolean multiSelect;
            if (presenter != null) {
                multiSelect = presenter.isMultiSelect();
            } else {
                multiSelect = false;
            }
            MemberListPresenter selectPresenter = this.getViewModel();
            List selectedMembers;
            // A null view model or null selection list becomes an empty list, so contains below is
            // always safe.
            if (selectPresenter == null || (selectedMembers = selectPresenter.getSelectMemberList()) == null) {
                selectedMembers = CollectionsKt.emptyList();
            }

            if (multiSelect) {
                this.showAction();
                // Selection is matched by equals against the selected list, so an equal
                // conversation instance marks the row selected.
                this.actionButton.setSelected(selectedMembers.contains(conversation));
            } else {
                this.hideAction();
                this.actionButton.setSelected(false);
            }
            this.updateContentDescription();
        }
    }

    /**
     * May return null when the parent owner is neither a Fragment nor a FragmentActivity; every
     * caller in this class checks for that.
     */
    private final GroupMemberViewModel getViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20519);
        return (GroupMemberViewModel) (result.isSupported ? result.result : this.viewModel.getValue());
    }

    @Override
    public void bind(IMContact entity, IMContact previousEntity, int position) {
        if (!PatchProxy.proxy(new Object[]{entity, previousEntity, Integer.valueOf(position)}, this, changeQuickRedirect, false, 20520).isSupported) {
            GroupManager.Companion.getInstance().applyAvatarRounding(this.avatarView, entity);
            AvatarImageView avatarView = this.avatarView;
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(avatarView).urlModel(entity.getDisplayAvatar()).config);
            this.titleText.setText(entity.getDisplayName());
            AccessibilityUtils.setContentDescription(this.avatarView, this.titleText.getText().toString());
            this.subtitleText.setVisibility(View.GONE);
            // The entity must be an IMConversation, or this cast throws ClassCastException.
            IMConversation conversation = (IMConversation)entity;
            // Runs before the existing-member check below, so that check can override the selected
            // state it sets.
            this.bindConversation(conversation);
            if (isMultiSelectMode) {
                this.itemView.findViewById(2131298430).setVisibility(View.VISIBLE);
            }

            MemberListPresenter presenter = this.getViewModel();
            // Only list type 11 shows a title. Conversation type 8 and type 10 each show the
            // divider with their own string and hide iconView3; any other type hides the divider.
            if (presenter != null && presenter.memberListType == 11) {
                if (conversation.getType() == 8) {
                    this.divider.setVisibility(View.VISIBLE);
                    this.iconView3.setVisibility(View.GONE);
                    this.titleView.setText(ImageModuleProvider.getAppContext().getString(2131756662));
                } else if (conversation.getType() == 10) {
                    this.divider.setVisibility(View.VISIBLE);
                    this.iconView3.setVisibility(View.GONE);
                    this.titleView.setText(ImageModuleProvider.getAppContext().getString(2131756663));
                } else {
                    this.divider.setVisibility(View.GONE);
                }
            }

            GroupMemberViewModel viewModel = this.getViewModel();
            List existingMembers;
            // With no view model or no existing list, an empty list is used, so every row stays
            // enabled.
            if (viewModel == null || (existingMembers = viewModel.existingMembers) == null) {
                existingMembers = new ArrayList<>();
            }

            // Existing members are forced selected, disabled and drawn at 0.34 alpha. The else
            // branch restores every one of these except selection, because a recycled holder may
            // carry the disabled look from an earlier row.
            if (existingMembers.contains(entity)) {
                this.itemContainer.setEnabled(false);
                this.actionButton.setSelected(true);
                this.actionButton.setEnabled(false);
                this.avatarView.setEnabled(false);
                this.itemContainer.setAlpha(0.34F);
                this.updateContentDescription();
            } else {
                this.itemContainer.setEnabled(true);
                this.actionButton.setEnabled(true);
                this.avatarView.setEnabled(true);
                this.itemContainer.setAlpha(1.0F);
            }
        }
    }

    public GroupConversationViewHolder(LifecycleOwner parent1, ViewGroup parent2, boolean isMultiSelectMode1) {
        super(LayoutInflater.from(parent2.getContext()).inflate(2131493312, parent2, false));

        this.parent = parent1;
        this.isMultiSelectMode = isMultiSelectMode1;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(GroupMemberViewModel.class);
        // The same class serves as view model type and key, so the store key is
        // GroupMemberViewModel's class name; nothing is looked up until getViewModel runs.
        this.viewModel = LazyKt.lazy(new ConversationViewModelLazy(viewModelClass, this.parent, viewModelClass));
        this.nameView = (DmtTextView)this.itemView.findViewById(2131296786);
        this.divider = this.itemView.findViewById(R.id.im_member_action_view);
        this.titleView = (DmtTextView)this.itemView.findViewById(R.id.bullet_title_bar_title);
        this.iconView3 = (ImageView)this.itemView.findViewById(R.id.im_member_arrow_icon);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

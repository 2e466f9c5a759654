/*
 * Binds a fans group member row in a member list backed by VideoChatMemberViewModel. bind sets the
 * avatar and texts, then the selection from the view model's selected list. It disables members
 * found in previousMembers and shows a friend tag for follow status 2. Last it refreshes
 * isSearchMode, which the status helpers read, and dispatches on the member status to one of three
 * helpers. The ACTIVE branch uses the previous entity, the REST branch uses the entity and the
 * previous one, and the IN_ROOM branch uses the entity. The content description is built last from
 * the visibility and button state those steps leave behind. The view model is fetched lazily
 * through MemberViewModelLazy from the parent's context.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewholder;

import android.content.Context;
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
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.invite.VideoChatMemberViewModel;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.R;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class GroupMemberViewHolder3 extends AnimatedRelationViewHolder<IMContact> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ViewGroup parent;
    /**
     * Set to true by the constructor, but bind overwrites it from the view model before any helper
     * reads it.
     */
    public boolean isSearchMode;

    public final View divider;
    public final DmtTextView titleView;
    public final ImageView iconView2;
    public final DmtTextView followView;
    public final ImageView removeIcon;

    /**
     * Kotlin lazy, computed on the first getViewModel call and cached even when it is null.
     */
    public final Lazy viewModel;
    public final int type;


    public static final GroupMemberViewHolder3.Companion Companion = new GroupMemberViewHolder3.Companion((DefaultConstructorMarker)null);

    private Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20516);
        if (result.isSupported) {
            return (Context) result.result;
        }
        return this.itemView.getContext();
    }

    /**
     * Parts are joined with no separator: title, the follow tag text if visible, the removable
     * label if the remove icon is visible, the selected or not-selected label, the disabled label
     * if the button is disabled, and the button label. For example, a selected, enabled row with
     * both extras hidden reads title + selected + button.
     */
    private void updateContentDescription2() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20514).isSupported) {
            Context context = AppContextManager.INSTANCE.getApplicationContext();
            String description = this.titleText.getText().toString() + (this.followView.getVisibility() == View.VISIBLE ? this.followView.getText().toString() : "") + (this.removeIcon.getVisibility() == View.VISIBLE ? context.getResources().getString(R.string.im_a11y_removable) : "") + (this.actionButton.isSelected() ? context.getResources().getString(R.string.im_a11y_selected) : context.getResources().getString(R.string.im_a11y_not_selected)) + (!this.actionButton.isEnabled() ? context.getResources().getString(R.string.im_a11y_disabled) : "") + context.getResources().getString(R.string.im_a11y_button);
            this.itemContainer.setContentDescription(description);
        }
    }

    /**
     * The contact passed here is the previous entity from bind, not the bound one. Outside search
     * mode, detailText is hidden only when the view model reports that contact as ACTIVE; a null
     * contact or null view model shows the active_now text. Whatever the branch, the divider is
     * hidden and the remove icon and subtitle are shown, the subtitle also with active_now.
     */
    private void bindActiveStatus(IMContact entity) {
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 20510).isSupported) {
            if (!this.isSearchMode) {
                if (entity != null) {
                    VideoChatMemberViewModel viewModel = this.getViewModel();
                    if (viewModel != null && viewModel.getMemberStatus(entity) == VideoChatMemberViewModel.MemberStatus.ACTIVE.getValue()) {
                        this.detailText.setVisibility(View.GONE);
                    } else {
                        this.detailText.setVisibility(View.VISIBLE);
                        this.detailText.setText(this.getContext().getResources().getString(R.string.active_now));
                    }
                } else {
                    this.detailText.setVisibility(View.VISIBLE);
                    this.detailText.setText(this.getContext().getResources().getString(R.string.active_now));
                }
            } else {
                this.detailText.setVisibility(View.GONE);
            }
            this.divider.setVisibility(View.GONE);
            this.removeIcon.setVisibility(View.VISIBLE);
            this.subtitleText.setVisibility(View.VISIBLE);
            this.subtitleText.setText(this.getContext().getResources().getString(R.string.active_now));
        }
    }

    /**
     * Used for IN_ROOM members: the action button is selected and disabled. The subtitle and
     * remove icon then follow the stored last-active timestamp for the entity's secUid. A secUid
     * absent from the map leaves both as bind reset them, hidden.
     */
    private void bindActiveTime(IMContact entity) {
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 20512).isSupported) {
            this.divider.setVisibility(View.GONE);
            this.detailText.setVisibility(View.GONE);
            this.actionButton.setSelected(true);
            this.actionButton.setEnabled(false);
            Map<String, Long> timestamps = GroupManager.Companion.getInstance().timestamps;
            if (timestamps.containsKey(entity.getSecUid())) {
                Long storedTime = timestamps.get(entity.getSecUid());
                long timeStamp;
                if (storedTime != null) {
                    timeStamp = storedTime.longValue();
                } else {
                    // A key mapped to null is treated as timestamp 0 before the active status is
                    // computed.
                    timeStamp = 0L;
                }
                Pair<Boolean, String> status = ActiveStatusManager.getActiveStatus(timeStamp);
                // A false flag with null or empty text hides both views. Otherwise a true flag
                // shows the remove icon and non-empty text shows the subtitle, independently; for
                // example (true, "") shows only the remove icon.
                if (!status.getFirst().booleanValue() && (status.getSecond() == null || ((CharSequence)status.getSecond()).length() == 0)) {
                    this.subtitleText.setVisibility(View.GONE);
                    this.removeIcon.setVisibility(View.GONE);
                } else {
                    if (status.getFirst().booleanValue()) {
                        this.removeIcon.setVisibility(View.VISIBLE);
                    }
                    if (status.getSecond() != null && ((CharSequence)status.getSecond()).length() != 0) {
                        this.subtitleText.setVisibility(View.VISIBLE);
                        this.subtitleText.setText(status.getSecond());
                    }
                }
            }
        }
    }

    /**
     * Used for REST members. The initial letter goes into detailText unless a recent contact
     * exists whose status is neither ACTIVE nor IN_ROOM. In that case the labelled block is left
     * and detailText keeps whatever state the earlier steps of bind gave it.
     */
    private void bindInviteState(IMContact entity, IMContact recentContact) {
        if (!PatchProxy.proxy(new Object[]{entity, recentContact}, this, changeQuickRedirect, false, 20509).isSupported) {
            if (!this.isSearchMode) {
                // The initial letter is only shown without a recent contact or when it is active or in the room
                showInitialLetter: {
                    if (recentContact != null) {
                        List<Integer> statuses = CollectionsKt.listOf(new Integer[]{Integer.valueOf(VideoChatMemberViewModel.MemberStatus.ACTIVE.getValue()), Integer.valueOf(VideoChatMemberViewModel.MemberStatus.IN_ROOM.getValue())});
                        VideoChatMemberViewModel viewModel = this.getViewModel();
                        // A null view model gives contains(null), which is false, so the initial
                        // letter is skipped.
                        if (!statuses.contains(viewModel != null ? Integer.valueOf(viewModel.getMemberStatus(recentContact)) : null)) {
                            break showInitialLetter;
                        }
                    }
                    this.detailText.setVisibility(View.VISIBLE);
                    if (entity == null) {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                    // The entity must be a FansGroupMember, or this cast throws
                    // ClassCastException.
                    this.detailText.setText(((FansGroupMember)entity).getInitialLetter());
                }
            } else {
                this.detailText.setVisibility(View.GONE);
            }
            Map<String, Long> timestamps = GroupManager.Companion.getInstance().timestamps;
            if (timestamps.containsKey(entity.getSecUid())) {
                Long storedTime = timestamps.get(entity.getSecUid());
                long timeStamp;
                if (storedTime != null) {
                    timeStamp = storedTime.longValue();
                } else {
                    timeStamp = 0L;
                }

                Pair<Boolean, String> status = ActiveStatusManager.getActiveStatus(timeStamp);
                // Unlike bindActiveTime, a true flag here always shows the subtitle, even with
                // null or empty text, and the remove icon is never made visible.
                if (!status.getFirst().booleanValue() && (status.getSecond() == null || ((CharSequence)status.getSecond()).length() == 0)) {
                    this.subtitleText.setVisibility(View.GONE);
                    this.removeIcon.setVisibility(View.GONE);
                } else {
                    this.subtitleText.setVisibility(View.VISIBLE);
                    this.subtitleText.setText(status.getSecond());
                }
            }
        }
    }

    /**
     * Dispatch order is ACTIVE, REST, IN_ROOM. A null state or any other value only hides the
     * divider, while UNDEFINE leaves the divider exactly as it was.
     */
    private void bindStatus(IMContact entity, IMContact recentContacts, Integer state) {
        if (!PatchProxy.proxy(new Object[]{entity, recentContacts, state}, this, changeQuickRedirect, false, 20515).isSupported) {
            int activeValue = VideoChatMemberViewModel.MemberStatus.ACTIVE.getValue();
            if (state != null && state == activeValue) {
                this.bindActiveStatus(recentContacts);
            } else {
                int restValue = VideoChatMemberViewModel.MemberStatus.REST.getValue();
                if (state != null && state == restValue) {
                    this.bindInviteState(entity, recentContacts);
                } else {
                    int inRoomValue = VideoChatMemberViewModel.MemberStatus.IN_ROOM.getValue();
                    if (state != null && state == inRoomValue) {
                        this.bindActiveTime(entity);
                    } else {
                        int undefinedValue = VideoChatMemberViewModel.MemberStatus.UNDEFINE.getValue();
                        if (state == null || state != undefinedValue) {
                            this.divider.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void bind(IMContact entity, IMContact previousEntity, int position) {
        if (!PatchProxy.proxy(new Object[]{entity, previousEntity, Integer.valueOf(position)}, this, changeQuickRedirect, false, 20511).isSupported) {
            // ContactBinder receives the text views, icon and view model; the steps below then
            // reset removeIcon and subtitleText to hidden whatever it did.
            ContactBinder.INSTANCE.bindContact(entity, previousEntity, this.titleText, this.subtitleText, this.detailText, this.iconView, this.getViewModel());
            ImFrescoHelper.bindAvatar(this.avatarView, entity.getDisplayAvatar());
            this.showAction();
            // Reset before the status helpers because those helpers only turn these views on in
            // some cases, and a recycled holder may still show them.
            this.removeIcon.setVisibility(View.GONE);
            this.subtitleText.setVisibility(View.GONE);
            MemberListPresenter presenter = this.getViewModel();
            List selectMemberList;
            if (presenter == null || (selectMemberList = presenter.getSelectMemberList()) == null) {
                selectMemberList = CollectionsKt.emptyList();
            }

            // bind requires the entity to be a FansGroupMember; any other IMContact fails this
            // cast.
            FansGroupMember groupMember = (FansGroupMember) entity;
            this.actionButton.setSelected(selectMemberList.contains(groupMember));
            VideoChatMemberViewModel viewModel = this.getViewModel();
            List<IMContact> previousMembers;
            // Previous members are disabled and drawn at 0.34 alpha; itemContainer's enabled flag
            // is not changed in this branch.
            if (viewModel != null && (previousMembers = viewModel.previousMembers) != null && previousMembers.contains(entity)) {
                this.actionButton.setEnabled(false);
                this.avatarView.setEnabled(false);
                this.itemContainer.setAlpha(0.34F);
            } else {
                this.itemContainer.setEnabled(true);
                this.actionButton.setEnabled(true);
                this.avatarView.setEnabled(true);
                this.itemContainer.setAlpha(1.0F);
            }

            IMUser user = groupMember.getUser();
            if (user != null) {
                DmtTextView followTag = (DmtTextView)this.itemView.findViewById(R.id.im_member_follow_tag);
                // Follow status 2 shows the friend tag; with a null user the tag is left untouched
                // from the last bind.
                if (user.getFollowStatus() == 2) {
                    followTag.setText(RedPacketErrorsKt.getString(R.string.im_member_status_friend));
                    followTag.setBackgroundResource(R.color.follow_tag_bg);
                    followTag.setVisibility(View.VISIBLE);
                } else {
                    followTag.setVisibility(View.GONE);
                }
            }

            MemberListPresenter searchPresenter = this.getViewModel();
            // Must run before bindStatus, since the status helpers branch on isSearchMode.
            this.isSearchMode = searchPresenter != null ? searchPresenter.isSearch() : false;
            VideoChatMemberViewModel statusViewModel = this.getViewModel();
            // The status is looked up for the bound entity; with no view model it is null, and
            // bindStatus then only hides the divider.
            this.bindStatus(entity, previousEntity, statusViewModel != null ? Integer.valueOf(statusViewModel.getMemberStatus(entity)) : null);
            // Runs last so the description reflects the final visibility and button state set
            // above.
            this.updateContentDescription2();
        }
    }

    /**
     * Returns null when the parent context is neither a Fragment nor a FragmentActivity, so
     * callers check for null.
     */
    private VideoChatMemberViewModel getViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20513);
        return (VideoChatMemberViewModel) (result.isSupported ? result.result : this.viewModel.getValue());
    }

    public GroupMemberViewHolder3(ViewGroup parent1, int type) {
        super(LayoutInflater.from(parent1.getContext()).inflate(R.layout.im_item_relation_member, parent1, false));

        this.parent = parent1;
        this.type = type;

        this.divider = this.itemView.findViewById(R.id.im_member_action_view);
        this.titleView = (DmtTextView)this.itemView.findViewById(R.id.bullet_title_bar_title);
        this.iconView2 = (ImageView)this.itemView.findViewById(R.id.im_member_arrow_icon);
        this.followView = (DmtTextView)this.itemView.findViewById(R.id.im_member_follow_tag);
        this.removeIcon = (ImageView)this.itemView.findViewById(R.id.im_member_remove_icon);

        // The parent's context must be non-null and a LifecycleOwner; a null context throws
        // TypeCastException, and any other context type fails the cast below.
        Context context = this.parent.getContext();
        if (context == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        LifecycleOwner owner = (LifecycleOwner) context;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(VideoChatMemberViewModel.class);
        // The same class serves as view model type and key, so the stored instance is keyed by
        // VideoChatMemberViewModel's class name.
        this.viewModel = LazyKt.lazy(new MemberViewModelLazy(viewModelClass, owner, viewModelClass));
        this.isSearchMode = true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

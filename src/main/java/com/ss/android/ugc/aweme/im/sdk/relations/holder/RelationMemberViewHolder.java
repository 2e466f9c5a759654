/*
 * Binds one contact row of a relation member list: avatar, name, multi-select action state, a
 * greyed style for contacts already in the selected-members list, and per-type status text, follow
 * tag and initial-letter headers. At construction the holder resolves its data source once, either
 * the presenter of a BaseMemberListFragment owner or a RelationMemberListViewModel fetched through
 * ActivityViewModelLazy. Each bind step reads search mode, keyword, list type and selections from
 * that source. Two ViewStub panels, a footer text and a check icon, are wrapped lazily, inflated
 * only when a row needs them, and hidden again on later binds because the holder is reused. bind
 * drives the flow, calling bindSelectButton when ImLevelOneGateB.isLevelOne() holds and then
 * bindUserRow, which calls bindAddMemberRow for editable type 20 rows outside search.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImLevelOneGateB;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.relations.index.ContactHelper;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.viewmodel.ContactFilterKt;
import com.ss.android.ugc.aweme.im.sdk.relations.viewmodel.RelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.VerifyBadgeUtils;
import com.ss.android.ugc.aweme.R;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class RelationMemberViewHolder extends AnimatedRelationViewHolder<IMContact> {

    /**
     * PatchProxy.proxy at the top of each method can supply a replacement result; when isSupported
     * is set, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public final ViewGroup parent;

    /**
     * When true, bindUserRow hides the action view in every non-search row and never shows the
     * follow tag.
     */
    public final boolean isReadOnly;

    /**
     * Row-level action area; in the type 20 row it also carries the select-all click listener.
     */
    public final View actionView;

    public final DmtTextView statusText;

    /**
     * Hidden whenever the action view is shown for types 20, 2, 5 and 3; this class never makes it
     * visible again.
     */
    public final ImageView badgeIcon;

    public final DmtTextView followButton;

    /**
     * Building the wrapper over im_member_text_stub does not inflate it; bindSelectButton inflates
     * it on demand.
     */
    public final Lazy footerStub;

    /**
     * Wrapper over im_member_checkbox_stub; bindAddMemberRow inflates it on demand, and other rows
     * hide it once inflated.
     */
    public final Lazy checkBoxStub;

    /**
     * Resolved once in the constructor; every read below is null-checked, so a null source means
     * no search, an empty keyword and empty selections.
     */
    public final MemberListPresenter<?> dataSource;

    /**
     * Public and mutable, default false; when true, editable type 3 rows get the invite status and
     * headers show for types 3 and 0 instead of 5 and 6.
     */
    public boolean isGroupChat;

    public MemberListPresenter<?> getViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27587);
        if (result.isSupported) {
            return (MemberListPresenter<?>) result.result;
        }
        // A member list fragment's rows use its own presenter. Otherwise the owner is also used
        // as the key class, so holders bound to one owner share one RelationMemberListViewModel.
        // The cast fails if the owner is neither a Fragment nor a FragmentActivity, because the
        // lazy then yields null.
        androidx.lifecycle.LifecycleOwner owner = this.lifecycleOwner;
        if (owner instanceof com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment) {
            return ((com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment<?>) owner).getPresenter();
        }
        // A new ActivityViewModelLazy and kotlin Lazy are built on every call, but the instance
        // comes from the owner's ViewModelStore under a fixed key, so repeated calls return the
        // same view model.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(RelationMemberListViewModel.class);
        ActivityViewModelLazy activityViewModelLazy = new ActivityViewModelLazy(viewModelClass, owner, viewModelClass);
        return (MemberListPresenter<?>) LazyKt.lazy(activityViewModelLazy).getValue();
    }

    /**
     * Returns displayList only when the data source is a RelationMemberListViewModel; a fragment
     * presenter or a null source yields null, which bind treats as an empty list.
     */
    public List<IMContact> getSelectedMembers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27593);
        if (result.isSupported) {
            return (List<IMContact>) result.result;
        }
        MemberListPresenter<?> presenter = this.dataSource;
        RelationMemberListViewModel relationMemberListViewModel = (RelationMemberListViewModel)
                (!(presenter instanceof RelationMemberListViewModel) ? null : presenter);
        // The preselected are the group's present members, which the view model keeps in displayList.
        return relationMemberListViewModel != null ? (List<IMContact>) relationMemberListViewModel.displayList
                : null;
    }

    /**
     * A layoutId of 0 selects im_item_relation_member; the item is inflated against parent for its
     * layout params but not attached to it.
     */
    public RelationMemberViewHolder(androidx.lifecycle.LifecycleOwner lifecycleOwner, ViewGroup parent, int layoutId,
            boolean readOnly) {
        super(LayoutInflater.from(parent.getContext())
                .inflate((layoutId == 0) ? R.layout.im_item_relation_member : layoutId, parent, false));

        this.lifecycleOwner = lifecycleOwner;

        this.parent = parent;
        this.isReadOnly = readOnly;
        this.actionView = this.itemView.findViewById(R.id.im_member_action_view);
        this.statusText = (DmtTextView) this.itemView.findViewById(R.id.bullet_title_bar_title);
        this.badgeIcon = (ImageView) this.itemView.findViewById(R.id.im_member_arrow_icon);
        this.followButton = (DmtTextView) this.itemView.findViewById(R.id.im_member_follow_tag);
        this.footerStub = LazyKt
                .lazy(new Function0<TextStubViewHolder>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public TextStubViewHolder invoke() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                                changeQuickRedirect, false, 27581);
                        if (result.isSupported) {
                            return (TextStubViewHolder) result.result;
                        }

                        return new TextStubViewHolder((ViewStub) RelationMemberViewHolder.this.itemView
                                .findViewById(R.id.im_member_text_stub));
                    }
                });

        this.checkBoxStub = LazyKt
                .lazy(new Function0<ImageViewStub>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public ImageViewStub invoke() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                                changeQuickRedirect, false, 27580);
                        if (result.isSupported) {
                            return (ImageViewStub) result.result;
                        }
                        return new ImageViewStub((ViewStub) RelationMemberViewHolder.this.itemView
                                .findViewById(R.id.im_member_checkbox_stub));
                    }
                });

        this.dataSource = getViewModel();
    }

    /**
     * Default-argument constructor: bit 4 of defaultsMask resets layoutId to 0, giving the default
     * layout, and bit 8 resets readOnly to false; the marker is ignored. Example: mask 12 with
     * layoutId 7 and readOnly true yields im_item_relation_member and an editable row.
     */
    public RelationMemberViewHolder(
            androidx.lifecycle.LifecycleOwner lifecycleOwner,
            ViewGroup parent,
            int layoutId,
            boolean readOnly,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        this(lifecycleOwner, parent, ((defaultsMask & 4) != 0) ? 0 : layoutId, ((defaultsMask & 8) != 0) ? false : readOnly);
    }


    private TextStubViewHolder getFooterHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27589);
        // The Lazy builds the wrapper on the first read only; later reads return the same
        // instance.
        return (TextStubViewHolder) (result.isSupported ? result.result : this.footerStub.getValue());
    }

    private ImageViewStub getCheckBoxHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27592);
        return (ImageViewStub) (result.isSupported ? result.result : this.checkBoxStub.getValue());
    }

    /**
     * Binds the type 20 row: only a RelationMemberListViewModel source gets the check icon,
     * select-all click handling and recommend count text, and any other source just hides the
     * status text.
     */
    private void bindAddMemberRow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27591).isSupported) {
            return;
        }
        if (this.dataSource instanceof RelationMemberListViewModel) {
            // Inflates once; the panel stays inflated across reuse, and bindUserRow hides it for
            // rows of other types.
            if (!getCheckBoxHolder().isInflated()) {
                getCheckBoxHolder().inflate();
            }
            getCheckBoxHolder().setVisibility(View.VISIBLE);
            getCheckBoxHolder().setChecked(((RelationMemberListViewModel) this.dataSource).isSelectAll);
            View separateCheckBox = this.actionView;
            if (separateCheckBox != null) {
                // Each bind sets a fresh listener on the action view, replacing the one from the
                // previous bind.
                separateCheckBox.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this,
                                changeQuickRedirect, false, 27585).isSupported) {
                            return;
                        }

                        // 仅首次点击时提示
                        if (!ConversationSettingsManager.getInstance().isTipShown()) {
                            DmtToast.makeText(RelationMemberViewHolder.this.itemContainer.getContext(),
                                    RelationMemberViewHolder.this.itemContainer.getContext().getString(R.string.im_relation_recommend_tip)).show();
                            // The flag lives in the shared ConversationSettingsManager instance,
                            // so once it is marked no holder shows the tip again.
                            ConversationSettingsManager.getInstance().markTipShown();
                        }

                        ImageView checkBox = RelationMemberViewHolder.this.getCheckBoxHolder().iconView;
                        // Branches on the icon's selected state: an unselected icon tries
                        // mergeSelection, and a false result shows the limit toast without marking
                        // anything. A selected or missing icon removes the special contacts. The
                        // selected flag is set on the clicked view, not on the icon.
                        if (checkBox != null && !checkBox.isSelected()) {
                            if (((RelationMemberListViewModel) RelationMemberViewHolder.this.dataSource)
                                    .mergeSelection()) {
                                view.setSelected(true);
                            } else {
                                DmtToast.makeTextById(RelationMemberViewHolder.this.itemView.getContext(),
                                        R.string.im_relation_select_limit).show();
                            }
                        } else {
                            ((RelationMemberListViewModel) RelationMemberViewHolder.this.dataSource)
                                    .removeSpecialContacts();
                            view.setSelected(false);
                        }
                    }
                });
            }
            List<IMContact> value = ((RelationMemberListViewModel) this.dataSource).getRecommendListData()
                    .getValue();
            // A null recommend list counts as 0. With 3 recommended contacts the text is
            // im_relation_recommend_count formatted with "3"; with none it falls back to
            // im_relation_recommend_more with the view model's recommendCount.
            int size = value != null ? value.size() : 0;
            if (size > 0) {
                this.statusText.setText(this.itemContainer.getContext().getString(R.string.im_relation_recommend_count, String.valueOf(size)));
            } else {
                this.statusText.setText(this.itemContainer.getContext().getString(R.string.im_relation_recommend_more,
                        String.valueOf(((RelationMemberListViewModel) this.dataSource).recommendCount)));
            }
        } else {
            // bindUserRow makes the status text visible again at the start of every non-search
            // bind, before this method runs.
            this.statusText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the footer text button only for type 21 contacts outside search mode, and otherwise
     * hides the footer if it was ever inflated, so a reused holder does not keep it. A null source
     * counts as not searching.
     */
    private void bindSelectButton(final IMContact contact, final int position) {
        if (PatchProxy.proxy(new Object[]{contact, Integer.valueOf(position)}, this,
                changeQuickRedirect, false, 27588).isSupported) {
            return;
        }
        MemberListPresenter<?> presenter = this.dataSource;
        boolean isSearch = presenter != null ? presenter.isSearch() : false;
        if (contact.getType() == 21 && !isSearch) {
            // The first time only inflate is called; on later binds the panel may have been hidden
            // by an earlier bind, so it is made visible instead.
            if (!getFooterHolder().isInflated()) {
                getFooterHolder().inflate();
            } else {
                getFooterHolder().setVisibility(View.VISIBLE);
            }
            DmtTextView relationHandleButton = getFooterHolder().textView;
            if (relationHandleButton != null) {
                relationHandleButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this,
                                changeQuickRedirect, false, 27584).isSupported) {
                            return;
                        }

                        // The contact is changed in place to type 22 before the listener is
                        // notified, so a rebind of this contact no longer shows the footer. The
                        // listener gets action code 3 and the position captured at bind time.
                        contact.setType(22);
                        Function3<? super Integer, ? super Integer, ? super View, Unit> listener =
                                RelationMemberViewHolder.this.clickListener;
                        if (listener != null) {
                            listener.invoke(3, position, view);
                        }
                    }
                });
            }
        } else if (getFooterHolder().isInflated()) {
            getFooterHolder().setVisibility(View.GONE);
        }
    }

    /**
     * Fills the user-specific parts: keyword-highlighted title, verify badge, then either the
     * non-search status, action and header layout or the search subtitle, and finally the follow
     * tag.
     */
    private void bindUserRow(IMUser user, IMUser previousUser) {
        String keyword;
        if (PatchProxy.proxy(new Object[]{user, previousUser}, this, changeQuickRedirect, false, 27594).isSupported) {
            return;
        }
        MemberListPresenter<?> presenter = this.dataSource;
        boolean isSearch = presenter != null ? presenter.isSearch() : false;
        MemberListPresenter<?> keywordPresenter = this.dataSource;
        if (keywordPresenter == null || (keyword = keywordPresenter.getKeyword()) == null) {
            keyword = "";
        }
        ContactHelper.bindSearchText$default(ContactHelper.instance, this.titleText, user, keyword, false, 8, null);
        VerifyBadgeUtils.setUserVerifyIcon(this.iconView, user);
        // The check icon is hidden at the start of every bind; only bindAddMemberRow shows it
        // again, for the type 20 row.
        if (getCheckBoxHolder().isInflated()) {
            getCheckBoxHolder().setVisibility(View.GONE);
        }

        // Outside search, the first matching type branch wins, and a read-only holder always falls
        // to the last branch, which hides the action view.
        if (!isSearch) {
            this.statusText.setVisibility(View.VISIBLE);
            if (!this.isReadOnly && user.getType() == 20) {
                this.actionView.setVisibility(View.VISIBLE);
                this.badgeIcon.setVisibility(View.GONE);
                bindAddMemberRow();
            } else if (!this.isReadOnly && user.getType() == 2) {
                this.actionView.setVisibility(View.VISIBLE);
                this.badgeIcon.setVisibility(View.GONE);
                this.statusText.setText(R.string.im_member_status_request);
            } else if (!this.isReadOnly && user.getType() == 5) {
                this.actionView.setVisibility(View.VISIBLE);
                this.badgeIcon.setVisibility(View.GONE);
                MemberListPresenter<?> typePresenter = this.dataSource;
                // Type 5 status: list type 8 shows the friend label, and list type 0 also shows it
                // when ImConfig2.isMemberListTagEnabled() is true; any other case, including a
                // null source, shows the follow label.
                if (typePresenter == null || typePresenter.memberListType != 8) {
                    MemberListPresenter<?> configPresenter = this.dataSource;
                    if (configPresenter == null || configPresenter.memberListType != 0
                            || !com.ss.android.ugc.aweme.im.config.ImConfig2.isMemberListTagEnabled()) {
                        this.statusText.setText(RedPacketErrorsKt.getString(R.string.im_member_status_follow));
                    } else {
                        this.statusText.setText(RedPacketErrorsKt.getString(R.string.im_member_status_friend));
                    }
                } else {
                    this.statusText.setText(RedPacketErrorsKt.getString(R.string.im_member_status_friend));
                }
            } else if (!this.isReadOnly
                    && this.isGroupChat
                    && user.getType() == 3) {
                this.actionView.setVisibility(View.VISIBLE);
                this.badgeIcon.setVisibility(View.GONE);
                this.statusText.setText(this.itemView.getContext().getResources().getString(R.string.im_member_status_invite));
            } else {
                // Only the action view is hidden here; badgeIcon keeps whatever visibility it had
                // from the layout or an earlier bind.
                this.actionView.setVisibility(View.GONE);
            }

            // 首字母分组标题，与上一项首字母相同时隐藏
            if (this.isGroupChat) {
                // Group chats show headers only for types 3 and 0, and other lists only for types
                // 5 and 6. Example: in a non-group list, two consecutive type 5 users with initial
                // "B" show "B" above the first only, and a null previousUser always lets the
                // header show for a matching type.
                if (user.getType() != 3 && user.getType() != 0
                        || previousUser != null
                        && Intrinsics.areEqual(previousUser.getInitialLetter(), user.getInitialLetter())) {
                    this.detailText.setVisibility(View.GONE);
                } else {
                    this.detailText.setVisibility(View.VISIBLE);
                    this.detailText.setText(user.getInitialLetter());
                }
            } else if (user.getType() != 5 && user.getType() != 6
                    || previousUser != null
                    && Intrinsics.areEqual(previousUser.getInitialLetter(), user.getInitialLetter())) {
                this.detailText.setVisibility(View.GONE);
            } else {
                this.detailText.setVisibility(View.VISIBLE);
                this.detailText.setText(user.getInitialLetter());
            }
        } else {
            // In search mode the subtitle is bound through bindSearchResult with the keyword, and
            // the action view, header and check icon are all hidden.
            ContactHelper.bindSearchResult$default(ContactHelper.instance, this.subtitleText, user, keyword, false, false, 24, null);
            this.actionView.setVisibility(View.GONE);
            this.detailText.setVisibility(View.GONE);
            if (getCheckBoxHolder().isInflated()) {
                getCheckBoxHolder().setVisibility(View.GONE);
            }
        }

        MemberListPresenter<?> followPresenter = this.dataSource;
        // The follow tag, labelled as friend, appears only when the holder is editable, the list
        // type is not 12, the user is type 1 or 2, and the follow status is 2; a null source does
        // not block it.
        if (followPresenter != null && followPresenter.memberListType == 12 || this.isReadOnly
                || user.getType() != 2 && user.getType() != 1
                || user.getFollowStatus() != 2) {
            this.followButton.setVisibility(View.GONE);
        } else {
            this.followButton.setText(RedPacketErrorsKt.getString(R.string.im_member_status_friend));
            this.followButton.setBackgroundResource(R.drawable.im_follow_tag_bg);
            this.followButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Binds a row in a fixed order: avatar and name, multi-select action state, greyed member
     * style, then the type-specific parts. Both contacts are converted to IMUser for bindUserRow;
     * a null previousContact, as for the first row, gives a null previousUser.
     */
    @Override
    public void bind(IMContact contact, IMContact previousContact, int position) {
        IMUser previousUser;
        List<IMContact> selectList;
        if (PatchProxy.proxy(new Object[]{contact, previousContact, Integer.valueOf(position)}, this, changeQuickRedirect, false, 27590).isSupported) {
            return;
        }

        ImFrescoHelper.loadImageFromModel(this.avatarView, contact.getDisplayAvatar());
        this.titleText.setText(contact.getDisplayName());
        AccessibilityUtils.setContentDescription(this.avatarView, this.titleText.getText()
                .toString());

        MemberListPresenter<?> presenter = this.dataSource;
        // 是否支持多选
        boolean isMultiSelect = presenter != null ? presenter.isMultiSelect() : false;
        MemberListPresenter<?> selectPresenter = this.dataSource;
        // A null source or a null list falls back to an empty list, so the contains checks below
        // never see null.
        if (selectPresenter == null || (selectList = selectPresenter.getSelectMemberList()) == null) {
            selectList = CollectionsKt.emptyList();
        }

        List<IMContact> selectedMembers = this.getSelectedMembers();

        // 如果支持多选
        if (isMultiSelect) {
            showAction();
            // AB 开关
            if (ImLevelOneGateB.isLevelOne() && ContactFilterKt.isSpecialContact(contact) && getViewModel() instanceof RelationMemberListViewModel) {
                // 会自动创建 ViewModel
                MemberListPresenter<?> viewModel = getViewModel();
                // For special contacts with the gate on, the selected state comes from the
                // recommend list instead of the presenter's select list; a null recommend list
                // reads as empty.
                List<IMContact> recommendList = ((RelationMemberListViewModel) viewModel).getRecommendListData()
                        .getValue();
                List<IMContact> list = recommendList == null ? CollectionsKt.<IMContact>emptyList() : recommendList;
                actionButton.setSelected(list.contains(contact));
            } else {
                // 选中状态
                actionButton.setSelected(selectList.contains(contact));
            }
        } else {
            hideAction();
            // 不选中
            actionButton.setSelected(false);
        }

        // 灰化样式: members come as other objects than the contacts (IMUser has no equals), matched by uid.
        boolean isMember = false;
        for (IMContact member : selectedMembers != null ? selectedMembers : CollectionsKt.<IMContact>emptyList()) {
            // The |= keeps scanning every member; a contact whose uid string is null never
            // matches.
            isMember |= contact.toUidString() != null && contact.toUidString().equals(member.toUidString());
        }
        // Present members show checked and disabled at 34% opacity; the else branch restores all
        // three enabled flags and full opacity, because the holder may be reused for a non-member.
        if (isMember) {
            itemContainer.setEnabled(false);
            actionButton.setSelected(true);
            actionButton.setEnabled(false);
            avatarView.setEnabled(false);
            itemContainer.setAlpha(0.34f);
        } else {
            itemContainer.setEnabled(true);
            actionButton.setEnabled(true);
            avatarView.setEnabled(true);
            itemContainer.setAlpha(1.0f);
        }

        updateContentDescription();

        // Hidden for every row here; in search mode bindUserRow binds it again through
        // bindSearchResult.
        subtitleText.setVisibility(View.GONE);
        if (previousContact != null) {
            previousUser = ImUserSearcher.toIMUser(previousContact, "RelationMemberViewHolder-bind");
        } else {
            previousUser = null;
        }

        if (ImLevelOneGateB.isLevelOne()) {
            bindSelectButton(contact, position);
        }
        bindUserRow(
                ImUserSearcher.toIMUser(contact, "RelationMemberViewHolder-bind-fromIMContact"),
                previousUser
        );
    }
}

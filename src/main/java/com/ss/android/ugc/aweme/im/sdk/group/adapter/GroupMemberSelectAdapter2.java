/*
 * Adapter for a paged IMContact member list whose click handling depends on the memberListType of
 * its GroupMemberListVM. The constructor first builds ownerLazy and reads it at once to choose the
 * lifecycle owner. It then builds the view model Lazy on that owner through
 * MemberViewModelInitializer, plus a Lazy for the fragment handed to each GroupMemberViewHolder2.
 * On a click, the ItemClickListener returned by getClickListener does one of three things: refuses
 * it with a toast, passes the member to setSelectedMember and redraws the row, or opens the
 * member's profile. For list type 9 it also enforces an admin count limit read from the
 * conversation's local extension map.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.core.ContactIdUtils;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberListVM;
import com.ss.android.ugc.aweme.im.sdk.group.viewholder.GroupMemberViewHolder2;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.image.ImageModuleProvider;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

@Metadata
public final class GroupMemberSelectAdapter2 extends LoadMoreAdapter<IMContact> {
    /**
     * Methods below that call PatchProxy.proxy with this field return its result instead of their
     * own body whenever isSupported is set.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Wraps the constructor's fragment, which is null when the mask constructor selects the
     * default.
     */
    public final Lazy fragmentLazy;
    /**
     * Resolves to the fragment when it is an admin-select fragment, and otherwise to the
     * constructor's lifecycle owner. The constructor reads it right away.
     */
    public final Lazy ownerLazy;
    /**
     * Holds the GroupMemberListVM found or created on the owner chosen by ownerLazy. It resolves
     * to null if that owner is neither a Fragment nor a FragmentActivity.
     */
    public final Lazy viewModelLazy;
    public Function3<? super Integer, ? super Integer, ? super View, Unit> itemClickListener;

    @Override
    public Function3<Integer, Integer, View, Unit> getClickListener() {
        return (Function3<Integer, Integer, View, Unit>) itemClickListener;
    }

    /**
     * Fills in defaults chosen by bits of mask i: bit 2 makes fragment null and bit 4 makes
     * canOpenProfile false. For example, i = 6 applies both defaults. The marker is ignored.
     */
    public GroupMemberSelectAdapter2(LifecycleOwner lifecycleOwner, Fragment fragment, boolean z, int i, DefaultConstructorMarker marker) {
        this(lifecycleOwner, (i & 2) != 0 ? null : fragment, (i & 4) != 0 ? false : z);
    }

    /**
     * Static bridge through which the listener reaches getViewModel. The result may be null, so
     * each use checks it again; repeated calls return the same cached instance unless a patch
     * intervenes.
     */
    public static final GroupMemberListVM accessViewModel(GroupMemberSelectAdapter2 groupMemberSelectAdapter2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupMemberSelectAdapter2}, null, redirect, true, 19502);
        if (result.isSupported) {
            return (GroupMemberListVM) result.result;
        }
        return groupMemberSelectAdapter2.getViewModel();
    }

    /**
     * Ignores the view type and lifecycle owner. Every row gets a GroupMemberViewHolder2 bound to
     * the fragment from fragmentLazy, which may be null.
     */
    @Override
    public AnimatedRelationViewHolder<IMContact> createItemViewHolder(ViewGroup viewGroup, int i, LifecycleOwner lifecycleOwner) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i), lifecycleOwner}, this, redirect, false, 19503);
        if (result.isSupported) {
            return (AnimatedRelationViewHolder) result.result;
        }
        Fragment fragment = getFragment();
        return new GroupMemberViewHolder2(fragment, viewGroup);
    }

    public GroupMemberSelectAdapter2(LifecycleOwner lifecycleOwner, Fragment fragment, boolean canOpenProfile) {
        super(lifecycleOwner);
        this.ownerLazy = LazyKt.lazy(new OwnerProvider(fragment, lifecycleOwner));
        // Needs ownerLazy, assigned on the line above, because getLoadMoreThreshold reads it;
        // swapping the two lines would hit a null field. The owner is resolved here, while the
        // view model itself stays lazy.
        LifecycleOwner hostOwner = getLoadMoreThreshold();
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(GroupMemberListVM.class);
        // Model class and key class are the same, so the view model is stored under its own class
        // name in the chosen owner's store and shared with other lookups that use that key there.
        this.viewModelLazy = LazyKt.lazy(new MemberViewModelInitializer(viewModelClass, hostOwner, viewModelClass));
        this.fragmentLazy = LazyKt.lazy(new FragmentProvider(fragment));
        @Metadata
        final class ItemClickListener extends Lambda implements Function3 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object first, Object second, Object third) {
                invoke(((Number) first).intValue(), ((Number) second).intValue(), (View) third);
                return Unit.INSTANCE;
            }

            /**
             * Nothing happens unless the first argument is 0, 1 or 2. The second argument serves
             * as the adapter position for getItem and notifyItemChanged.
             */
            public final void invoke(int position, int itemViewType, View view) {
                // Used when the conversation has no valid "adminLimit" entry
                int adminLimit = 3;
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(itemViewType), view}, this, changeQuickRedirect,
                        false, 19501).isSupported) {
                    return;
                }
                if (position == 0 || position == 1 || position == 2) {
                    MemberListPresenter memberListPresenter = GroupMemberSelectAdapter2.accessViewModel(GroupMemberSelectAdapter2.this);
                    // For list type 5, a row whose view carries a group-role tag is refused with a
                    // toast; untagged rows go on to the checks below. Assigning the result to
                    // MemberListPresenter compiles because GroupMemberListVM is a
                    // MemberListPresenter.
                    if (memberListPresenter != null && memberListPresenter.memberListType == 5 && view.getTag(R.id.im_tag_group_role) != null) {
                        DmtToast.makeText(view.getContext(), R.string.im_group_owner_not_selectable).show();
                    } else {
                        MemberListPresenter memberListPresenter2 = GroupMemberSelectAdapter2.accessViewModel(GroupMemberSelectAdapter2.this);
                        if (memberListPresenter2 != null && memberListPresenter2.memberListType == 9) {
                            ConversationManager conversationManager = ConversationManager.Companion.getInstance();
                            GroupMemberListVM groupMemberListVM = GroupMemberSelectAdapter2.accessViewModel(GroupMemberSelectAdapter2.this);
                            // The conversation is looked up by the view model's groupId. If the
                            // conversation, the ext map or the entry is missing, or the value does
                            // not parse, adminLimit stays 3. For example, "5" gives 5 and "abc"
                            // keeps 3.
                            Conversation conversation = conversationManager.getConversationByConvId(groupMemberListVM != null ? groupMemberListVM.groupId : null);
                            if (conversation != null) {
                                Map<String, String> map = conversation.getLocalExt();
                                if (map != null) {
                                    String adminLimitStr = map.get("adminLimit");
                                    if (adminLimitStr != null) {
                                        Integer parsedLimit = StringsKt.toIntOrNull(adminLimitStr);
                                        if (parsedLimit != null) {
                                            adminLimit = parsedLimit;
                                        }
                                    }
                                }
                            }
                            MemberListPresenter memberListPresenter3 = GroupMemberSelectAdapter2.accessViewModel(GroupMemberSelectAdapter2.this);
                            // Both the members selected so far and the members already in contacts
                            // count toward the limit. A null view model or list counts as 0.
                            int selectedCount = memberListPresenter3 != null ? memberListPresenter3.getSelectedMemberCount() : 0;
                            GroupMemberListVM groupMemberListVM2 = GroupMemberSelectAdapter2.accessViewModel(GroupMemberSelectAdapter2.this);
                            List list;
                            int existingCount;
                            if (groupMemberListVM2 != null && (list = groupMemberListVM2.contacts) != null) {
                                existingCount = list.size();
                            } else {
                                existingCount = 0;
                            }
                            // Example: with adminLimit 3, one existing contact and two selected
                            // members the sum is 3. Clicking an unselected member then shows the
                            // limit warning and returns, while clicking a selected one goes on to
                            // setSelectedMember.
                            if (selectedCount + existingCount >= adminLimit) {
                                // At the limit only already selected members may still be toggled
                                MemberListPresenter memberListPresenter4 = GroupMemberSelectAdapter2.accessViewModel(GroupMemberSelectAdapter2.this);
                                // Without a view model there is no selection list to check, so the
                                // click is refused with the limit warning.
                                if (memberListPresenter4 == null) {
                                    DmtToast.makeWarning(view.getContext(),
                                            view.getContext().getString(R.string.im_group_admin_limit, Integer.valueOf(adminLimit))).show();
                                    return;
                                }
                                List list2 = memberListPresenter4.getSelectMemberList();
                                // A null selection list, or one that lacks the clicked item, is
                                // refused the same way.
                                if (list2 == null || !CollectionsKt.contains((Iterable) list2, GroupMemberSelectAdapter2.this.getItem(itemViewType))) {
                                    DmtToast.makeWarning(view.getContext(),
                                            view.getContext().getString(R.string.im_group_admin_limit, Integer.valueOf(adminLimit))).show();
                                    return;
                                }
                            }
                            // Reached when the count is under the limit or the item is already
                            // selected. A null item does nothing.
                            IMContact member = GroupMemberSelectAdapter2.this.getItem(itemViewType);
                            if (member != null) {
                                MemberListPresenter memberListPresenter6 = GroupMemberSelectAdapter2.accessViewModel(GroupMemberSelectAdapter2.this);
                                if (memberListPresenter6 != null) {
                                    memberListPresenter6.setSelectedMember(member);
                                }
                                GroupMemberSelectAdapter2.this.notifyItemChanged(itemViewType);
                            }
                        } else {
                            // List types 14, 19 and 18 skip to the profile code below instead of
                            // changing the selection. Every other type, and a null view model,
                            // passes the member to setSelectedMember and redraws the row.
                            MemberListPresenter memberListPresenter5 = GroupMemberSelectAdapter2.accessViewModel(GroupMemberSelectAdapter2.this);
                            if (memberListPresenter5 == null || memberListPresenter5.memberListType != 14) {
                                MemberListPresenter memberListPresenter4 = GroupMemberSelectAdapter2.accessViewModel(GroupMemberSelectAdapter2.this);
                                if (memberListPresenter4 == null || memberListPresenter4.memberListType != 19) {
                                    MemberListPresenter memberListPresenter6 = GroupMemberSelectAdapter2.accessViewModel(GroupMemberSelectAdapter2.this);
                                    if (memberListPresenter6 == null || memberListPresenter6.memberListType != 18) {
                                        IMContact member = GroupMemberSelectAdapter2.this.getItem(itemViewType);
                                        if (member != null) {
                                            MemberListPresenter memberListPresenter7 = GroupMemberSelectAdapter2.accessViewModel(GroupMemberSelectAdapter2.this);
                                            if (memberListPresenter7 != null) {
                                                memberListPresenter7.setSelectedMember(member);
                                            }
                                            GroupMemberSelectAdapter2.this.notifyItemChanged(itemViewType);
                                        }
                                        return;
                                    }
                                }
                            }
                            // Both branches open the profile from the app context with the same
                            // source labels; when canOpenProfile is false, markLogicModify is
                            // called first with a fixed message. Items on this path must be
                            // FansGroupMember instances, otherwise the cast throws
                            // ClassCastException.
                            if (canOpenProfile) {
                                IMContact member = GroupMemberSelectAdapter2.this.getItem(itemViewType);
                                if (member != null) {
                                    IMUser user = ((FansGroupMember) member).getUser();
                                    if (user != null) {
                                        ContactIdUtils.openProfile(ImageModuleProvider.getAppContext(), user,
                                                "group_setting", "GroupMemberSelectAdapter-mActionListener");
                                    }
                                }
                            } else {
                                IMContact member = GroupMemberSelectAdapter2.this.getItem(itemViewType);
                                if (member != null) {
                                    ImSaasHelper.markLogicModify("暂不支持打开个人主页");
                                    IMUser user = ((FansGroupMember) member).getUser();
                                    if (user != null) {
                                        ContactIdUtils.openProfile(ImageModuleProvider.getAppContext(), user,
                                                "group_setting", "GroupMemberSelectAdapter-mActionListener");
                                    }
                                }
                            }
                        }
                    }
                }
            }

            public ItemClickListener() {
                super(3);
            }
        }
        this.itemClickListener = new ItemClickListener();
    }

    /**
     * Returns the cached GroupMemberListVM from viewModelLazy unless a patch result replaces it.
     */
    private final GroupMemberListVM getViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 19506);
        return (GroupMemberListVM) (result.isSupported ? result.result : this.viewModelLazy.getValue());
    }

    /**
     * Returns the owner held by ownerLazy, either an admin-select fragment or the constructor's
     * owner, unless a patch result replaces it.
     */
    private final LifecycleOwner getLoadMoreThreshold() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 19504);
        return (LifecycleOwner) (result.isSupported ? result.result : this.ownerLazy.getValue());
    }

    /**
     * Returns the possibly null fragment from fragmentLazy unless a patch result replaces it.
     */
    private final Fragment getFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 19505);
        return (Fragment) (result.isSupported ? result.result : this.fragmentLazy.getValue());
    }
}

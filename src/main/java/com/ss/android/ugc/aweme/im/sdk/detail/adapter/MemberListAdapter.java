/*
 * RecyclerView adapter for a group member list that keeps its rows in one ArrayList and chooses a
 * holder for each row from its type. getItemViewType maps MemberActionItem to 1 and
 * GroupEntryParams to 0; any other item gets 3 when headerText is non-empty and 2 otherwise.
 * createHolder turns these codes into GroupAddTipViewHolder, MemberActionViewHolder,
 * AvatarViewHolder or HeaderViewHolder. updateItems replaces the rows and headerText together and
 * refreshes the whole list, and setItems does the same with a null headerText. Avatar holders
 * register with the event bus when attached to the window and unregister when detached.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.common.BackgroundHelper;
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMemberInfo;
import com.ss.android.ugc.aweme.im.sdk.core.ContactIdUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.api.OnSelectListener;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupEntryParams;
import com.ss.android.ugc.aweme.im.sdk.detail.model.MemberActionItem;
import com.ss.android.ugc.aweme.im.sdk.detail.search.ContactSearchHelper;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 群成员列表适配器
 */
@Metadata
public final class MemberListAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect redirectData;
    public static final Companion Companion = new Companion(null);
    public final OnSelectListener actionListener;
    /**
     * Owned by the adapter, which copies incoming lists into it, so later changes to a caller's
     * list are not seen until the next updateItems.
     */
    public final ArrayList<FansGroupMemberInfo> items;
    public final boolean liveHalfScreen;
    public final Lazy managerLazy;
    public final Lazy roleLazy;
    public final String sessionId;
    /**
     * Passed to the action and add-tip holders when they are created; holders that already exist
     * keep the value they received.
     */
    public int groupRole;
    /**
     * When non-empty, plain member rows become HeaderViewHolder rows that bind their subtitle and
     * name against this text. It is assigned only in updateItems.
     */
    public String headerText;
    /**
     * Used only by GroupAddTipViewHolder, which receives it at creation.
     */
    public String conversationId;

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectData, false, 18363);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, redirectData, false, 18362);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The MemberActionItem check comes first, so those rows always get type 1. Example: with
        // headerText "ab", a plain FansGroupMember row returns 3; with a null headerText it
        // returns 2.
        Object obj = this.items.get(position);
        if (obj instanceof MemberActionItem) {
            return 1;
        }
        if (!(obj instanceof GroupEntryParams)) {
            String str = this.headerText;
            if (str == null || str.length() == 0) {
                return 2;
            }
            return 3;
        }
        return 0;
    }

    public final void setItems(List<? extends FansGroupMemberInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, redirectData, false, 18366).isSupported) {
            return;
        }
        // Passing null as the header turns any search-style rows back into plain avatar rows on
        // the refresh that follows.
        updateItems(list, null);
    }

    public BaseViewHolder<FansGroupMemberInfo> createHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, redirectData, false, 18369);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        }
        BaseViewHolder holder;
        // The default case covers codes that getItemViewType never returns, and it builds the same
        // avatar holder as case 2.
        switch (i) {
            case 0:
                // The role and manager are read from their Lazy values here, so every holder
                // receives the values given to the adapter's constructor.
                holder = new GroupAddTipViewHolder(viewGroup, 2131493315, this.conversationId, getRole(), getManager(), this.liveHalfScreen, this.groupRole, this.actionListener);
                break;
            case 1:
                holder = new MemberActionViewHolder(viewGroup, 2131493316, getRole(), getManager(), this.liveHalfScreen, this.groupRole, this.actionListener);
                break;
            case 2:
                holder = new AvatarViewHolder(viewGroup, 2131493317, this.sessionId, this.liveHalfScreen, null, 16, null);
                break;
            case 3:
                holder = new HeaderViewHolder(viewGroup, 2131493454, this.sessionId);
                break;
            default:
                holder = new AvatarViewHolder(viewGroup, 2131493317, this.sessionId, this.liveHalfScreen, null, 16, null);
                break;
        }
        return holder;
    }

    public void bindHolder(BaseViewHolder<FansGroupMemberInfo> baseViewHolder, int i) {
        if (!PatchProxy.proxy(new Object[]{baseViewHolder, Integer.valueOf(i)}, this, redirectData, false, 18368).isSupported) {
            // The position indexes straight into items, so it must be below the current list size.
            baseViewHolder.bindAt(this.items.get(i), i);
        }
    }

    public void onHolderAttached(BaseViewHolder<FansGroupMemberInfo> baseViewHolder) {
        if (!PatchProxy.proxy(new Object[]{baseViewHolder}, this, redirectData, false, 18360).isSupported) {
            // The RecyclerView default runs first. The event-bus registration added here is paired
            // with unregistration in onHolderDetached.
            super.onViewAttachedToWindow(baseViewHolder);
            if (baseViewHolder instanceof AvatarViewHolder) {
                ((AvatarViewHolder) baseViewHolder).registerEventBus();
            }
        }
    }

    public void onHolderDetached(BaseViewHolder<FansGroupMemberInfo> baseViewHolder) {
        if (!PatchProxy.proxy(new Object[]{baseViewHolder}, this, redirectData, false, 18365).isSupported) {
            super.onViewDetachedFromWindow(baseViewHolder);
            if (baseViewHolder instanceof AvatarViewHolder) {
                ((AvatarViewHolder) baseViewHolder).unregisterEventBus();
            }
        }
    }

    public final void updateItems(List<? extends FansGroupMemberInfo> list, String str) {
        // A null list is ignored completely, leaving both the rows and headerText unchanged, while
        // an empty list clears every row.
        if (!PatchProxy.proxy(new Object[]{list, str}, this, redirectData, false, 18364).isSupported && list != null) {
            this.headerText = str;
            this.items.clear();
            this.items.addAll(list);
            // The whole list is refreshed, because a changed headerText can change the view type
            // of every plain row.
            notifyDataSetChanged();
        }
    }

    @Metadata
    public final class HeaderViewHolder extends AvatarViewHolder {
        public static ChangeQuickRedirect redirectData;
        public TextView titleView;

        @Override
        public void bindAt(FansGroupMemberInfo fansGroupMemberInfo, int i) {
            if (!PatchProxy.proxy(new Object[]{fansGroupMemberInfo, Integer.valueOf(i)}, this, redirectData, false, 18359).isSupported) {
                super.bindAt(fansGroupMemberInfo, i);
                // Search binding and the click listener apply only to FansGroupMember rows that
                // have a user, and only while headerText is non-empty; any other row keeps just
                // the avatar binding from super.bindAt.
                if ((fansGroupMemberInfo instanceof FansGroupMember) && ((FansGroupMember) fansGroupMemberInfo).getUser() != null) {
                    FansGroupMember member = (FansGroupMember) fansGroupMemberInfo;
                    String str = MemberListAdapter.this.headerText;
                    if (!(str == null || str.length() == 0)) {
                        // headerText is read again after the emptiness check, and
                        // Intrinsics.throwNpe raises a NullPointerException if it has become null
                        // in the meantime.
                        if (MemberListAdapter.this.headerText == null) {
                            Intrinsics.throwNpe();
                        }
                        ContactSearchHelper.instance.bindSearchSubtitle(this.titleView, member, MemberListAdapter.this.headerText);
                        ContactSearchHelper contactSearchHelper = ContactSearchHelper.instance;
                        TextView nameView = getNameView();
                        if (MemberListAdapter.this.headerText != null) {
                            contactSearchHelper.bindDisplayName(nameView, member, MemberListAdapter.this.headerText);
                            // initEvents runs on every qualifying bind and replaces the row's
                            // click listener each time.
                            initEvents();
                        } else {
                            Intrinsics.throwNpe();
                        }
                    }
                }
            }
        }

        final class UserClickListener implements View.OnClickListener {
            public static ChangeQuickRedirect redirectData;

            UserClickListener() {
            }

            @Override
            public final void onClick(View view) {
                IMUser iMUser = null;
                if (!PatchProxy.proxy(new Object[]{view}, this, redirectData, false, 18356).isSupported) {
                    // currentItem is read when the click happens, so the profile opened is the one
                    // for whichever member the recycled row shows at that moment.
                    FansGroupMember fansGroupMember = HeaderViewHolder.this.currentItem;
                    if ((fansGroupMember != null ? fansGroupMember.getUser() : null) != null) {
                        Context context = HeaderViewHolder.this.itemView.getContext();
                        FansGroupMember fansGroupMember2 = HeaderViewHolder.this.currentItem;
                        if (!(fansGroupMember2 == null || (iMUser = fansGroupMember2.getUser()) == null)) {
                            ContactIdUtils.openProfile(context, iMUser, "group_setting", "MemberListAdapter-initEvents");
                        } else {
                            Intrinsics.throwNpe();
                        }
                    }
                }
            }
        }

        private final void initEvents() {
            if (!PatchProxy.proxy(new Object[0], this, redirectData, false, 18358).isSupported) {
                this.itemView.setOnClickListener(new UserClickListener());
            }
        }

        @Override
        public void onInit() {
            if (!PatchProxy.proxy(new Object[0], this, redirectData, false, 18357).isSupported) {
                super.onInit();
                // bindAt writes into titleView, so this lookup has to happen before any bind.
                this.titleView = (TextView) this.itemView.findViewById(2131299114);
                View view = this.itemView;
                Context context = view.getContext();
                view.setBackground(BackgroundHelper.getItemBackground(context));
            }
        }

        public HeaderViewHolder(ViewGroup viewGroup, int i, String str) {
            super(viewGroup, i, str, false, null, 24, null);
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The RecyclerView callbacks cast to BaseViewHolder, which holds because createHolder returns
     * only BaseViewHolder instances.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        onHolderAttached((BaseViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        onHolderDetached((BaseViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    /**
     * The mask i fills in omitted arguments: 4 nulls the role, 8 nulls the FragmentManager, 16
     * clears the half-screen flag and 32 nulls the listener. The list and the session id are
     * always taken as given.
     */
    public MemberListAdapter(List list, String str, Integer num, FragmentManager fragmentManager, boolean z, OnSelectListener onSelectListener, int i, DefaultConstructorMarker marker) {
        this(list, str, (i & 4) != 0 ? null : num, (i & 8) != 0 ? null : fragmentManager, (i & 16) != 0 ? false : z, (i & 32) != 0 ? null : onSelectListener);
    }

    public MemberListAdapter(List<? extends FansGroupMemberInfo> list, String str, Integer num, FragmentManager fragmentManager, boolean z, OnSelectListener onSelectListener) {
        this.sessionId = str;
        this.liveHalfScreen = z;
        this.actionListener = onSelectListener;
        this.items = new ArrayList<>();
        this.roleLazy = LazyKt.lazy(new MemberListAdapterRoleSupplier(num));
        this.managerLazy = LazyKt.lazy(new MemberListAdapterManagerSupplier(fragmentManager));
        // A null or empty list leaves the adapter with no rows.
        if (list != null && (true ^ list.isEmpty())) {
            this.items.addAll(list);
        }
    }

    /**
     * Resolves the constructor's Integer through roleLazy, unless the proxy supplies a value
     * first.
     */
    private final Integer getRole() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectData, false, 18367);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return (Integer) this.roleLazy.getValue();
    }

    private final FragmentManager getManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectData, false, 18361);
        if (result.isSupported) {
            return (FragmentManager) result.result;
        }
        return (FragmentManager) this.managerLazy.getValue();
    }
}

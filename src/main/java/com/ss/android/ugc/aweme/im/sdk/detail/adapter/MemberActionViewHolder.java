/*
 * Binds a MemberActionItem row. onInit finds the icon, bindItemView attaches press feedback to it,
 * and bindAt sets a click listener only when the item's session id is non-empty. On a click, items
 * with removeAdmin set route code 228 with this holder's role value and FragmentManager, which
 * leads to the fragment tagged group_manager_remove_fragment. Other items route code 230 with no
 * container or manager and then log a group-member click. The role and manager arrive as Lazy
 * values built from the supplier classes and are read through roleOf and managerOf.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMemberInfo;
import com.ss.android.ugc.aweme.im.sdk.detail.api.OnSelectListener;
import com.ss.android.ugc.aweme.im.sdk.detail.model.MemberActionItem;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

/**
 * 群成员操作入口
 */
@Metadata
public final class MemberActionViewHolder extends BaseViewHolder<FansGroupMemberInfo> {
    public static ChangeQuickRedirect redirectData;
    /**
     * Handed to the router, which calls it with the action code in half-screen mode instead of
     * starting an activity.
     */
    public final OnSelectListener actionListener;
    public TouchFeedbackUtils.PressFeedbackListener iconLoader;
    public ImageView iconView;
    /**
     * Forwarded as z on every click. For code 230 it decides between notifying actionListener and
     * starting GroupMemberSelectActivity, and for code 228 it picks the slide direction.
     */
    public final boolean halfScreen;
    public final Lazy managerLazy;
    public final int memberRole;
    public final Lazy roleLazy;

    @Override
    public void onInit() {
        if (!PatchProxy.proxy(new Object[0], this, redirectData, false, 18376).isSupported) {
            super.onInit();
            // bindItemView and bindAt both dereference iconView, so this lookup must run before
            // either of them.
            this.iconView = (ImageView) this.itemView.findViewById(2131297612);
        }
    }

    private final Integer getRole() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectData, false, 18381);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return (Integer) this.roleLazy.getValue();
    }

    private final FragmentManager getManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectData, false, 18378);
        if (result.isSupported) {
            return (FragmentManager) result.result;
        }
        return (FragmentManager) this.managerLazy.getValue();
    }

    @Override
    public void bindItemView() {
        if (!PatchProxy.proxy(new Object[0], this, redirectData, false, 18379).isSupported) {
            // Each call creates a new feedback listener and attaches it to the icon, replacing the
            // one held before.
            this.iconLoader = TouchFeedbackUtils.PressFeedbackListener.create();
            this.iconLoader.attach(this.iconView);
        }
    }

    final class ActionClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect redirectData;
        final FansGroupMemberInfo $item;

        ActionClickListener(FansGroupMemberInfo fansGroupMemberInfo) {
            this.$item = fansGroupMemberInfo;
        }

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, redirectData, false, 18375).isSupported) {
                // The cast relies on bindAt, which attaches this listener only to MemberActionItem
                // rows.
                if (((MemberActionItem) this.$item).removeAdmin) {
                    // List type 10 and code 228 go on to openGroupFragment. There the role value
                    // serves as the container id, so the fragment is added only when that value is
                    // non-null and a FragmentManager is present.
                    GroupMemberRouter.routeMemberAction$default(10, ((MemberActionItem) this.$item).sessionId, 228, MemberActionViewHolder.roleOf(MemberActionViewHolder.this), MemberActionViewHolder.managerOf(MemberActionViewHolder.this), MemberActionViewHolder.this.halfScreen, 0, MemberActionViewHolder.this.actionListener, 64, null);
                    return;
                }
                // Code 230 with a null container and manager: in half-screen mode the listener
                // receives 230, otherwise GroupMemberSelectActivity starts with list type 15.
                GroupMemberRouter.routeMemberAction$default(15, ((MemberActionItem) this.$item).sessionId, 230, null, null, MemberActionViewHolder.this.halfScreen, 0, MemberActionViewHolder.this.actionListener, 64, null);
                // Logged only on the 230 path, because the 228 path returns before reaching this
                // line.
                ImEventTracker.getInstance().logGroupMemberClick(((MemberActionItem) this.$item).sessionId, "member_page");
            }
        }
    }

    @Override
    public void bindAt(FansGroupMemberInfo fansGroupMemberInfo, int i) {
        if (!PatchProxy.proxy(new Object[]{fansGroupMemberInfo, Integer.valueOf(i)}, this, redirectData, false, 18382).isSupported) {
            super.bindAt(fansGroupMemberInfo, i);
            if (fansGroupMemberInfo instanceof MemberActionItem) {
                String str = ((MemberActionItem) fansGroupMemberInfo).sessionId;
                // Rows whose session id is null or empty get no click listener from this bind.
                if (!(str == null || str.length() == 0)) {
                    this.iconView.setOnClickListener(new ActionClickListener(fansGroupMemberInfo));
                }
            }
        }
    }

    /**
     * Static accessors roleOf and managerOf let the inner ActionClickListener reach the private
     * getters; each one runs the same proxy check before reading its Lazy.
     */
    public static final Integer roleOf(MemberActionViewHolder memberActionViewHolder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{memberActionViewHolder}, null, redirectData, true, 18377);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return memberActionViewHolder.getRole();
    }

    public static final FragmentManager managerOf(MemberActionViewHolder memberActionViewHolder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{memberActionViewHolder}, null, redirectData, true, 18380);
        if (result.isSupported) {
            return (FragmentManager) result.result;
        }
        return memberActionViewHolder.getManager();
    }

    public MemberActionViewHolder(ViewGroup viewGroup, int i, Integer num, FragmentManager fragmentManager, boolean z, int i2, OnSelectListener onSelectListener) {
        super(viewGroup, i);
        this.halfScreen = z;
        this.memberRole = i2;
        this.actionListener = onSelectListener;
        // Both Lazy values just wrap the constructor arguments, so on first use they return num
        // and fragmentManager unchanged.
        this.roleLazy = LazyKt.lazy(new MemberActionRoleSupplier(num));
        this.managerLazy = LazyKt.lazy(new MemberActionManagerSupplier(fragmentManager));
    }
}

/*
 * Lists fan groups, showing a GroupInfoViewHolder for each real entry and a MasterStateViewHolder
 * for entries marked isFake. The item list is created lazily and only changed in place:
 * replaceItems refills it, and the join-result callbacks set one GroupInfo's status at a given
 * position and rebind that row. onFailure reads the result code and either opens the chat room,
 * marks the row with a new status and shows a toast, shows the unreachable-members dialog, or only
 * shows the message.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupInfo;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.view.FansGroupUnReachDialogFragment;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder.BaseFansGroupViewHolder;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder.GroupInfoViewHolder;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder.MasterStateViewHolder;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewmodel.OtherFansGroupViewModel;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ErrorInfo;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class OtherFansGroupAdapter extends RecyclerView.Adapter implements OtherFansGroupViewModel.OtherFansGroupCallback {
    /**
     * Built by ItemListFactory on the first getItems call; the same list object stays for the
     * adapter's life because replaceItems clears and refills it.
     */
    public final Lazy items$delegate = LazyKt.lazy(ItemListFactory.INSTANCE);
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;
    public final Context context;
    /**
     * Given only to GroupInfoViewHolder instances at creation, so it must be set before the rows
     * are first laid out.
     */
    public View.OnClickListener clickListener;

    public OtherFansGroupAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries in, so later edits to the caller's list don't reach the adapter; an empty
     * list removes every row.
     */
    public final void replaceItems(List<GroupInfo> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 19852).isSupported) {
            return;
        }
        getItems().clear();
        getItems().addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onItemUpdated(Long groupId) {
        if (PatchProxy.proxy(new Object[]{groupId}, this, patchRedirect, false, 19858).isSupported) {
            return;
        }
        ChatRoomActivity.start(ChatRoomParams.Companion.newBuilder(this.context, 3, String.valueOf(groupId)).setSource(19).setEnterFrom("others_homepage").setPreviousPage("others_fan_group_list").params);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo, Long groupId, int position, String from) {
        if (PatchProxy.proxy(new Object[]{errorInfo, groupId, Integer.valueOf(position), from}, this, patchRedirect, false, 19862).isSupported) {
            return;
        }
        // A null result is dropped with no log and no feedback.
        if (errorInfo == null) {
            return;
        }
        ImLog.logInfo("OtherFansGroupAdapter", "joinResult " + errorInfo);
        Integer errorCode = errorInfo.code;
        // Code 7670 shows the dialog only when the result carries members; without them nothing is
        // shown.
        if (errorCode != null && errorCode.intValue() == 7670) {
            List<ErrorInfo.JoinMember> members = errorInfo.members;
            if (members != null) {
                showUnreachDialog(members, groupId, from);
            }
        } else if (errorCode != null && errorCode.intValue() == 7507) {
            // Codes 7507 and 7633 show the message and set the row's status to 5; position must
            // index the list or get throws.
            DmtToast.makeToast(this.context, errorInfo.message).show();
            GroupInfo groupInfo = getItems().get(position);
            if (groupInfo != null) {
                groupInfo.status = 5;
            }
            notifyItemChanged(position);
        } else if (errorCode != null && errorCode.intValue() == 7633) {
            DmtToast.makeToast(this.context, errorInfo.message).show();
            GroupInfo groupInfo = getItems().get(position);
            if (groupInfo != null) {
                groupInfo.status = 5;
            }
            notifyItemChanged(position);
        } else if (errorCode != null && errorCode.intValue() == 7516) {
            // Codes 7516, 7505 and 7630 follow the same pattern with status 7.
            DmtToast.makeToast(this.context, errorInfo.message).show();
            GroupInfo groupInfo = getItems().get(position);
            if (groupInfo != null) {
                groupInfo.status = 7;
            }
            notifyItemChanged(position);
        } else if (errorCode != null && errorCode.intValue() == 7505) {
            DmtToast.makeToast(this.context, errorInfo.message).show();
            GroupInfo groupInfo = getItems().get(position);
            if (groupInfo != null) {
                groupInfo.status = 7;
            }
            notifyItemChanged(position);
        } else if (errorCode != null && errorCode.intValue() == 7630) {
            DmtToast.makeToast(this.context, errorInfo.message).show();
            GroupInfo groupInfo = getItems().get(position);
            if (groupInfo != null) {
                groupInfo.status = 7;
            }
            notifyItemChanged(position);
        } else if (errorCode != null && errorCode.intValue() == 7601) {
            // Code 7601 follows it with status 4.
            DmtToast.makeToast(this.context, errorInfo.message).show();
            GroupInfo groupInfo = getItems().get(position);
            if (groupInfo != null) {
                groupInfo.status = 4;
            }
            notifyItemChanged(position);
        } else if (errorCode != null && errorCode.intValue() == 0) {
            // Code 0 marks the row and opens the chat.
            joinAndOpenChat(groupId, position);
        } else if (errorCode != null && errorCode.intValue() == 7549) {
            // Code 7549 falls back to a string resource when no message came, then marks the row
            // with status 3 through onJoinDenied.
            String message = errorInfo.message;
            if (message == null) {
                message = this.context.getString(2131756114);
            }
            onJoinDenied(groupId, position, message);
        } else {
            // Any other code, including a null code, only shows the message and leaves every row
            // unchanged.
            DmtToast.makeToast(this.context, errorInfo.message).show();
        }
    }

    private final void showUnreachDialog(List<ErrorInfo.JoinMember> members, Long groupId, String from) {
        if (PatchProxy.proxy(new Object[]{members, groupId, from}, this, patchRedirect, false, 19854).isSupported) {
            return;
        }
        // When context isn't a FragmentActivity, the manager passed on is null; a null groupId
        // becomes an empty id string.
        FragmentActivity activity = this.context instanceof FragmentActivity ? (FragmentActivity) this.context : null;
        FragmentManager manager = activity == null ? null : activity.getSupportFragmentManager();
        FansGroupUnReachDialogFragment.companion.show(manager, members, groupId == null ? "" : String.valueOf(groupId.longValue()), from);
    }

    @Override
    public void onMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 19856).isSupported) {
            return;
        }
        DmtToast.makeToast(this.context, msg).show();
    }

    @Override
    public void onJoinDenied(Long groupId, int position, String from) {
        if (PatchProxy.proxy(new Object[]{groupId, Integer.valueOf(position), from}, this, patchRedirect, false, 19864).isSupported) {
            return;
        }
        GroupInfo groupInfo = getItems().get(position);
        if (groupInfo != null) {
            groupInfo.status = 3;
        }
        notifyItemChanged(position);
        DmtToast.makeToast(this.context, from).show();
    }

    public void bindItemHolder(BaseFansGroupViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, 19855).isSupported) {
            return;
        }
        // The element at position is passed on as is, including a null entry.
        holder.bindDetail(getItems().get(position), position);
    }

    private final List<GroupInfo> getItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19859);
        return (List) (result.isSupported ? result.result : this.items$delegate.getValue());
    }

    public BaseFansGroupViewHolder createItemHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 19863);
        if (result.isSupported) {
            return (BaseFansGroupViewHolder) result.result;
        }
        // Only type 0 gets a GroupInfoViewHolder with the shared button listener; any other type,
        // which getItemViewType gives as 1, gets a MasterStateViewHolder.
        if (viewType != 0) {
            return MasterStateViewHolder.Companion.create(this.context, parent);
        }
        BaseFansGroupViewHolder baseFansGroupViewHolder = GroupInfoViewHolder.Companion.create(this.context, parent);
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            ((GroupInfoViewHolder) baseFansGroupViewHolder).setButtonClickListener(onClickListener);
        }
        return baseFansGroupViewHolder;
    }

    @Override public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 19857);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        GroupInfo groupInfo = getItems().get(position);
        // Null entries count as real groups and get type 0; only isFake entries get type 1.
        return (groupInfo == null || !groupInfo.isFake) ? 0 : 1;
    }

    public final void setClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 19853).isSupported) {
            return;
        }
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder returns only BaseFansGroupViewHolder instances.
        bindItemHolder((BaseFansGroupViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19860);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getItems().size();
    }

    private final void joinAndOpenChat(Long groupId, int position) {
        if (PatchProxy.proxy(new Object[]{groupId, Integer.valueOf(position)}, this, patchRedirect, false, 19861).isSupported) {
            return;
        }
        // The row is updated and rebound before the chat room starts, with the same builder values
        // as onItemUpdated.
        GroupInfo groupInfo = getItems().get(position);
        if (groupInfo != null) {
            groupInfo.status = 3;
        }
        notifyItemChanged(position);
        ChatRoomActivity.start(ChatRoomParams.Companion.newBuilder(this.context, 3, String.valueOf(groupId)).setSource(19).setEnterFrom("others_homepage").setPreviousPage("others_fan_group_list").params);
    }

    /**
     * Has no members; the DefaultConstructorMarker constructor only forwards to the no-argument
     * one so the static Companion field can be built.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

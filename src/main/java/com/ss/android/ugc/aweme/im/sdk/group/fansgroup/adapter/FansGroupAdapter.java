/*
 * Drives a load-more RecyclerView list of FansGroup rows, choosing one of five holder kinds from
 * each item's type and passing the shared click listener to member and banner holders. Data
 * arrives whole through setItems or onDataChanged. The insert, remove and move callbacks only send
 * row notifications and never edit items, so the backing data must already hold each change when
 * they are called. The first banner holder attached to the window triggers a one-time report
 * through the fragment's hasShownPrompt flag.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.loadmore.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.SelfFansGroupFragment;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansGroup;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupBanner;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder.BaseFansGroupViewHolder;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder.FansGroupBannerViewHolder;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder.FansGroupEmptyViewHolder;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder.FansGroupInviteViewHolder;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder.FansGroupMemberViewHolder;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder.FansGroupTipViewHolder;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewmodel.SelfFansGroupViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class FansGroupAdapter extends LoadMoreAdapter implements OnItemMoveListener, SelfFansGroupViewModel.ViewCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Handed to member and banner holders only when they are created, so it must be set before the
     * first layout; holders made earlier keep whatever listener they had.
     */
    public View.OnClickListener clickListener;
    /**
     * Read by count, view type and bind, and replaced whole by setItems; starting as an empty list
     * keeps the count at zero before the first setItems.
     */
    public List<FansGroup> items;
    public final RecyclerView recyclerView;
    /**
     * Fragment whose hasShownPrompt flag and reportEvent carry the one-time banner report.
     */
    public final SelfFansGroupFragment fansGroupManager;

    public FansGroupAdapter(RecyclerView recyclerView, SelfFansGroupFragment fansGroupManager) {
        this.recyclerView = recyclerView;
        this.fansGroupManager = fansGroupManager;
        this.items = new ArrayList();
    }

    /**
     * Keeps the caller's list reference rather than copying it, then redraws every row; later
     * edits to that list show only after another notification.
     */
    public final void setItems(List<FansGroup> items) {
        // Each PatchProxy check in this file works the same way: when the redirect reports the
        // call as supported, the body is skipped and, where the method returns a value, the
        // redirect's result is returned.
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 19865).isSupported) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onItemInserted(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 19876).isSupported) {
            return;
        }
        // Notify first so the new row exists before the smooth scroll brings it into view.
        notifyItemInserted(position);
        this.recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void bindContentHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, 19875).isSupported) {
            return;
        }
        // Only BaseFansGroupViewHolder rows are bound, with their item and adapter position; any
        // other holder is left as created.
        if (holder instanceof BaseFansGroupViewHolder) {
            ((BaseFansGroupViewHolder) holder).bindFansGroup(this.items.get(position), position);
        }
    }

    @Override
    public int getContentCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19866);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.items.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(fromPosition), Integer.valueOf(toPosition)}, this, patchRedirect, false, 19867).isSupported) {
            return;
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 19873).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(holder);
        // The flag is set before reporting and lives on the fragment, so while it stays true,
        // later attaches skip the report, including the same holder coming back after a scroll.
        if (holder instanceof FansGroupBannerViewHolder && !this.fansGroupManager.hasShownPrompt) {
            this.fansGroupManager.hasShownPrompt = true;
            SelfFansGroupFragment fansGroupFragment = this.fansGroupManager;
            GroupBanner groupBanner = ((FansGroupBannerViewHolder) holder).banner;
            String bannerId;
            // A missing banner or banner id is still reported, as an empty string.
            if (groupBanner == null || (bannerId = groupBanner.bannerId) == null) {
                bannerId = "";
            }
            fansGroupFragment.reportEvent(bannerId);
        }
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition, int[] notify) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(fromPosition), Integer.valueOf(toPosition), notify}, this, patchRedirect, false, 19877).isSupported) {
            return;
        }
        // Both end rows are rebound so bindFansGroup gets their new positions; moving 2 to 4
        // redraws rows 2 and 4, then every extra index the caller lists in notify.
        notifyItemMoved(fromPosition, toPosition);
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
        if (notify.length != 0) {
            int count = notify.length;

            for (int i = 0; i < count; ++i) {
                int index = notify[i];
                notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onItemRemoved(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 19869).isSupported) {
            return;
        }
        notifyItemRemoved(position);
    }

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 19870);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        Object holder;
        // Types come from FansGroup.type through getContentViewType: 0 member, 1 invite, 2 tip, 3
        // empty; any other value builds a banner holder.
        switch (viewType) {
            case 0:
                holder = FansGroupMemberViewHolder.Companion.create(parent);
                if (this.clickListener != null) {
                    ((FansGroupMemberViewHolder) holder).setItemClickListener(this.clickListener);
                }
                break;
            case 1:
                holder = FansGroupInviteViewHolder.Companion.create(parent);
                break;
            case 2:
                holder = FansGroupTipViewHolder.Companion.create(parent);
                break;
            case 3:
                holder = FansGroupEmptyViewHolder.Companion.create(parent);
                break;
            default:
                holder = FansGroupBannerViewHolder.Companion.create(parent);
                if (this.clickListener != null) {
                    ((FansGroupBannerViewHolder) holder).setAvatarClickListener(this.clickListener);
                }
        }

        return (RecyclerView.ViewHolder) holder;
    }

    @Override
    public int getContentViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 19871);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null item falls back to type 0 and gets a member holder; position must be a valid
        // index into items or get throws.
        FansGroup fansGroupInfo = this.items.get(position);
        return fansGroupInfo != null ? fansGroupInfo.type : 0;
    }

    @Override
    public void onDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19874).isSupported) {
            return;
        }
        // Full redraw for changes the row-level callbacks don't describe.
        notifyDataSetChanged();
    }

    public final void setClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 19868).isSupported) {
            return;
        }
        this.clickListener = listener;
    }
}

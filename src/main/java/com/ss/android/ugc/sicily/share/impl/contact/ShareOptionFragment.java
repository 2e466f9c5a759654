/*
 * Shows a horizontal row of share platforms for the item passed in through shouldHide, and shares
 * to the platform that is tapped. shouldHide takes the item, sets up the list and its adapter,
 * then calls refreshList. refreshList hides the row for a deleted, rejected or private
 * SicilyShareItem; otherwise it fills the row with the platforms that report themselves available.
 * A tap shares the item with the chosen platform and then closes the host fragment if the host is
 * a dialog.
 */
package com.ss.android.ugc.sicily.share.impl.contact;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.ReviewResult;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.platform.PlatformAdapter;
import com.ss.android.ugc.sicily.share.impl.platform.SharePlatform;
import com.ss.android.ugc.sicily.share.impl.platform.SharePlatformRegistry;
import com.ss.android.ugc.sicily.share.impl.ui.ItemBinder;
import com.ss.android.ugc.sicily.share.impl.ui.SharePanelDialog;
import com.ss.android.ugc.sicily.share.impl.ui.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 分享平台面板
 */
public final class ShareOptionFragment extends SicilyBaseFragment {
    public RecyclerView recyclerView;
    public ShareItem shareItem;
    public PlatformAdapter adapter;

    /**
     * Runs on a platform tap; when there is no item, for instance because shouldHide got something
     * other than a ShareActionItem, the tap does nothing.
     */
    public ItemBinder<SharePlatform> itemClickListener = (position, model) -> {
        if (shareItem == null) {
            return;
        }
        model.share(shareItem, getHelper().getContext(), null);
        //关闭
        Fragment fragment = getHostFragment();
        // A host that is not a DialogFragment stays open after the share.
        DialogFragment activity = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;

        if (activity != null) {
            activity.dismiss();
        }
    };

    @Override
    public void shouldHide(Countable arg) {
        super.shouldHide(arg);
        if (arg instanceof SharePanelDialog.ShareActionItem) {
            this.shareItem = ((SharePanelDialog.ShareActionItem) arg).panelModel;
        }else{
            this.shareItem = null;
        }

        recyclerView = (RecyclerView) findFluentView(R.id.rv_share_panel);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext(), LinearLayoutManager.HORIZONTAL, false));
        // Adds spacing only when none is present, so a repeated shouldHide on the same view does
        // not stack the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration());
        }
        // Each call makes a fresh adapter wired to itemClickListener, which replaces the earlier
        // one.
        adapter = new PlatformAdapter(itemClickListener);
        recyclerView.setAdapter(adapter);
        refreshList();

    }

    /**
     * This method shows the list when platforms are available. It hides it for an item
     * that cannot be shared or when no platform is available.
     */
    private void refreshList() {
        //已删除、审核未通过或私密作品不可分享
        if (!isShareable(shareItem)) {
            ViewUtilsKt.setGone(recyclerView);
            return;
        }
        // Optional covers a null platform list from the registry, and the loop keeps the registry
        // order: three registered platforms with one unavailable give a two-item list.
        List<SharePlatform> items = Optional.ofNullable(SharePlatformRegistry.instance.getPlatforms())
                .map(platforms -> {
                    List<SharePlatform> availables = new ArrayList<>();
                    for (SharePlatform platform : platforms) {
                        if (platform.isAvailable(getHostContext())) {
                            availables.add(platform);
                        }
                    }
                    return availables;
                })
                .orElse(null);
        //如果没有可用平台，则隐藏列表
        if (items == null || items.isEmpty()) {
            ViewUtilsKt.setGone(recyclerView);
            return;
        }

        ViewUtilsKt.show(recyclerView);
        if (adapter != null) {
            adapter.setItems(items, false);
        }
    }

    /**
     * Only a SicilyShareItem can fail this check; any other type, and null, counts as shareable,
     * so with a null item the row still shows while taps do nothing.
     */
    private boolean isShareable(ShareItem shareItem) {
        if (shareItem instanceof SicilyShareItem){
            SicilyStruct sicily = ((SicilyShareItem) shareItem).sicilyStruct;
            return !FeedStructKt.isDeleted(sicily)
                && FeedStructKt.getReviewStatus(sicily) != ReviewResult.Unpass
                && !FeedStructKt.isPrivate(sicily);
        }
        return true;
    }
}

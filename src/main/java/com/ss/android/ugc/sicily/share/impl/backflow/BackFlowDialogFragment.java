/*
 * Dialog fragment for the backflow popup. Launcher.show stores the share id in the arguments and
 * shows the fragment. The overrides then give the layout, the two child presenters keyed by view
 * id, and one BackFlowDialogItem holding the data that the data source returns for that share id.
 * show, getExtraItems and getPresenter each ask the patch proxy first; when it reports itself
 * supported, they return its result at once.
 */
package com.ss.android.ugc.sicily.share.impl.backflow;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.base.BaseDialogFragment;
import com.ss.android.ugc.sicily.share.api.backflow.BackflowDataSource;
import com.ss.android.ugc.sicily.share.api.backflow.BackflowManagerProxy;
import com.ss.android.ugc.sicily.share.api.backflow.model.BackFlowDialogData;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.backflow.window.BackflowCoverView;
import com.ss.android.ugc.sicily.share.impl.backflow.window.BackflowWindowFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

/**
 * Full-screen backflow popup: a cover and a window with title, subtitle and action, both bound to
 * the dialog data stored under the share id.
 */
@Metadata
public final class BackFlowDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument key shared by Launcher.show and getPresenter; changing it on one side only loses
     * the share id.
     */
    public static final String KEY_SHARE_ID = "share_id";

    public static final Launcher launcher = new Launcher();

    public static final class Launcher {
        public void show(FragmentManager fragmentManager, String shareId) {
            // When the proxy takes the call, no fragment is built or shown.
            if (PatchProxy.proxy(new Object[]{fragmentManager, shareId}, null, changeQuickRedirect, true, 66890).isSupported) {
                return;
            }
            BackFlowDialogFragment fragment = new BackFlowDialogFragment();
            Bundle arguments = new Bundle();
            // Arguments outlive fragment recreation, so getPresenter can still read the share id
            // after a recreation.
            arguments.putString(KEY_SHARE_ID, shareId);
            fragment.setArguments(arguments);
            fragment.show(fragmentManager, "BackFlowDialogFragment");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_dialog_backflow;
    }

    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66891);
        if (proxy.isSupported) {
            return (List<Pair<Integer, BasePresenter>>) proxy.result;
        }
        List<Pair<Integer, BasePresenter>> items = new ArrayList<>();
        // Each pair ties a view id in the layout to its presenter, the cover first and then the
        // window.
        items.add(new Pair<>(R.id.backflow_cover, new BackflowCoverView()));
        items.add(new Pair<>(R.id.backflow_window, new BackflowWindowFragment()));
        return items;
    }

    @Override
    public Countable getPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66892);
        if (proxy.isSupported) {
            return (Countable) proxy.result;
        }
        Bundle arguments = getArguments();
        BackflowDataSource dataSource = BackflowManagerProxy.INSTANCE.getBackFlowDataSource();
        // Missing arguments or a missing data source give null here. The item is still built, so
        // the pages get a null info rather than no presenter.
        String shareId = arguments != null ? arguments.getString(KEY_SHARE_ID) : null;
        return new BackFlowDialogItem(dataSource != null ? dataSource.getDialogData(shareId) : null);
    }

    /**
     * Carries the dialog data to the backflow pages.
     */
    @Metadata
    public static final class BackFlowDialogItem implements Countable {
        public final BackFlowDialogData info;

        public BackFlowDialogItem(BackFlowDialogData info) {
            this.info = info;
        }

        @Override
        public int count() {
            // Fixed at 1 whatever info holds, null included.
            return 1;
        }
    }
}

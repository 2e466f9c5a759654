/*
 * Base for the pieces of the backflow dialog: when shouldHide receives an item, a subclass looks
 * up its views in bindViews and fills them from the stored BackFlowDialogData in bindData.
 * dismissHost closes the dialog fragment that hosts the piece.
 */
package com.ss.android.ugc.sicily.share.impl.backflow.window;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.share.api.backflow.model.BackFlowDialogData;
import com.ss.android.ugc.sicily.share.impl.backflow.BackFlowDialogFragment;

import kotlin.Metadata;

@Metadata
public abstract class BackflowBaseFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Dialog data from the last BackFlowDialogItem received; it is null until the first one
     * arrives and keeps its old value when other items arrive.
     */
    public BackFlowDialogData model;

    /**
     * Empty by default; overrides may read model, which is set just before each call.
     */
    public void bindData() {
    }

    public abstract void bindViews();

    // Binds the views, then the data when the item carries backflow dialog data.
    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 66902).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // Runs for every item, before any data is bound, so view fields are already set when
        // bindData reads them.
        bindViews();
        // For any other Countable, model keeps its old value and bindData is not called.
        if (countable instanceof BackFlowDialogFragment.BackFlowDialogItem) {
            this.model = ((BackFlowDialogFragment.BackFlowDialogItem) countable).info;
            bindData();
        }
    }

    /**
     * Dismisses the host only when it is a DialogFragment; any other host, or none, leaves
     * everything as it is.
     */
    public final void dismissHost() {
        androidx.fragment.app.DialogFragment candidate;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66903).isSupported) {
            return;
        }
        Fragment hostFragment = getHostFragment();
        if (hostFragment instanceof androidx.fragment.app.DialogFragment) {
            candidate = (androidx.fragment.app.DialogFragment) hostFragment;
        } else {
            candidate = null;
        }
        androidx.fragment.app.DialogFragment dialog = candidate;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

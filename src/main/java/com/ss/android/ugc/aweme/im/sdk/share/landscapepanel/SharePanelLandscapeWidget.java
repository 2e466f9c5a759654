/*
 * Handles a share panel's contact list and contact toggles as a SharePanelListener, keeping the
 * selection in the view model's set. New lists go through showContacts to the adapter, or hide the
 * container when they are empty. Each toggle is redirected to LandscapeSharePanelFragment for a
 * placeholder, rejected by the selection limit, or applied to the set, after which the title is
 * refreshed. context, viewModel, shareModel, adapter, callback and titleText must all be assigned
 * before any listener call.
 */
package com.ss.android.ugc.aweme.im.sdk.share.landscapepanel;

import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.arch.Widget;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.share.ShareStyleManager;
import com.ss.android.ugc.aweme.im.sdk.share.panel.adapter.ShareAdapter;
import com.ss.android.ugc.aweme.im.sdk.share.panel.placeholder.PlaceholderContact;
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelListener;
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelViewModel;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.im.service.share.callback.ContactShareCallback;
import com.ss.android.ugc.aweme.im.service.share.model.ShareItemView;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import imsaas.com.ss.android.ugc.aweme.im.service.model.IMSetting;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SharePanelLandscapeWidget extends Widget implements SharePanelListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Told of every successful select, along with the share package; deselects do not reach it.
     */
    public ContactShareCallback callback;

    public Context context;

    public SharePanelViewModel viewModel;

    public ShareItemView shareModel;

    public ShareAdapter adapter;

    public DmtTextView titleText;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns false after a toast naming the limit, and only when selecting a contact that is not
     * yet in a set already at or above the limit. Deselects, and reselects of a member, always
     * pass. Example: with a limit of 10 and 10 selected, an 11th contact is rejected but one of
     * the ten is accepted.
     */
    private final boolean checkSelectionLimit(IMContact contact, boolean selected) {
        int maxCount;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contact, Byte.valueOf(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 28071);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        IMService2 service = ImSdkCore.getInstance().getService();
        IMSetting imSetting;
        // The limit comes from IMSetting.mode, or is 10 when the service or its setting is null.
        if (!(service == null || (imSetting = service.getIMSetting()) == null)) {
            maxCount = imSetting.mode;
        } else {
            maxCount = 10;
        }
        if (selected && this.viewModel.getSelectedContacts().size() >= maxCount && !this.viewModel.getSelectedContacts().contains(contact)) {
            DmtToast.makeText(this.context, this.context.getString(R.string.im_share_target_limit, new Object[]{Integer.valueOf(maxCount)})).show();
            return false;
        }
        return true;
    }

    private final void showContacts(List<IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 28075).isSupported) {
            return;
        }
        // Null and empty lists are treated alike: the head flag is cleared and the container is
        // hidden.
        if (list != null && !list.isEmpty()) {
            ShareStyleManager.setShareHeadShow(true);
            // This path does not itself change the container's visibility, so a container hidden
            // by an earlier empty list stays hidden here.
            this.adapter.setData(list);
            return;
        }
        ShareStyleManager.setShareHeadShow(false);
        this.shareModel.container.setVisibility(View.GONE);
    }

    @Override
    public void onContactsChanged(List<IMContact> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 28070).isSupported) {
            showContacts(list);
        }
    }

    @Override
    public boolean isContactSelectable(IMContact contact, boolean selected) {
        // The result tells the caller whether the toggle was applied to the selection; it is false
        // for placeholders and for contacts over the limit.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contact, Byte.valueOf(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 28076);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A placeholder entry hands the current selection over to LandscapeSharePanelFragment instead of being selected.
        if (contact instanceof PlaceholderContact) {
            LandscapeSharePanelFragment.Companion companion = LandscapeSharePanelFragment.Companion;
            Context context = this.context;
            Set<IMContact> selectedContacts = this.viewModel.getSelectedContacts();
            // The fragment receives a new LinkedHashSet copy of the selection, so adding to or
            // removing from that set leaves the view model's set unchanged.
            companion.show(context, ContactChooseParams.newBuilder(20).setMode(3).setSharePackage(this.shareModel.sharePackage).setSelectedContacts(new LinkedHashSet<IMContact>(selectedContacts)).params);
            return false;
        } else if (!checkSelectionLimit(contact, selected)) {
            return false;
        } else {
            if (selected) {
                ImEventTracker.getInstance().trackContactSelected(this.shareModel.sharePackage, contact, false, false, "chat_head");
                this.viewModel.getSelectedContacts().add(contact);
                // This fires on every select, including a reselect of a contact already in the
                // set.
                this.callback.onResult("chat_mergeIM", this.shareModel.sharePackage);
            } else {
                // A deselect only removes the contact; no event is tracked and the callback is not
                // invoked.
                this.viewModel.getSelectedContacts().remove(contact);
            }
            // The title is recomputed on every select and deselect, and switches once the size of
            // CollectionsKt.toMutableList over the selection exceeds one.
            if (CollectionsKt.toMutableList(this.viewModel.getSelectedContacts()).size() > 1) {
                this.titleText.setText(RedPacketErrorsKt.getString(2131755531));
            } else {
                this.titleText.setText(RedPacketErrorsKt.getString(2131756901));
            }
            CollectionsKt.toMutableList(this.viewModel.getSelectedContacts());
            return true;
        }
    }
}

/*
 * Shows a horizontal row of IM contacts in the share panel and shares the current item to a picked
 * contact after a confirmation dialog. shouldHide reveals the row only when the share request and
 * canShareViaIm allow it. setupRecyclerView then builds the adapter and asks the IM share service
 * for contacts, which ContactLoadCallback fills in or answers by hiding the row. A pick goes
 * through ContactSelectListener and its dialog to shareToContact, which records selectedContact
 * and sends a share package whose outcome ShareCallback toasts and reports. Listeners and
 * callbacks are built lazily once per fragment and reach its state through the static ...Of
 * bridges.
 */
package com.ss.android.ugc.sicily.share.impl.contact;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.share.SaasAwemeSharePackage;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.share.SaasSharePackage;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasImShareService;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasLoadCallback;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasShareCallback;
import com.ss.android.ugc.core.im_api.IMServiceProxy;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.ui.dialog.CommonDialogBuilder;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.ReviewResult;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.api.IShare;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ShareState;
import com.ss.android.ugc.sicily.share.impl.ShareTracker;
import com.ss.android.ugc.sicily.share.impl.adapter.ContactListAdapter;
import com.ss.android.ugc.sicily.share.impl.status.ShareStatusReporter;
import com.ss.android.ugc.sicily.share.impl.ui.ItemBinder;
import com.ss.android.ugc.sicily.share.impl.ui.ShareFragment;
import com.ss.android.ugc.sicily.share.impl.ui.SpacingItemDecoration;
import com.ss.android.ugc.sicily.share.impl.viewmodel.ShareViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ImShareFragment extends SicilyBaseFragment {
    /**
     * Each method except the constructor hands its arguments to PatchProxy with this field first.
     * When the result is supported, the method returns at once, with result.result if it returns a
     * value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Activity reported by ActivityTracker's getBottomActivity when the fragment is built. It is
     * held weakly, so it may be cleared later; ShareCallback then shows no toast and reports
     * nothing.
     */
    public final WeakReference<Activity> activityRef;

    /**
     * Both fields are set in setupRecyclerView and are null before it. ContactLoadCallback reads
     * them through getRecyclerViewOf and getAdapterOf, which is why they are assigned before
     * contacts are requested.
     */
    public RecyclerView recyclerView;
    public ContactListAdapter adapter;

    /**
     * Contact of the latest shareToContact call. It is stored before the service is checked and is
     * read by onShareSuccess for ShareTracker.
     */
    public SaasIMContact selectedContact;

    /**
     * LazyThreadSafetyMode.NONE builds the value on the first getValue without locking, so these
     * lazies must be reached from one thread only. Each fragment gets one ContactSelectListener
     * for all rows.
     */
    public final Lazy contactSelectListener = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ContactSelectListener>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final ContactSelectListener invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67045);
            if (result.isSupported) {
                return (ContactSelectListener)result.result;
            }
            return new ContactSelectListener();
        }
    });

    /**
     * Handed to ContactListAdapter as its ItemBinder. It receives a contact with its position and
     * either refuses a private item or asks for confirmation before sharing.
     */
    private final class ContactSelectListener implements ItemBinder<SaasIMContact> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void bind(final int position, final SaasIMContact contact) {
            if (PatchProxy.proxy(new Object[]{position, contact}, this, changeQuickRedirect, false, 67044).isSupported) {
                return;
            }
            // A null struct, as when the share item is not a SicilyShareItem, counts as shareable.
            // A private item gets only a toast, with no dialog and no LiveData update.
            SicilyStruct struct = fetchShareStructOf(ImShareFragment.this);
            if (struct != null && FeedStructKt.isPrivate(struct)) {
                ToastUtils.show(activityRef.get(), R.string.private_video_cant_share);
            } else {
                // The dialog title is the share_via_im_confirm format string filled with the
                // contact's display name.
                String title = DisplayUtils.getFormattedString(R.string.share_via_im_confirm, contact.getDisplayName());
                // The negative button, labelled OK, starts the share; the positive one, Cancel, only closes.
                showConfirmDialog(getRootView(ImShareFragment.this), title, R.string.cancel, DismissClickListener.instance, R.string.ok, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 67043).isSupported) {
                            return;
                        }
                        // Starts the share through the static bridge to the private
                        // shareToContact, then dismisses the dialog.
                        delegateShareToContact(ImShareFragment.this, position, contact);
                        dialog.dismiss();
                    }
                }, ConsumeKeyListener.instance);
                // Posts Unit to the first LiveData as soon as the dialog is shown, before the user
                // answers it.
                getShareViewModelOf(ImShareFragment.this).getFirstLiveData().setValue(Unit.INSTANCE);
            }
        }
    }

    /**
     * One search click listener per fragment, handed to the adapter alongside the contact binder.
     */
    public final Lazy searchClickListener = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<View.OnClickListener>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final View.OnClickListener invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67038);
            if (result.isSupported) {
                return (View.OnClickListener)result.result;
            }
            return new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 67037).isSupported) {
                        return;
                    }
                    // Chooses where to show the search ShareFragment: the child manager of the
                    // host fragment's parent when there is one, otherwise the support manager of
                    // the tracked activity. For example, a host with no parent inside a
                    // FragmentActivity uses that activity's manager. A non-FragmentActivity shows
                    // nothing and only posts to the LiveData.
                    FragmentManager parentFragmentManager = null;
                    Fragment parentFragment = getHostFragmentOf(ImShareFragment.this).getParentFragment();
                    if (parentFragment == null || (parentFragmentManager = parentFragment.getChildFragmentManager()) == null) {
                        Activity activity = ActivityTracker.Companion.getInstance().getBottomActivity();
                        FragmentActivity fa = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
                        if (fa == null) {
                            getShareViewModelOf(ImShareFragment.this).getFirstLiveData().setValue(Unit.INSTANCE);
                            return;
                        }
                        parentFragmentManager = fa.getSupportFragmentManager();
                    }
                    if (parentFragmentManager != null) {
                        new ShareFragment().show(parentFragmentManager, "im_search");
                    }
                    // Posts Unit to the first LiveData after the search fragment is shown, just as
                    // the no-manager path does.
                    getShareViewModelOf(ImShareFragment.this).getFirstLiveData().setValue(Unit.INSTANCE);
                }
            };
        }
    });

    /**
     * One ShareCallback per fragment serves every share started from it, so it relies on
     * selectedContact instead of holding a contact itself.
     */
    public final Lazy shareCallback = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ShareCallback>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final ShareCallback invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67041);
            if (result.isSupported) {
                return (ShareCallback)result.result;
            }
            return new ShareCallback();
        }
    });

    private final class ShareCallback implements ISaasShareCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onShareSuccess() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67039).isSupported) {
                return;
            }
            // Does nothing at all once activityRef has been cleared. Otherwise it toasts success,
            // reports stats keyed by the item id and records the share with ShareTracker.
            Activity activity = activityRef.get();
            if (activity != null) {
                ToastUtils.show(activity, R.string.share_via_im_success);

                ShareStatusReporter reporter = ShareStatusReporter.INSTANCE;
                SicilyStruct struct = fetchShareStructOf(ImShareFragment.this);
                // With no struct the id is null, and String.valueOf turns it into the text "null"
                // for the report.
                String awemeId = struct != null ? FeedStructKt.getAwemeId(struct) : null;
                ShareStatusReporter.reportStats$default(reporter, String.valueOf(awemeId), "im_share",0,4, null);

                ShareTracker.INSTANCE.reportShareVideo();
                // Reads selectedContact, which shareToContact wrote before this share began.
                ShareTracker.INSTANCE.prepareImShareMessage(selectedContact);
            }
        }

        @Override
        public void onShareFail(String s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 67040).isSupported) {
                return;
            }
            // The failure message is not shown; only a generic failure toast appears, and only
            // while the activity is still held.
            Activity activity = activityRef.get();
            if (activity != null) {
                ToastUtils.show(activity, R.string.share_toast_fail);
            }
        }
    }

    /**
     * Built once per fragment, so every contact load started by setupRecyclerView reports to this
     * same instance.
     */
    public final Lazy contactLoadCallback = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ContactLoadCallback>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final ContactLoadCallback invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67036);
            if (result.isSupported) {
                return (ContactLoadCallback)result.result;
            }
            return new ContactLoadCallback();
        }
    });

    private final class ContactLoadCallback implements ISaasLoadCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onLoadSuccess(List<SaasIMContact> list, boolean b) {
            if (PatchProxy.proxy(new Object[]{list, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 67035).isSupported) {
                return;
            }
            // A null or empty list hides the row. Intrinsics.areEqual is null-safe, so two null
            // secUids also count as the logged-in user.
            if (list != null && !list.isEmpty()) {
                // A list holding only the logged-in user is not worth showing as contacts
                boolean isOnlyLoginUser = list.size() == 1 && Intrinsics.areEqual(list.get(0).getSecUid(),
                        AccountProxy2.shared.currentSceUid());
                // Example: a single contact whose secUid equals the current account's gives
                // setItems(list, false); two contacts, or one other user, give true.
                getAdapterOf(ImShareFragment.this).setItems(list, !isOnlyLoginUser);
            } else {
                ViewUtilsKt.setGone(getRecyclerViewOf(ImShareFragment.this));
            }
        }

        @Override
        public void onLoadError(Throwable throwable) {
            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 67034).isSupported) {
                return;
            }
            // A load error hides the row the same way an empty list does.
            ViewUtilsKt.setGone(getRecyclerViewOf(ImShareFragment.this));
        }
    }

    /**
     * Scoped with ViewModelProviders.of to the fragment returned by getHostFragment, so it is the
     * same instance any other code gets from that fragment; it is created on first use.
     */
    public final Lazy shareViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ShareViewModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final ShareViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67046);
            if (result.isSupported) {
                return (ShareViewModel)result.result;
            }
            return ViewModelProviders.of(getHostFragmentOf(ImShareFragment.this)).get(ShareViewModel.class);
        }
    });


    /**
     * True unless the item is deleted or its review result is Unpass. When the share item is not a
     * SicilyShareItem, the struct is null and is passed as null to both FeedStructKt checks.
     */
    private boolean canShareViaIm() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67050);
        if (result.isSupported) {
            return (Boolean)result.result;
        }
        ShareItem shareItem = ShareState.INSTANCE.getShareHandler();
        SicilyShareItem sicilyShareItem = shareItem instanceof SicilyShareItem ? (SicilyShareItem) shareItem : null;
        SicilyStruct struct = sicilyShareItem == null ? null : sicilyShareItem.sicilyStruct;
        return !FeedStructKt.isDeleted(struct) && FeedStructKt.getReviewStatus(struct) != ReviewResult.Unpass;
    }

    public ImShareFragment() {
        // The activity is captured once here; shareToContact looks up its own activity when each
        // share runs.
        this.activityRef = new WeakReference<Activity>(ActivityTracker.Companion.getInstance().getBottomActivity());
    }

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 67054).isSupported) {
            return;
        }
        // After the superclass call, shows and sets up the contact row only when there is a share
        // request, its showPanel is true and canShareViaIm passes. A null request hides the row
        // without calling canShareViaIm.
        super.shouldHide(countable);
        RecyclerView recyclerView = (RecyclerView) getViewFinder()
                .find(R.id.sicily_share_im_recycler_view)
                .getView();
        IShare.ShareParams shareParams = ShareState.INSTANCE.getShareRequest();
        if (shareParams != null && shareParams.showPanel && canShareViaIm()) {
            ViewUtilsKt.show(recyclerView);
            setupRecyclerView(recyclerView);
        } else {
            ViewUtilsKt.setGone(recyclerView);
        }
    }

    /**
     * Same lookup as in canShareViaIm: the struct of the current share item, or null when that
     * item is not a SicilyShareItem.
     */
    private SicilyStruct fetchShareStruct() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67048);
        if (result.isSupported) {
            return (SicilyStruct)result.result;
        }
        ShareItem shareItem = ShareState.INSTANCE.getShareHandler();
        SicilyShareItem sicilyShareItem = shareItem instanceof SicilyShareItem ? (SicilyShareItem) shareItem : null;
        return sicilyShareItem == null ? null : sicilyShareItem.sicilyStruct;
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 67052).isSupported) {
            return;
        }
        // Stores the view first so the load callback can hide it. Each call builds a new adapter
        // and starts a new contact load.
        this.recyclerView = recyclerView;
        ViewUtilsKt.show(recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        Context context = getHostContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Spacing is added only when no decoration exists yet, so repeated setup calls don't stack
        // it.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration());
        }
        ItemBinder<SaasIMContact> listener = getContactSelectListener();
        ContactListAdapter adapter = new ContactListAdapter(listener, getSearchClickListener());
        recyclerView.setAdapter(adapter);
        // Stored before loadShareContact, because ContactLoadCallback fills the adapter it reads
        // from this field.
        this.adapter = adapter;
        ISaasImShareService shareService = IMServiceProxy.instance.getShareService();
        // Without an IM share service no contacts can load, so the row is hidden at once.
        if (shareService == null) {
            ViewUtilsKt.setGone(recyclerView);
        } else {
            shareService.loadShareContact(getContactLoadCallback());
        }
    }

    private void shareToContact(final int position, final SaasIMContact contact) {
        if (PatchProxy.proxy(new Object[]{position, contact}, this, changeQuickRedirect, false, 67058).isSupported) {
            return;
        }
        // Stored even when no service is available; in that case nothing is shared and no callback
        // fires.
        this.selectedContact = contact;
        ISaasImShareService service = IMServiceProxy.instance.getShareService();
        if (service != null) {
            // The activity is looked up at share time instead of being taken from activityRef.
            Activity activity = ActivityTracker.Companion.getInstance().getBottomActivity();
            SaasAwemeSharePackage sharePackage = new SaasAwemeSharePackage();
            sharePackage.itemType = SaasSharePackage.AWEME;
            SicilyStruct struct = fetchShareStruct();
            // The package id is the item's aweme id, or null when there is no SicilyShareItem
            // struct.
            sharePackage.id = struct != null ? FeedStructKt.getAwemeId(struct) : null;

            // 构造logExtra
            Map<String, String> logExtra = new LinkedHashMap<>();
            // The share extras are copied into a new insertion-ordered map that the package owns.
            logExtra.putAll(ShareState.INSTANCE.getShareExtras());
            sharePackage.logExtra = logExtra;

            ArrayList<SaasIMContact> contacts = new ArrayList<>();
            // The service takes a list, but this share always targets exactly one contact.
            contacts.add(contact);
            service.directlyShareWithCallback(activity, sharePackage, contacts, getShareCallback());
        }
    }

    public final void showConfirmDialog(
            final Context context, final String title,
            final int positiveText, final DialogInterface.OnClickListener positiveListener,
            final int negativeText, final DialogInterface.OnClickListener negativeListener,
            final DialogInterface.OnKeyListener keyListener) {
        if (PatchProxy.proxy(new Object[]{context, title, new Integer(positiveText), positiveListener, new Integer(negativeText), negativeListener, keyListener}, this, changeQuickRedirect, false, 67053).isSupported) {
            return;
        }
        // Shows nothing when the context is null. The builder is set non-cancelable, and the
        // listeners passed in here call dismiss themselves, as both used in this file do.
        if (context != null) {
            CommonDialogBuilder builder = new CommonDialogBuilder(context);
            builder.setCancelable(false);
            builder.setTitle(title);
            builder.setPositiveButton(DisplayUtils.getString(positiveText), positiveListener);
            builder.setNegativeButton(DisplayUtils.getString(negativeText), negativeListener);
            builder.show();
        }
    }
    /**
     * These getters return the PatchProxy result when it is supported, otherwise the lazy value,
     * creating it on the first call.
     */
    private ContactSelectListener getContactSelectListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67062);
        return (ContactSelectListener)(result.isSupported ? result.result : contactSelectListener.getValue());
    }
    private View.OnClickListener getSearchClickListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67055);
        return (View.OnClickListener)(result.isSupported ? result.result : searchClickListener.getValue());
    }
    private ShareCallback getShareCallback() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67051);
        return (ShareCallback)(result.isSupported ? result.result : shareCallback.getValue());
    }
    private ContactLoadCallback getContactLoadCallback() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67056);
        return (ContactLoadCallback)(result.isSupported ? result.result : contactLoadCallback.getValue());
    }
    private ShareViewModel getShareViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67047);
        return (ShareViewModel)(result.isSupported ? result.result : shareViewModel.getValue());
    }

    /**
     * Returns the fragment's host context, not a view; ContactSelectListener uses it as the dialog
     * context.
     */
    public static final Context getRootView(ImShareFragment conn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conn}, null, changeQuickRedirect, true, 67057);
        if (result.isSupported) {
            return (Context)result.result;
        }
        return conn.getHostContext();
    }

    /**
     * Static bridges like this one let the inner and anonymous classes reach the fragment's
     * private methods through an explicit instance.
     */
    public static final void delegateShareToContact(ImShareFragment conn, int position, SaasIMContact contact) {
        if (PatchProxy.proxy(new Object[]{conn, new Integer(position), contact}, null, changeQuickRedirect, true, 67059).isSupported) {
            return;
        }
        conn.shareToContact(position, contact);
    }

    public static final ShareViewModel getShareViewModelOf(ImShareFragment conn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conn}, null, changeQuickRedirect, true, 67063);
        if (result.isSupported) {
            return (ShareViewModel)result.result;
        }
        return conn.getShareViewModel();
    }

    public static final Fragment getHostFragmentOf(ImShareFragment conn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conn}, null, changeQuickRedirect, true, 67060);
        if (result.isSupported) {
            return (Fragment)result.result;
        }
        return conn.getHostFragment();
    }

    /**
     * Returns the adapter field, which is null until setupRecyclerView has run.
     */
    public static final ContactListAdapter getAdapterOf(ImShareFragment conn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conn}, null, changeQuickRedirect, true, 67064);
        if (result.isSupported) {
            return (ContactListAdapter)result.result;
        }
        return conn.adapter;
    }

    /**
     * Returns the recycler view field, which is null until setupRecyclerView has run.
     */
    public static final RecyclerView getRecyclerViewOf(ImShareFragment conn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conn}, null, changeQuickRedirect, true, 67061);
        if (result.isSupported) {
            return (RecyclerView)result.result;
        }
        return conn.recyclerView;
    }

    public static final SicilyStruct fetchShareStructOf(ImShareFragment conn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conn}, null, changeQuickRedirect, true, 67049);
        if (result.isSupported) {
            return (SicilyStruct)result.result;
        }
        return conn.fetchShareStruct();
    }
}

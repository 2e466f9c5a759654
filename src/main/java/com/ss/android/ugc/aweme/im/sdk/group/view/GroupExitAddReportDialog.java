/*
 * Presents a bottom sheet for a group conversation with three text buttons. One starts a group
 * report and dismisses the sheet. One requests deletion and leaves the sheet open until
 * DeleteConversationCallback dismisses it on success. The third only dismisses. Companion.show
 * reuses an instance already registered under a fixed tag. Views are found through a per-fragment
 * cache that is emptied in onDestroyView, and the conversation reference is dropped in onDestroy,
 * after which the report and delete paths skip their work.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.panel.EmojiSheetDialog;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class GroupExitAddReportDialog extends BottomSheetDialogFragment {

    @Metadata
    public static final class Companion {

        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public final void show(FragmentManager manager, Conversation conversation) {

            if (PatchProxy.proxy(new Object[]{manager, conversation}, this, quickRedirect, false, 20304).isSupported) {
                return;
            }
            // A null manager makes the call a no-op.
            if (manager != null) {
                Fragment dialogFragment;
                String str = "JoinGroupExitAddReportDialog";
                Fragment fragment = manager.findFragmentByTag(str);
                // Anything else registered under the tag is ignored and a new sheet is built, so
                // only an existing GroupExitAddReportDialog is reused.
                if (!(fragment instanceof GroupExitAddReportDialog)) {
                    fragment = null;
                }
                GroupExitAddReportDialog groupExitAddReportDialog = (GroupExitAddReportDialog) fragment;
                if (groupExitAddReportDialog == null) {
                    // The conversation lives only in a field, not in fragment arguments, so a
                    // sheet the framework recreates through the no-argument constructor has a null
                    // conversation and its delete and report work is skipped.
                    dialogFragment = new GroupExitAddReportDialog(conversation, null);
                } else {
                    dialogFragment = groupExitAddReportDialog;
                }
                // The isAdded check keeps a repeated show from adding the same fragment twice.
                // commitAllowingStateLoss lets the add go through even after the activity saved
                // its state, at the cost of the add not surviving a restore.
                if (!dialogFragment.isAdded()) {
                    manager.beginTransaction().add(dialogFragment, str).commitAllowingStateLoss();
                }
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    @Override
    public void onDestroy() {

        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20321).isSupported) {
            return;
        }
        // Clearing the field here means a report Runnable that runs after this point finds null
        // and skips the report.
        this.conversation = null;
        super.onDestroy();
    }

    public static ChangeQuickRedirect quickRedirect;

    public static final Companion Companion = new Companion(null);

    /**
     * Looks up a view under the fragment's root once per id and keeps it in viewCache, creating
     * the map on first use. It returns null without caching when getView() is null, that is before
     * onCreateView or after the view is destroyed. A stored null from a missing id is looked up
     * again next time, because get returns null for it too.
     */
    public View findCachedView(int id) {
        View view;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, quickRedirect, false, 20319);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View cachedView = (View) hashMap.get(id);
        if (cachedView == null) {
            View rootView = getView();
            if (rootView != null) {
                rootView = rootView.findViewById(id);
                hashMap.put(id, rootView);
                return rootView;
            }
            view = null;
            return view;
        }
        return cachedView;
    }

    /**
     * Returns the superclass toString so describeFragment can embed it. Calling toString there
     * would loop back into describeFragment through this class's override.
     */
    public String defaultToString() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20318);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {

        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20324).isSupported) {
            return;
        }
        // The cache is emptied after the superclass tears down the view, so old views are not held
        // past their root and a new view starts with fresh lookups.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public String toString() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20320);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describeFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, 20317);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(2131493278, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        if (PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 20316).isSupported) {
            return;
        }
        // All three ids must exist in the inflated layout as DmtTextView, since each lookup result
        // is cast and used directly.
        Object findCachedView = findCachedView(2131299164);
        ((DmtTextView) findCachedView).setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 20307).isSupported) {
                    return;
                }
                // The sheet is dismissed right after the report is started, without waiting for
                // its result.
                onReportClick(GroupExitAddReportDialog.this);
                GroupExitAddReportDialog.this.dismiss();
            }

        });
        view = findCachedView(2131299052);
        ((DmtTextView) view).setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 20308).isSupported) {
                    return;
                }
                // This button does not dismiss. DeleteConversationCallback closes the sheet only
                // when the deletion succeeds, so a failed delete leaves it open with a toast.
                onDeleteClick(GroupExitAddReportDialog.this);
            }

        });
        view = findCachedView(2131299035);
        ((DmtTextView) view).setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 20309).isSupported) {
                    return;
                }
                // Only closes the sheet.
                GroupExitAddReportDialog.this.dismiss();
            }

        });
    }

    private final void reportExit() {

        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20313).isSupported) {
            return;
        }
        // The Runnable reads the conversation field again when it runs rather than capturing it
        // now, so a sheet destroyed in between skips the report.
        GroupActionHelper.runIfAvailable(getContext(), conversation != null ? conversation.getConversationId() : null, new Runnable() {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20310).isSupported) {
                    return;
                }
                Conversation safeConversation = conversation;
                // The report event is logged only when ImCoreUtils.reportGroup returns true.
                // getActivity() is passed as it is and may be null if the fragment has detached by
                // then.
                if (safeConversation != null && ImCoreUtils.reportGroup(safeConversation, getActivity())) {
                    ImEventTracker imEventTracker = ImEventTracker.getInstance();
                    Conversation current = conversation;
                    imEventTracker.logReport(current != null ? current.getConversationId() : null, "group");
                }
            }

        });
    }

    private final void deleteConversation() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20322).isSupported) {
            return;
        }
        // The local copy keeps the null check and both uses on the same object even if onDestroy
        // clears the field meanwhile.
        Conversation safeConversation = this.conversation;
        if (safeConversation != null) {
            String str = "group";
            String str2 = "";
            // The click event is logged as soon as the request is issued, so it is recorded even
            // when the deletion later fails.
            ConversationManager.Companion.getConversations().deleteConversation(safeConversation.getConversationId(), new DeleteConversationCallback(safeConversation, this));
            ImEventTracker.logEvent("chat_delete_click", "click", str, safeConversation.getConversationId(), str2, false);
        }
    }

    /**
     * Builds a debug string from this class name, the host activity's class name (or "null" when
     * detached) and the plain toString, e.g. fragment(...GroupExitAddReportDialog),
     * activity(null), toString(...) for a detached sheet.
     */
    public static String describeFragment(GroupExitAddReportDialog dialog) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{dialog}, null, quickRedirect, true, 20323);
        if (result.isSupported) {
            return (String) result.result;
        }
        String description = dialog.defaultToString();
        FragmentActivity activity = dialog.getActivity();
        String name = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + dialog.getClass().getName() + "), activity(" + name + "), toString(" + description + ')';
    }

    /**
     * Leaves conversation null. This is the constructor the framework uses to recreate the
     * fragment.
     */
    public GroupExitAddReportDialog() {
    }

    public GroupExitAddReportDialog(Conversation conversation) {
        this();
        this.conversation = conversation;
    }

    public GroupExitAddReportDialog(Conversation conversation, DefaultConstructorMarker marker) {
        this(conversation);
    }

    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20312).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Replaces the default bottom-sheet dialog with the EmojiSheetDialog that createDialog
        // builds with the im_emoji_sheet_dialog style.
        return createDialog(bundle);
    }

    public EmojiSheetDialog createDialog(Bundle bundle) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 20315);
        if (result.isSupported) {
            return (EmojiSheetDialog) result.result;
        }
        Context context = getContext();
        return new EmojiSheetDialog(context, R.style.im_emoji_sheet_dialog);
    }

    /**
     * These static bridges let the anonymous click listeners reach the private reportExit and
     * deleteConversation. Each one runs its own PatchProxy check first.
     */
    public static final void onReportClick(GroupExitAddReportDialog groupExitAddReportDialog) {
        if (PatchProxy.proxy(new Object[]{groupExitAddReportDialog}, null, quickRedirect, true, 20311).isSupported) {
            return;
        }
        groupExitAddReportDialog.reportExit();
    }

    public static final void onDeleteClick(GroupExitAddReportDialog groupExitAddReportDialog) {
        if (PatchProxy.proxy(new Object[]{groupExitAddReportDialog}, null, quickRedirect, true, 20314).isSupported) {
            return;
        }
        groupExitAddReportDialog.deleteConversation();
    }

    /**
     * Set by the constructor and cleared in onDestroy. Every reader here checks it for null first.
     */
    public Conversation conversation;
    /**
     * Raw map from view id to View, created by findCachedView and emptied, not nulled, in
     * onDestroyView.
     */
    public HashMap viewCache;
}

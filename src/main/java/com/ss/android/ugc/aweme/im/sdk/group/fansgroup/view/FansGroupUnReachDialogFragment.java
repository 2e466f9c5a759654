/*
 * Shows a bottom sheet that lists the join members handed to Companion.show, and reports those
 * whose status is not 1. Callers go through show, which does nothing if the dialog is already
 * added, copies the members into the static unReachMembers list, sends the report and then adds a
 * new fragment. onViewCreated wires the two close controls and gives that same static list to a
 * FansGroupAdapter in a RecyclerView. The list therefore has to be filled before the fragment's
 * view is created, and every instance shares it.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.panel.EmojiSheetDialog;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ErrorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FansGroupUnReachDialogFragment extends BottomSheetDialogFragment {
    public static final Companion companion = new Companion(null);
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Static, so it outlives any single dialog; show() replaces its contents, and each new view
     * binds its adapter to this same list.
     */
    public static List<ErrorInfo.JoinMember> unReachMembers = new ArrayList();
    public HashMap _$_findViewCache;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeRedirect;

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared static list itself, not a copy, unless a PatchProxy redirect supplies
         * the result.
         */
        public final List<ErrorInfo.JoinMember> getUnReachMembers() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19977);
            return proxy.isSupported ? (List) proxy.result : FansGroupUnReachDialogFragment.unReachMembers;
        }

        /**
         * Counts members whose status is not 1, with a null status counted as well, and joins
         * their ids with ";". A separator is placed only between unreached ids. For ids a, b, c
         * with statuses 2, 1, null it gives "a;c" and a count of 2;
         * for a, b with statuses 2, 1 it gives "a" and a count of 1.
         */
        private final void reportUnReachMembers(List<ErrorInfo.JoinMember> list, String str, String str2) {
            String separator;
            if (PatchProxy.proxy(new Object[]{list, str, str2}, this, changeRedirect, false, 19976).isSupported) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            int index = 0;
            int unReachCount = 0;
            for (ErrorInfo.JoinMember joinMember : list) {
                int nextIndex = index + 1;
                // index only serves this overflow check; it does not affect the report.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Integer status = joinMember.status;
                if (status == null || status.intValue() != 1) {
                    unReachCount++;
                    if (unReachCount > 1) {
                        separator = ";";
                    } else {
                        separator = "";
                    }
                    sb.append(separator);
                    sb.append(joinMember.id);
                }
                index = nextIndex;
            }
            // Only the count and the joined ids reach the tracker. str2 is passed before str, the
            // reverse of their order in show.
            ImEventTracker.reportJoinGroupUnreach(str2, str, unReachCount, sb.toString());
        }

        public final void show(FragmentManager fragmentManager, List<ErrorInfo.JoinMember> list, String str, String str2) {
            // Does nothing when fragmentManager is null or this dialog, added under
            // "JoinGroupUnReachBottomDialog", is already there.
            if (PatchProxy.proxy(new Object[]{fragmentManager, list, str, str2}, this, changeRedirect, false, 19975).isSupported || fragmentManager == null || fragmentManager.findFragmentByTag("JoinGroupUnReachBottomDialog") != null) {
                return;
            }
            // The contents are replaced, not appended, so members from an earlier call do not
            // appear. This happens before the fragment is created, so its onViewCreated sees the
            // new list.
            getUnReachMembers().clear();
            getUnReachMembers().addAll(list);
            // Every passed member is kept for display, but the report counts only those whose
            // status is not 1.
            reportUnReachMembers(list, str, str2);
            // FragmentManager throws IllegalStateException when a dialog is shown after its state
            // has been saved. That exception is logged and the dialog is not shown.
            try {
                new FansGroupUnReachDialogFragment().show(fragmentManager, "JoinGroupUnReachBottomDialog");
            } catch (IllegalStateException e) {
                AppLogger.logException(e);
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap;
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19982).isSupported || (hashMap = this._$_findViewCache) == null) {
            return;
        }
        hashMap.clear();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return createDialog(bundle);
    }

    /**
     * A null context throws through Intrinsics.throwNpe; otherwise the sheet is an
     * EmojiSheetDialog with the im_emoji_sheet_dialog style.
     */
    public EmojiSheetDialog createDialog(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeRedirect, false, 19983);
        if (proxy.isSupported) {
            return (EmojiSheetDialog) proxy.result;
        }
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        return new EmojiSheetDialog(context, R.style.im_emoji_sheet_dialog);
    }

    // Describes the fragment together with its host activity.
    public static String toDebugString(FansGroupUnReachDialogFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeRedirect, true, 19989);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String original = fragment.originalToString();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + original + ")";
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeRedirect, false, 19988);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View inflate = layoutInflater.inflate(R.layout.im_fans_group_unreach_dialog, viewGroup, false);
        // A null inflation result throws instead of being returned.
        if (inflate == null) {
            Intrinsics.throwNpe();
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeRedirect, false, 19986).isSupported) {
            return;
        }
        // The lookups below go through _$_findCachedViewById, which needs getView(); that holds
        // here because the view returned from onCreateView is already set when onViewCreated runs.
        super.onViewCreated(view, bundle);
        ((Button) _$_findCachedViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19979).isSupported) {
                    return;
                }
                // Both the close Button and the iv_close ImageView do nothing but dismiss the
                // sheet.
                FansGroupUnReachDialogFragment.this.dismiss();
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 19980).isSupported) {
                    return;
                }
                FansGroupUnReachDialogFragment.this.dismiss();
            }
        });
        // The list scrolls vertically through a LinearLayoutManager. Its adapter wraps the shared
        // static list, not a copy, so it shows whatever show() stored last.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.unreach_member_list);
        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) _$_findCachedViewById(R.id.unreach_member_list)).setAdapter(new FansGroupAdapter(unReachMembers));
    }

    /**
     * Looks the id up in this fragment's map first, and otherwise calls findViewById on the
     * current view and stores the result. With no view it returns null and stores nothing. A null
     * lookup is stored too, but because a null entry counts as a miss, the search runs again on
     * the next call.
     */
    public View _$_findCachedViewById(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeRedirect, false, 19984);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = this.getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public String originalToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19981);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19987).isSupported) {
            return;
        }
        // Clearing the cache after super.onDestroyView keeps a recreated view from being given the
        // old view objects.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public String toString() {
        // Delegates to toDebugString, which reaches the inherited toString through
        // originalToString and so does not recurse.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19985);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return toDebugString(this);
    }
}

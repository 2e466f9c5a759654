/*
 * Shows the list of likers for a message as a bottom sheet dialog. Companion.show copies the given
 * items into a static list, sorts it newest first, records the tag and shows one sheet under the
 * fixed fragment tag "dm_like_bottom"; the sheet's view then hosts a LikeListFragment. Because
 * items and currentTag are static, every sheet instance and every caller of Companion.getItems
 * share one list and one tag, and dismissStale compares against that tag to drop a sheet opened
 * for another one.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.panel;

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DmLikeItem;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.LikeSender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class DmLikeBottomSheet extends BottomSheetDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion COMPANION = new Companion(null);

    /**
     * Static, so the sheet and any caller of Companion.getItems see the same list; show swaps in a
     * sorted copy.
     */
    public static List<DmLikeItem> items = new ArrayList();

    /**
     * Tag the open sheet was shown for; the empty string means none, which dismissStale treats as
     * nothing to remove.
     */
    public static String currentTag = "";

    /**
     * Cleared when the view is destroyed; a null map is tolerated.
     */
    public HashMap<String, Object> viewCache;

    @Metadata
    public static final class Companion {

        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<DmLikeItem> getItems() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16039);
            return proxy.isSupported ? (List) proxy.result : DmLikeBottomSheet.items;
        }

        // Removes the sheet shown for another tag
        public final void dismissStale(String currentTag, FragmentManager fragmentManager) {
            if (PatchProxy.proxy(new Object[]{currentTag, fragmentManager}, this, changeQuickRedirect, false, 16042).isSupported) {
                return;
            }
            // Acts only when a tag is recorded and differs from the given one: recorded "a" with
            // "b" given removes the sheet, while "a" given or nothing recorded does nothing. The
            // tag is reset even when fragmentManager is null, so a later call does not retry.
            if (!Intrinsics.areEqual((Object) currentTag, (Object) DmLikeBottomSheet.currentTag) && !Intrinsics.areEqual((Object) DmLikeBottomSheet.currentTag, (Object) "")) {
                DmLikeBottomSheet.currentTag = "";
                if (fragmentManager != null) {
                    Fragment findFragmentByTag = fragmentManager.findFragmentByTag("dm_like_bottom");
                    if (findFragmentByTag != null) {
                        fragmentManager.beginTransaction().remove(findFragmentByTag).commit();
                    }
                }
            }
        }

        public final void setItems(List<DmLikeItem> list) {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16041).isSupported) {
                return;
            }
            DmLikeBottomSheet.items = list;
        }

        /**
         * A null manager makes the call a no-op, leaving items and tag unchanged.
         */
        public final void show(Collection<? extends DmLikeItem> items, FragmentManager manager, String tag) {
            if (PatchProxy.proxy(new Object[]{items, manager, tag}, this, changeQuickRedirect, false, 16040).isSupported) {
                return;
            }
            if (manager != null) {
                // The tag is recorded before the duplicate check, so showing with a new tag while
                // a sheet is open retags that sheet and returns without reporting or changing its
                // items.
                DmLikeBottomSheet.currentTag = tag;
                if (manager.findFragmentByTag("dm_like_bottom") != null) {
                    return;
                }
                LikeSender.INSTANCE.reportEmojiFeedbackDetail(tag);
                // The shared list is refilled from items, then replaced by a new mutable list
                // sorted newest first, which the next show can clear again.
                getItems().clear();
                getItems().addAll(items);
                setItems(CollectionsKt.toMutableList((Collection<DmLikeItem>) CollectionsKt.sortedWith(getItems(), new CreateTimeComparator<>())));
                // show can throw IllegalStateException, for example once the host has saved its
                // state; it is logged and no sheet appears, though items and tag were already
                // updated.
                try {
                    new DmLikeBottomSheet().show(manager, "dm_like_bottom");
                } catch (IllegalStateException e) {
                    AppLogger.log((Throwable) e);
                }
            }
        }

        // Orders items newest first by create time
        @Metadata
        public static final class CreateTimeComparator<T> implements Comparator<T> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final int compare(T first, T second) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 16038);
                if (proxy.isSupported) {
                    return (Integer) proxy.result;
                }
                // Comparing second against first reverses the natural order, so create_time 200
                // sorts before 100. The casts assume every element is a DmLikeItem.
                return ComparisonsKt.compareValues(((DmLikeItem) second).message.create_time,
                        ((DmLikeItem) first).message.create_time);
            }
        }
    }

    /**
     * The sheet uses EmojiSheetDialog with the im_emoji_sheet_dialog style instead of the default
     * bottom sheet dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
    }

    public EmojiSheetDialog createDialog(Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16045);
        if (proxy.isSupported) {
            return (EmojiSheetDialog) proxy.result;
        }
        Context context = getContext();
        // Intrinsics.throwNpe throws a NullPointerException, so a sheet with no context fails here
        // rather than building a dialog on null.
        if (context == null) {
            Intrinsics.throwNpe();
        }
        return new EmojiSheetDialog(context, R.style.im_emoji_sheet_dialog);
    }

    /**
     * Describes the fragment class, the host activity class or "null" when detached, and the
     * superclass toString; toString returns this text.
     */
    public static String dmDialogFragment_describe(DmLikeBottomSheet sheet) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sheet}, null, changeQuickRedirect, true, 16044);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String defaultString = sheet.defaultToString();
        FragmentActivity activity = sheet.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + sheet.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultString + ")";
    }

    public void clearViewCacheImpl() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16043).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public String defaultToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16050);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return super.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16051);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // A null inflation result throws a NullPointerException instead of being returned.
        View inflate = inflater.inflate(R.layout.im_bottom_sheet_fragment_container, container, false);
        if (inflate == null) {
            Intrinsics.throwNpe();
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 16048).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        LikeListFragment likeListFragment = new LikeListFragment(null, false, 3, null);
        // A new LikeListFragment is added each time the view is created; commitAllowingStateLoss
        // lets the add go through even after state was saved.
        getChildFragmentManager().beginTransaction().add(R.id.im_sheet_fragment_container, likeListFragment).commitAllowingStateLoss();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16047);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return dmDialogFragment_describe(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16049).isSupported) {
            return;
        }
        // The view cache is cleared after the superclass has torn the view down.
        super.onDestroyView();
        clearViewCacheImpl();
    }
}

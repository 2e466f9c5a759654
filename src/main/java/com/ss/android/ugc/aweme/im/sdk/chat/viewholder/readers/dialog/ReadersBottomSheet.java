/*
 * Shows a bottom sheet listing who read and who liked a chat message. Companion.show fills static
 * lists (readUsers with the current member first, and likeUsers sorted by create_time), stores the
 * conversation id and entry source, logs a click event, then shows one shared instance under the
 * tag hasread_bottom_dialog. When the sheet's view is created, it picks a child fragment based on
 * which lists are non-empty, and onDestroy empties the lists and drops the instance. Because this
 * state is static, only one set of sheet data exists at a time, and show must fill it before the
 * view is created.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.SpotReadState;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DmLikeItem;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.panel.EmojiSheetDialog;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.panel.LikeListFragment;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ReadersBottomSheet extends BottomSheetDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by show from the state's spotState, so it may be null. resetState leaves it unchanged.
     */
    public static FansGroupMember currentItem;
    /**
     * The single sheet that show reuses. onDestroy sets it back to null, so the next show after
     * that builds a new one.
     */
    public static ReadersBottomSheet instance;
    public static final Companion Companion = new Companion(null);
    /**
     * show replaces this list object after sorting instead of only refilling it. A reference
     * obtained before show is therefore not the list the sheet reads afterwards.
     */
    public static List<DmLikeItem> likeUsers = new ArrayList();
    public static List<FansGroupMember> readUsers = new ArrayList();
    /**
     * Passed to MessageTabFragment when both lists have entries. It keeps its value until the next
     * show sets it.
     */
    public static String conversationId = "";
    /**
     * An empty value means no source is recorded, which makes dismissIfNeeded do nothing.
     */
    public static String enterFrom = "";
    public HashMap viewCache;

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16103).isSupported) {
            super.onDestroy();
            // This runs when the fragment itself is destroyed, not just its view. The shared lists
            // therefore survive view recreation but are emptied once the sheet goes away.
            resetState();
        }
    }

    private final void resetState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16097).isSupported) {
            instance = null;
            // Setting enterFrom back to empty turns later dismissIfNeeded calls into no-ops until
            // the next show.
            enterFrom = "";
            likeUsers.clear();
            readUsers.clear();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return createDialog(bundle);
    }

    public EmojiSheetDialog createDialog(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 16098);
        if (proxy.isSupported) {
            return (EmojiSheetDialog) proxy.result;
        }
        Context context = getContext();
        if (context == null) {
            // A detached fragment has no context. Intrinsics.throwNpe throws NullPointerException
            // here instead of building a dialog.
            Intrinsics.throwNpe();
        }
        // The dialog is an EmojiSheetDialog using the im_emoji_sheet_dialog style, not the default
        // dialog of BottomSheetDialogFragment.
        return new EmojiSheetDialog(context, R.style.im_emoji_sheet_dialog);
    }

    public static String describe(ReadersBottomSheet readersBottomSheet) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{readersBottomSheet}, null, changeQuickRedirect, true, 16100);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // This uses defaultToString, which calls the inherited toString, rather than this class's
        // toString, which calls back into describe and would recurse. The result reads like
        // fragment(class), activity(class or "null"), toString(default text).
        String defaultToString = readersBottomSheet.defaultToString();
        FragmentActivity activity = readersBottomSheet.getActivity();
        String name = activity != null ? activity.getClass().getName() : "null";
        StringBuilder sb = new StringBuilder();
        sb.append("fragment(");
        Class<?> cls = readersBottomSheet.getClass();
        sb.append(cls.getName());
        sb.append("), activity(");
        sb.append(name);
        sb.append("), toString(");
        sb.append(defaultToString);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        androidx.fragment.app.Fragment fragment;
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 16104).isSupported) {
            super.onViewCreated(view, bundle);
            // Choice of child fragment: both lists non-empty gives MessageTabFragment for the
            // conversation; only readers gives ReadListFragment; only likes gives LikeListFragment
            // over likeUsers; both empty gives null.
            if (!likeUsers.isEmpty() && !readUsers.isEmpty()) {
                fragment = new MessageTabFragment(conversationId);
            } else if (likeUsers.isEmpty() && !readUsers.isEmpty()) {
                // These constructors follow the Kotlin default-argument convention: mask 1 marks
                // the first argument as defaulted here, and mask 2 below marks the second.
                fragment = new ReadListFragment(false, 1, null);
            } else if (!(!likeUsers.isEmpty())) {
                fragment = null;
            } else {
                fragment = new LikeListFragment(likeUsers, false, 2, null);
            }
            if (fragment != null) {
                // commitAllowingStateLoss avoids an IllegalStateException when the state has
                // already been saved, but the added child can then be lost if state is restored.
                getChildFragmentManager().beginTransaction().add(R.id.im_sheet_fragment_container, fragment).commitAllowingStateLoss();
            } else {
                // With nothing to list, the sheet closes itself as soon as its view exists.
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 16106);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View inflate = layoutInflater.inflate(R.layout.im_bottom_sheet_fragment_container, viewGroup, false);
        if (inflate == null) {
            Intrinsics.throwNpe();
        }
        return inflate;
    }

    public void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16096).isSupported) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    public String defaultToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16102);
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16105).isSupported) {
            super.onDestroyView();
            clearViewCache();
        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16101);
        // Delegates to describe, which in turn uses defaultToString for the inherited text.
        return proxy.isSupported ? (String) proxy.result : describe(this);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<DmLikeItem> getLikeUsers() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16088);
            return proxy.isSupported ? (List) proxy.result : ReadersBottomSheet.likeUsers;
        }

        /**
         * Swaps the list object itself. The clear and addAll calls in show act on whichever list
         * is current at that moment.
         */
        public final void setLikeUsers(List<DmLikeItem> list) {
            if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16094).isSupported) {
                ReadersBottomSheet.likeUsers = list;
            }
        }

        public final List<FansGroupMember> getReadUsers() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16091);
            // There is no setter for this list here; show clears and refills this same object.
            return proxy.isSupported ? (List) proxy.result : ReadersBottomSheet.readUsers;
        }

        public final FansGroupMember getCurrentItem() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16085);
            return proxy.isSupported ? (FansGroupMember) proxy.result : ReadersBottomSheet.currentItem;
        }

        public final void setCurrentItem(FansGroupMember fansGroupMember) {
            if (!PatchProxy.proxy(new Object[]{fansGroupMember}, this, changeQuickRedirect, false, 16093).isSupported) {
                ReadersBottomSheet.currentItem = fansGroupMember;
            }
        }

        public final String getEnterFrom() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16092);
            return proxy.isSupported ? (String) proxy.result : ReadersBottomSheet.enterFrom;
        }

        public final void setEnterFrom(String str) {
            if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 16087).isSupported) {
                ReadersBottomSheet.enterFrom = str;
            }
        }

        public final void setConversationId(String str) {
            if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 16089).isSupported) {
                ReadersBottomSheet.conversationId = str;
            }
        }

        public final void dismissIfNeeded(String str, FragmentManager fragmentManager) {
            androidx.fragment.app.Fragment fragment;
            if (PatchProxy.proxy(new Object[]{str, fragmentManager}, this, changeQuickRedirect, false, 16090).isSupported) {
                return;
            }
            // Removes an open sheet when str differs from the recorded enterFrom and enterFrom is
            // not empty. Example: enterFrom "a" with str "b" resets enterFrom and removes the
            // fragment. str "a", or an empty enterFrom, does nothing.
            if (!Intrinsics.areEqual((Object) str, (Object) getEnterFrom()) && !Intrinsics.areEqual((Object) getEnterFrom(), (Object) "")) {
                setEnterFrom("");
                if (fragmentManager != null && (fragment = fragmentManager.findFragmentByTag("hasread_bottom_dialog")) != null) {
                    // Plain commit throws IllegalStateException if the manager's state is already
                    // saved, and nothing here catches it.
                    fragmentManager.beginTransaction().remove(fragment).commit();
                }
            }
        }

        public final void show(SpotReadState spotReadState, Collection<? extends DmLikeItem> collection, FragmentManager fragmentManager, String str, String str2) {
            if (!PatchProxy.proxy(new Object[]{spotReadState, collection, fragmentManager, str, str2}, this, changeQuickRedirect, false, 16086).isSupported) {
                // Without a FragmentManager nothing changes, not even the static lists.
                if (fragmentManager != null) {
                    // The list is cleared even when spotReadState is null, so a sheet shown
                    // without read state lists no readers.
                    getReadUsers().clear();
                    setCurrentItem(spotReadState != null ? spotReadState.spotState : null);
                    if (spotReadState != null) {
                        Iterable spotReadStates = spotReadState.getSpotReadStates();
                        if (spotReadStates != null) {
                            FansGroupMember fansGroupMember = spotReadState.spotState;
                            if (fansGroupMember != null) {
                                ReadersBottomSheet.Companion.getReadUsers().add(fansGroupMember);
                            }
                            // The current item goes first; the remaining readers follow without it
                            List readers = ReadersBottomSheet.Companion.getReadUsers();
                            // Every state equal to spotState is dropped, so duplicates of it
                            // appear once, at the front. Example: spotState B with states [A, B,
                            // C] gives [B, A, C]. With spotState null, nothing is added first and
                            // only null states are filtered out, giving [A, B, C].
                            Collection others = new ArrayList();
                            for (Object state : spotReadStates) {
                                if (!Intrinsics.areEqual(state, spotReadState.spotState)) {
                                    others.add(state);
                                }
                            }
                            readers.addAll((List) others);
                        }
                    }
                    getLikeUsers().clear();
                    // addAll throws NullPointerException if the collection is null. That happens
                    // after readUsers and currentItem have already been updated.
                    getLikeUsers().addAll(collection);
                    // sortedWith returns a new list and toMutableList copies it again, so
                    // likeUsers becomes a fresh list. Example: create_time values 5, 9, 7 end up
                    // in the order 9, 7, 5.
                    setLikeUsers(CollectionsKt.toMutableList((Collection) CollectionsKt.sortedWith((Iterable) getLikeUsers(), (Comparator) new CreateTimeComparator())));
                    setConversationId(str);
                    setEnterFrom(str2);
                    // The event name depends on str matching one of two fixed values; any other
                    // value logs no event. enterFrom is sent as the first value.
                    if (Intrinsics.areEqual((Object) str, (Object) "from_has_read")) {
                        ImEventTracker.logEvent(getEnterFrom(), "chat", "click", "message_read");
                    } else if (Intrinsics.areEqual((Object) str, (Object) "from_like")) {
                        ImEventTracker.logEvent(getEnterFrom(), "chat", "click", "message_like");
                    }
                    try {
                        // Any fragment already registered under the tag is removed before the
                        // sheet is shown again.
                        androidx.fragment.app.Fragment oldFragment = fragmentManager.findFragmentByTag("hasread_bottom_dialog");
                        if (oldFragment != null) {
                            ImLog.logInfo("hasread_bottom_dialog", "old fragment is not null");
                            fragmentManager.beginTransaction().remove(oldFragment).commit();
                        }
                        // The existing instance is reused if onDestroy has not cleared it yet.
                        if (ReadersBottomSheet.instance == null) {
                            ReadersBottomSheet.instance = new ReadersBottomSheet();
                        }
                        DialogFragment dialogFragment = ReadersBottomSheet.instance;
                        if (dialogFragment != null) {
                            dialogFragment.show(fragmentManager, "hasread_bottom_dialog");
                        }
                    } catch (IllegalStateException e) {
                        AppLogger.log(e);
                    }
                }
            }
        }
    }
}

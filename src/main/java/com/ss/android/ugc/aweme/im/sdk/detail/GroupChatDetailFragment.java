/*
 * Shows a group conversation's settings inside a parent DialogFragment: a member grid, the group
 * name, avatar, group number, announcement, alias and invite entries. onViewCreated resolves the
 * conversation from arguments, builds the grid adapter and wires the click handlers. onResume
 * fetches members through GroupManager; the callback trims them into memberItems, finds the
 * signed-in user's role and redraws the views that depend on it. Sub-screens are added to the
 * parent's child FragmentManager in containerId while this fragment is hidden, and a back stack
 * listener reloads members when they pop. Most Closers and ActionCallbacks resize the dialog
 * window around the height cached in parentHeight, and most methods first offer the call to
 * PatchProxy.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.callback.ConversationObserver;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.GroupRole;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.GroupInviteLauncher;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbSettings;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMemberInfo;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.adapter.MemberListAdapter;
import com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback;
import com.ss.android.ugc.aweme.im.sdk.detail.api.CachedViewFragment;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;
import com.ss.android.ugc.aweme.im.sdk.detail.api.OnSelectListener;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupEntryParams;
import com.ss.android.ugc.aweme.im.sdk.detail.model.MemberActionItem;
import com.ss.android.ugc.aweme.im.sdk.detail.view.DotTextItemLayout;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.HalfGroupMemberAddFragment;
import com.ss.android.ugc.aweme.im.sdk.group.HalfGroupMemberSelectFragment;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.group.view.ChatGroupDialog;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.ReportCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatTipHelper;
import com.ss.android.ugc.sicily.common.utils.ClipboardHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.StringUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.AutoRTLImageView;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.utils.ActivityUtils;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactTip;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Must be hosted by a parent that is a DialogFragment. Several paths cast getParentFragment() to
 * DialogFragment, read its dialog window, or dismiss it. The sub-screens are committed through
 * that parent's child FragmentManager into the view whose id is containerId.
 */
@Metadata
public final class GroupChatDetailFragment extends CachedViewFragment implements View.OnClickListener {
    /**
     * Passed to the PatchProxy.proxy calls in this class. When the returned result reports
     * isSupported, the method returns early or returns the result's value instead of running its
     * own body.
     */
    public static ChangeQuickRedirect patchRedirect13;
    public static final Companion companion = new Companion(null);
    /**
     * Set in loadArguments only when the conversation id is non-empty. setupListeners registers
     * the member observer on it and onDestroy calls refresh on it; both skip when it is still
     * null.
     */
    public ConversationMemberManager imConversationApi;
    /**
     * Grid tile placed after the invite tile for owners and managers. It is created in
     * loadArguments, and updateMemberGridWithInvite throws a NullPointerException through
     * Intrinsics.throwNpe if it is still null when that method runs.
     */
    public MemberActionItem addMemberItem;
    /**
     * Grid tile for inviting, inserted into memberItems by updateInviteButtons and
     * updateMemberGridWithInvite. It stays null until loadArguments sees a conversation with a
     * non-empty id.
     */
    public GroupEntryParams inviteItem;
    /**
     * Holds the value of the core info ext key a:s_group_number and is written only by
     * updateGroupNumber. Null means no number exists yet, so a tap on the number row offers to
     * generate one; otherwise a tap copies it.
     */
    public String groupNumber;
    /**
     * Id of the view that receives every sub-screen; read from the fragment_container argument and
     * also forwarded to the setting, announcement and member detail screens.
     */
    public int containerId;
    /**
     * Maps a view id to the view findCachedView found for it. It is created on first lookup and
     * emptied in onDestroyView.
     */
    public HashMap viewCache11;
    /**
     * Read from the live_half_screen argument. It applies the half-screen title style, is passed
     * to the adapter and the invite launcher, and makes the title bar's back action dismiss the
     * parent dialog instead of finishing the activity.
     */
    public boolean liveHalfScreen;
    /**
     * Created in setupMemberList. The methods that push items call setItems on it without a null
     * check, so they may run only after onViewCreated has built it.
     */
    public MemberListAdapter memberAdapter;
    /**
     * May come from the arguments, the ConversationManager cache, an async fetch, or
     * onUpdateConversation. Most readers check for null; loadMembers, reloadMemberRoles and
     * showInviteDialog throw when it is missing.
     */
    public Conversation conversation;
    /**
     * The entry in members whose uid matches the signed-in user, set by updateCurrentMember. Its
     * participant role decides which owner-only and manager-only views appear.
     */
    public FansGroupMember currentMember;
    /**
     * Each Lazy view field finds its view through findCachedView on first access and keeps that
     * first result. LazyThreadSafetyMode.NONE does no locking, so these fields must be read from a
     * single thread.
     */
    public final Lazy memberList;
    public final Lazy memberCountView;
    public final Lazy groupNameView;
    public final Lazy memberNameView;
    public final Lazy noticeView;
    public final Lazy noNoticeView;
    public final Lazy groupNameLayout;
    public final Lazy avatarLayout;
    public final Lazy groupNumberLayout;
    public final Lazy groupNumberView;
    public final Lazy groupNumberArrow;
    public final Lazy aliasLayout;
    public final Lazy announcementLayout;
    /**
     * Conversation id from the conversation_id argument, or the empty string when that argument is
     * absent. It is sent as session_id to the member list and member add screens.
     */
    public String sessionId;
    /**
     * Dialog window height from the first read, kept afterwards. Closers and onDone restore the
     * window to it, onSelect adds the keyboard height to it, and several sub-screens receive it as
     * an argument.
     */
    public final Lazy parentHeight;
    public final Lazy titleBar;
    /**
     * Slot limit of the member grid. updateMemberList caps memberItems at this count, and the
     * invite helpers overwrite the last one or two slots when the group is at or above it.
     */
    public final Lazy maxMemberCount;
    /**
     * The view with id back_button, used only as the anchor for contact tips in onEvent.
     */
    public final Lazy memberPanel;
    /**
     * Full member list from the most recent GroupManager callback. It is cleared and refilled on
     * each load, and the title and count label show its size rather than the grid's.
     */
    public ArrayList<FansGroupMember> members;
    /**
     * Items the adapter displays: role-sorted members capped at the grid limit, plus invite and
     * add tiles appended or written over the last slots by role. The list instance never changes;
     * setupMemberList hands it to the adapter and later setItems calls pass the same list.
     */
    public final ArrayList<FansGroupMemberInfo> memberItems;
    /**
     * The single listener this fragment keeps on the parent's child back stack.
     * replaceBackStackListener swaps it and onDestroy removes it.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;

    /**
     * Removes the earlier listener before adding the new one, so opening several sub-screens never
     * stacks listeners and a back stack change triggers one reload. The old listener is removed
     * from the manager passed in, so callers must pass the same FragmentManager each time.
     */
    private void replaceBackStackListener(FragmentManager fragmentManager, FragmentManager.OnBackStackChangedListener listener) {
        if (this.backStackListener != null) {
            fragmentManager.removeOnBackStackChangedListener(this.backStackListener);
        }
        this.backStackListener = listener;
        fragmentManager.addOnBackStackChangedListener(listener);
    }

    /**
     * Rebuilds memberItems from list without touching the adapter; the later role update or
     * active-status report pushes the items. A non-empty list is sorted by role first. For
     * example, with a limit of 10 and 14 members, memberItems receives the first 10 sorted
     * entries.
     */
    private final void updateMemberList(ArrayList<FansGroupMember> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect13, false, 17527).isSupported) {
            return;
        }
        this.memberItems.clear();
        List list2;
        // An empty list skips the sort and leaves memberItems empty.
        if (list.size() > 0) {
            list2 = GroupMemberManager.sortByRole$default(list, false, 2, null);
        } else {
            list2 = list;
        }
        // list and the sorted list2 have the same size, so comparing list's size decides the cap.
        // addAll copies the subList's elements into memberItems.
        if (list.size() <= getMaxMemberCount()) {
            this.memberItems.addAll(list2);
        } else {
            this.memberItems.addAll(list2.subList(0, getMaxMemberCount()));
        }
    }

    /**
     * Detaches the back stack listener from the parent's child FragmentManager so a later back
     * stack change cannot call loadMembers on this destroyed fragment. The listener stays attached
     * if the parent is already gone. Then it refreshes the member manager and releases
     * ActiveStatusManager.
     */
    @Override
    public void onDestroy() {
        // When a redirect takes this call, the rest, including super.onDestroy(), is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17510).isSupported) {
            return;
        }
        super.onDestroy();
        Fragment ownerFragment = getParentFragment();
        if (ownerFragment != null && this.backStackListener != null) {
            ownerFragment.getChildFragmentManager().removeOnBackStackChangedListener(this.backStackListener);
            this.backStackListener = null;
        }
        ConversationMemberManager conversationMemberManager = this.imConversationApi;
        if (conversationMemberManager != null) {
            conversationMemberManager.refresh();
        }
        ActiveStatusManager.release();
    }

    /**
     * Reloads members on every resume, so the grid, name, number and title reflect changes made
     * while the fragment was hidden or paused.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17484).isSupported) {
            return;
        }
        super.onResume();
        loadMembers();
    }

    /**
     * Requests active times for the conversation's members when ActiveStatusManager is enabled,
     * and only logs when it is disabled. A null conversation passes a null id. Errors are only
     * logged; a report rebuilds the shared active set and pushes the grid again.
     */
    private final void fetchMemberActiveStatus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17494).isSupported) {
            return;
        }
        if (!ActiveStatusManager.isEnabled()) {
            AppLogger.logMessage("GroupChatDetailFragment getGroupMemberActiveStatus config disabled");
            return;
        }
        Conversation conversation2 = this.conversation;
        ActiveStatusManager.fetchActiveStatus(conversation2 != null ? conversation2.getConversationId() : null, new ReportCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 17424).isSupported) {
                    return;
                }
                if (throwable != null) {
                    AppLogger.logMessage("GroupChatDetailFragment onUserActiveStatusFetchError: " + throwable.getMessage());
                }
            }

            @Override
            public void onReport(Map<String, Long> activeTimes, Map<String, ConvActiveStatus> statuses) {
                if (PatchProxy.proxy(new Object[]{activeTimes, statuses}, this, changeQuickRedirect, false, 17425).isSupported) {
                    return;
                }
                GroupManager.Companion.getSharedInstance().activeMemberIds.clear();
                for (Map.Entry<String, Long> entry : activeTimes.entrySet()) {
                    if (ActiveStatusManager.getActiveStatus(((Number) entry.getValue()).longValue()).getFirst()) {
                        ((Set) GroupManager.Companion.getSharedInstance().activeMemberIds).add(entry.getKey());
                    }
                }
                // Pushes the unchanged memberItems again so the rows rebind against the new active
                // set. getMemberAdapter returns the field without a null check, so the adapter
                // must exist when a report arrives.
                getMemberAdapter(GroupChatDetailFragment.this).setItems(GroupChatDetailFragment.this.memberItems);
            }
        }, true);
    }

    /**
     * Requests the member list from GroupManager with false as the third argument. The callback
     * updates the name, group number, members, grid, current role, title and active status, in
     * that order. The conversation must be non-null, or Intrinsics.throwNpe throws before any
     * request. updateNoticeView runs at once, not in the callback.
     */
    private final void loadMembers() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17522).isSupported) {
            return;
        }
        GroupManager sharedInstance = GroupManager.Companion.getSharedInstance();
        Conversation conversation2 = this.conversation;
        if (conversation2 == null) {
            Intrinsics.throwNpe();
        }
        GroupManager.getMemberList(sharedInstance, conversation2.getConversationId(), false, new Function1<List<FansGroupMember>, Unit>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Unit invoke(List<FansGroupMember> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17454).isSupported) {
                    return Unit.INSTANCE;
                }
                DmtTextView groupNameView2 = getGroupNameViewOf(GroupChatDetailFragment.this);
                Conversation conversation3 = GroupChatDetailFragment.this.conversation;
                ConversationCoreInfo coreInfo;
                String name;
                // Falls back to a string resource when the conversation, its core info or its name
                // is missing.
                if (conversation3 == null || (coreInfo = conversation3.getCoreInfo()) == null || (name = coreInfo.getName()) == null) {
                    name = GroupChatDetailFragment.this.getString(2131756346);
                }
                groupNameView2.setText(name);
                Conversation conversation4 = GroupChatDetailFragment.this.conversation;
                ConversationCoreInfo coreInfo1;
                Map<String, String> ext;
                String number;
                if (conversation4 != null && (coreInfo1 = conversation4.getCoreInfo()) != null && (ext = coreInfo1.getExt()) != null) {
                    // The group number lives in the core info ext map under a:s_group_number. It
                    // is null when the map or the key is absent, which updateGroupNumber shows as
                    // the generate-number state.
                    number = ext.get("a:s_group_number");
                } else {
                    number = null;
                }
                updateGroupNumberOf(GroupChatDetailFragment.this, number);
                // members is cleared before refilling, so a null list leaves it empty and the
                // title shows 0.
                GroupChatDetailFragment.this.members.clear();
                if (list != null) {
                    GroupChatDetailFragment.this.members.addAll(list);
                }
                GroupChatDetailFragment fragment = GroupChatDetailFragment.this;
                // Order matters: memberItems must be trimmed before refreshCurrentMember appends
                // the invite tiles, and members must be filled before that call searches it for
                // the signed-in user.
                updateMemberListOf(fragment, fragment.members);
                refreshCurrentMember(GroupChatDetailFragment.this);
                refreshTitle(GroupChatDetailFragment.this);
                fetchActiveStatusOf(GroupChatDetailFragment.this);
                return Unit.INSTANCE;
            }
        }, 2, null);
        updateNoticeView();
    }

    /**
     * Same request as loadMembers, but with true as the third argument and 0 where loadMembers
     * passes 2. It refreshes only members, the grid, invite tiles and the title. currentMember is
     * not recomputed here, so a role change of the signed-in user appears after the next
     * loadMembers.
     */
    private final void reloadMemberRoles() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17496).isSupported) {
            return;
        }
        GroupManager sharedInstance = GroupManager.Companion.getSharedInstance();
        Conversation conversation2 = this.conversation;
        if (conversation2 == null) {
            Intrinsics.throwNpe();
        }
        GroupManager.getMemberList(sharedInstance, conversation2.getConversationId(), true, new Function1<List<FansGroupMember>, Unit>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Unit invoke(List<FansGroupMember> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17453).isSupported) {
                    return Unit.INSTANCE;
                }
                // A null list leaves members empty, and updateMemberListOf then empties
                // memberItems.
                GroupChatDetailFragment.this.members.clear();
                if (list != null) {
                    GroupChatDetailFragment.this.members.addAll(list);
                }
                GroupChatDetailFragment fragment = GroupChatDetailFragment.this;
                updateMemberListOf(fragment, fragment.members);
                FansGroupMember fansGroupMember = GroupChatDetailFragment.this.currentMember;
                ConversationParticipant member;
                // Owners and managers fall through to the isAllOwner check. Anyone else, or no
                // known current member, only gets the invite-setting check in updateInviteButtons.
                if (fansGroupMember == null || (member = fansGroupMember.getMember()) == null || member.getRole() != GroupRole.OWNER.getValue()) {
                    FansGroupMember fansGroupMember2 = GroupChatDetailFragment.this.currentMember;
                    if (fansGroupMember2 == null) {
                        updateInviteButtonsOf(GroupChatDetailFragment.this);
                        refreshTitle(GroupChatDetailFragment.this);
                        return Unit.INSTANCE;
                    }
                    ConversationParticipant member2 = fansGroupMember2.getMember();
                    if (member2 == null || member2.getRole() != GroupRole.MANAGER.getValue()) {
                        updateInviteButtonsOf(GroupChatDetailFragment.this);
                        refreshTitle(GroupChatDetailFragment.this);
                        return Unit.INSTANCE;
                    }
                }
                // When isAllOwner holds for members, even owners and managers get only the invite
                // tile. Otherwise they get both the invite and add tiles.
                if (!GroupManager.Companion.getSharedInstance().isAllOwner(GroupChatDetailFragment.this.members)) {
                    updateMemberGridOf(GroupChatDetailFragment.this);
                } else {
                    updateInviteButtonsOf(GroupChatDetailFragment.this);
                }
                refreshTitle(GroupChatDetailFragment.this);
                return Unit.INSTANCE;
            }
        }, 0, null);
    }

    /**
     * Formats the title from the total member count, not the capped grid size: 14 members with a
     * limit of 10 still show 14. It then refreshes the count label.
     */
    private final void updateTitleText() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17508).isSupported) {
            return;
        }
        getTitleBar().setTitle(getString(2131756340, Integer.valueOf(this.members.size())));
        updateMemberCount();
    }

    /**
     * Opens the member detail screen only for a conversation whose id is non-empty; otherwise the
     * tap does nothing.
     */
    private final void onMemberCountClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17498).isSupported) {
            return;
        }
        if (this.conversation == null) {
            return;
        }
        Conversation conversation2 = this.conversation;
        if (conversation2 == null) {
            Intrinsics.throwNpe();
        }
        CharSequence conversationId = conversation2.getConversationId();
        if (conversationId == null || conversationId.length() == 0) {
            return;
        }
        showMemberDetailFragment();
    }

    /**
     * Returns whether a network is available for the application context. It is reached through
     * isDeviceEligibleOf.
     */
    private final boolean isDeviceEligible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17467);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ActivityUtils.isNetworkAvailable(AppContextManager.INSTANCE.getApplicationContext());
    }

    /**
     * Opens HalfGroupMemberSelectFragment with list type 15 and sessionId; handleMenuAction calls
     * it for actions 221 and 230. Its closer pops the screen and restores the dialog height. Its
     * callback grows the window for the keyboard and shrinks it back when done.
     */
    private final void showMemberListFragment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17481).isSupported) {
            return;
        }
        // Pops this sub-screen, resets the dialog window to the cached parentHeight, and hides the
        // soft keyboard through the group name view. The cast assumes the parent is a
        // DialogFragment.
        Closer closer = new Closer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object triggerClose(int type, Object data) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(type), data}, this, changeQuickRedirect, false, 17392);
                if (result.isSupported) {
                    return result.result;
                }
                Fragment parentFragment = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment != null) {
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        childFragmentManager.popBackStack();
                    }
                }
                Fragment parentFragment1 = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment1 == null) {
                    // Without a parent the pop above was skipped, and this throws the same
                    // TypeCastException a Kotlin cast of null to a non-null type would.
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                Dialog dialog = ((DialogFragment) parentFragment1).getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.height = getParentHeightOf(GroupChatDetailFragment.this);
                        window.setAttributes(attributes);
                    }
                }
                KeyboardUtils.hideSoftInput(getGroupNameViewOf(GroupChatDetailFragment.this));
                return null;
            }
        };
        // onDone returns the dialog window to its cached height; onSelect grows it by the reported
        // keyboard height.
        ActionCallback callback = new ActionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDone() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17394).isSupported) {
                    return;
                }
                Fragment parentFragment = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                Dialog dialog = ((DialogFragment) parentFragment).getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.height = getParentHeightOf(GroupChatDetailFragment.this);
                        window.setAttributes(attributes);
                    }
                }
            }

            @Override
            public void onSelect(final int keyboardHeight) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(keyboardHeight)}, this, changeQuickRedirect, false, 17395).isSupported) {
                    return;
                }
                // Posted to the group name layout, so the resize runs later on that view's message
                // queue, not inside the callback. Example: a cached height of 1200 px and a
                // keyboard of 800 px set the window to 2000 px.
                getGroupNameLayoutOf(GroupChatDetailFragment.this).post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17393).isSupported) {
                            return;
                        }
                        Fragment parentFragment1 = GroupChatDetailFragment.this.getParentFragment();
                        if (parentFragment1 == null) {
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        Dialog dialog = ((DialogFragment) parentFragment1).getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                attributes.height = getParentHeightOf(GroupChatDetailFragment.this) + keyboardHeight;
                                window.setAttributes(attributes);
                            }
                        }
                    }
                });
            }
        };
        Fragment halfGroupMemberSelectFragment = new HalfGroupMemberSelectFragment(closer, callback);
        Bundle bundle = new Bundle();
        // List type 15 selects one mode of HalfGroupMemberSelectFragment; showMemberDetailFragment
        // opens the same class with 14.
        bundle.putInt("key_member_list_type", 15);
        // sessionId is empty when the fragment was opened with a Conversation object but without a
        // conversation_id argument.
        bundle.putString("session_id", this.sessionId);
        halfGroupMemberSelectFragment.setArguments(bundle);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                // The listener replaces the one from an earlier call. It reloads members on any
                // change of the parent's child back stack, including the pop when the child closes.
                replaceBackStackListener(childFragmentManager, new FragmentManager.OnBackStackChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onBackStackChanged() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17391).isSupported) {
                            return;
                        }
                        loadMembersOf(GroupChatDetailFragment.this);
                    }
                });
                if (childFragmentManager != null) {
                    // Hides this fragment instead of replacing it, so its views and fields
                    // survive. The new fragment goes on the back stack under the tag
                    // HalfGroupMemberDetailFragment, so a pop shows this fragment again and fires
                    // the listener.
                    FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                    if (beginTransaction != null) {
                        // The new screen slides in from the right and slides out to the right when
                        // popped. The two 0 arguments mean no animation for the exit and pop-enter
                        // steps.
                        FragmentTransaction customAnimations = beginTransaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                        if (customAnimations != null) {
                            FragmentTransaction hide = customAnimations.hide(this);
                            if (hide != null) {
                                FragmentTransaction add = hide.add(this.containerId, halfGroupMemberSelectFragment, "HalfGroupMemberDetailFragment");
                                if (add != null) {
                                    FragmentTransaction addToBackStack = add.addToBackStack("HalfGroupMemberDetailFragment");
                                    if (addToBackStack != null) {
                                        addToBackStack.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the alias row visibility through i, where 0 is View.VISIBLE and 8 is View.GONE. The row
     * is shown only when isMemberLimitExceeded holds for the conversation and the current member
     * is owner or manager. A null conversation, an unknown member or any other role hides it.
     */
    private final void updateMemberActionsVisibility() {
        int i = 0;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17459).isSupported) {
            return;
        }
        RelativeLayout aliasLayout2 = getAliasLayout();
        Conversation conversation2 = this.conversation;
        if (conversation2 != null && ImCoreUtils.isMemberLimitExceeded(conversation2)) {
            FansGroupMember fansGroupMember = this.currentMember;
            ConversationParticipant member;
            if (fansGroupMember == null || (member = fansGroupMember.getMember()) == null || member.getRole() != GroupRole.OWNER.getValue()) {
                FansGroupMember fansGroupMember2 = this.currentMember;
                ConversationParticipant member2;
                if (fansGroupMember2 == null || (member2 = fansGroupMember2.getMember()) == null
                        || member2.getRole() != GroupRole.MANAGER.getValue()) {
                    i = 8;
                }
            }
        } else {
            i = 8;
        }
        aliasLayout2.setVisibility(i);
    }

    /**
     * Shows the notice text when the core info has a non-empty notice, and the placeholder view
     * otherwise. After any call exactly one of the two views is visible. enterAnnouncementEdit
     * reads the placeholder's visibility to tell the cases apart.
     */
    private final void updateNoticeView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17477).isSupported) {
            return;
        }
        if (this.conversation == null) {
            getNoticeView().setVisibility(View.GONE);
            getNoNoticeView().setVisibility(View.VISIBLE);
            return;
        }
        Conversation conversation2 = this.conversation;
        if (conversation2 == null) {
            Intrinsics.throwNpe();
        }
        ConversationCoreInfo coreInfo = conversation2.getCoreInfo();
        CharSequence notice = coreInfo != null ? coreInfo.getNotice() : null;
        if (notice != null && notice.length() > 0) {
            getNoticeView().setText(notice);
            getNoticeView().setVisibility(View.VISIBLE);
            getNoNoticeView().setVisibility(View.GONE);
            return;
        }
        getNoticeView().setVisibility(View.GONE);
        getNoNoticeView().setVisibility(View.VISIBLE);
    }

    /**
     * Makes the count label visible and fills it with members' size through a format string
     * resource.
     */
    private final void updateMemberCount() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17528).isSupported) {
            return;
        }
        getMaxMemberCount();
        if (this.addMemberItem != null) {
            ArrayList<FansGroupMemberInfo> arrayList = this.memberItems;
            MemberActionItem memberActionItem = this.addMemberItem;
            if (memberActionItem == null) {
                Intrinsics.throwNpe();
            }
            arrayList.contains(memberActionItem);
        }
        getMemberCountView().setVisibility(View.VISIBLE);
        getMemberCountView().setText(getMemberCountView().getContext().getString(2131756342, Integer.valueOf(this.members.size())));
    }

    /**
     * Decides by the placeholder's visibility. When a notice is shown, it opens the announcement
     * screen. When the placeholder is visible, it looks up the signed-in user's role with
     * GroupManager and lets toastOrEnterAnnouncement open the editor or show a toast. Without a
     * conversation id nothing happens, and without a user id the empty-notice case does nothing.
     */
    private final void enterAnnouncementEdit() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17455).isSupported) {
            return;
        }
        CharSequence pendingText = ImUserUtils.getCurrentUserId();
        String str = null;
        String obj = pendingText != null ? pendingText.toString() : null;
        Conversation conversation2 = this.conversation;
        if (conversation2 != null) {
            str = conversation2.getConversationId();
        }
        AppLogger.logMessage("GroupChatDetailFragment enterAnnouncementEdit: " + str + ", " + obj + ", " + getNoNoticeView().getVisibility());
        if (str != null) {
            if (getNoNoticeView().getVisibility() != View.VISIBLE) {
                showAnnouncement();
            } else if (obj != null) {
                toastOrEnterAnnouncement(str, Integer.valueOf(GroupManager.Companion.getSharedInstance().getMemberRole(str, obj)), true);
            }
        }
    }

    /**
     * Runs only while no group number exists. It reports a click event with the conversation id
     * and shows a confirm dialog whose positive button hands off to CreateGroupClickListener built
     * with this fragment; the cancel button just closes the dialog.
     */
    private final void showGenerateGroupNumberDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17462).isSupported) {
            return;
        }
        if (this.groupNumber != null) {
            return;
        }
        Conversation conversation2 = this.conversation;
        if (conversation2 != null) {
            String conversationId = conversation2.getConversationId();
            if (conversationId != null) {
                ImEventTracker.reportEvent("im_group_id_generate_click", conversationId);
            }
        }
        new DmtDialog.Builder(getContext()).setMessage(getString(2131755467)).setPositiveButton(getString(2131755465), new CreateGroupClickListener(this)).setNegativeButton(R.string.im_dialog_cancel, null).create().show();
    }

    /**
     * Builds a 5-column grid over memberItems and routes adapter selections through
     * handleMenuActionOf. It also gives the DotTextItemLayout row an EntranceDotUpdater2 as its
     * resume action and binds that row to the activity's lifecycle, so getActivity() must be
     * non-null. Half-screen mode restyles the title bar.
     */
    public final void setupMemberList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17457).isSupported) {
            return;
        }
        getMemberList().setLayoutManager(new GridLayoutManager(getContext(), 5));
        this.memberAdapter = new MemberListAdapter(this.memberItems, "GroupChatDetailFragment", null, null, this.liveHalfScreen, new OnSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelect(int i) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 17435).isSupported) {
                    return;
                }
                handleMenuActionOf(GroupChatDetailFragment.this, i);
            }
        }, 12, null);
        MemberListAdapter memberListAdapter = this.memberAdapter;
        Conversation conversation2 = this.conversation;
        // Set after construction; it stays null when the conversation is still missing at this
        // point.
        memberListAdapter.conversationId = conversation2 != null ? conversation2.getConversationId() : null;
        getMemberList().setAdapter(this.memberAdapter);
        DotTextItemLayout dotTextItemLayout = (DotTextItemLayout) findCachedView(2131297959);
        dotTextItemLayout.setOnResume(new EntranceDotUpdater2(dotTextItemLayout, this));
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        dotTextItemLayout.bindLifecycle(activity);
        if (this.liveHalfScreen) {
            getTitleBar().applyHalfScreenStyle();
        }
    }

    /**
     * Only wires lazy view lookups and empty lists. No view is touched here, because
     * findCachedView needs getView() and returns null before the view exists.
     */
    public GroupChatDetailFragment() {
        this.memberList = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<RecyclerView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final RecyclerView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17436);
                if (result.isSupported) {
                    return (RecyclerView) result.result;
                }
                return (RecyclerView) GroupChatDetailFragment.this.findCachedView(2131298495);
            }
        });
        this.memberCountView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<TextView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final TextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17448);
                if (result.isSupported) {
                    return (TextView) result.result;
                }
                return (TextView) GroupChatDetailFragment.this.findCachedView(2131299116);
            }
        });
        this.groupNameView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<DmtTextView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17445);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupChatDetailFragment.this.findCachedView(2131299086);
            }
        });
        this.memberNameView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<DmtTextView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17449);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupChatDetailFragment.this.findCachedView(2131299133);
            }
        });
        this.noticeView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<TextView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final TextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17443);
                if (result.isSupported) {
                    return (TextView) result.result;
                }
                return (TextView) GroupChatDetailFragment.this.findCachedView(2131299080);
            }
        });
        this.noNoticeView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<DmtTextView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17444);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupChatDetailFragment.this.findCachedView(2131299081);
            }
        });
        this.groupNameLayout = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<RelativeLayout>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final RelativeLayout invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17440);
                if (result.isSupported) {
                    return (RelativeLayout) result.result;
                }
                return (RelativeLayout) GroupChatDetailFragment.this.findCachedView(2131297729);
            }
        });
        this.avatarLayout = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<RelativeLayout>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final RelativeLayout invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17439);
                if (result.isSupported) {
                    return (RelativeLayout) result.result;
                }
                return (RelativeLayout) GroupChatDetailFragment.this.findCachedView(2131297728);
            }
        });
        this.groupNumberLayout = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<RelativeLayout>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final RelativeLayout invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17442);
                if (result.isSupported) {
                    return (RelativeLayout) result.result;
                }
                return (RelativeLayout) GroupChatDetailFragment.this.findCachedView(2131297738);
            }
        });
        this.groupNumberView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<DmtTextView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17447);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) GroupChatDetailFragment.this.findCachedView(2131299087);
            }
        });
        this.groupNumberArrow = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<AutoRTLImageView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final AutoRTLImageView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17446);
                if (result.isSupported) {
                    return (AutoRTLImageView) result.result;
                }
                return (AutoRTLImageView) GroupChatDetailFragment.this.findCachedView(2131297593);
            }
        });
        this.aliasLayout = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<RelativeLayout>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final RelativeLayout invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17441);
                if (result.isSupported) {
                    return (RelativeLayout) result.result;
                }
                return (RelativeLayout) GroupChatDetailFragment.this.findCachedView(2131297730);
            }
        });
        this.announcementLayout = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<RelativeLayout>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final RelativeLayout invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17438);
                if (result.isSupported) {
                    return (RelativeLayout) result.result;
                }
                return (RelativeLayout) GroupChatDetailFragment.this.findCachedView(2131297726);
            }
        });
        this.sessionId = "";
        // Reads the dialog window's height once; the value is 0 when there is no parent, dialog,
        // window or attributes. The cast throws if the parent is not a DialogFragment. Later
        // restorations reuse the first read, so a window that grew to 2000 px for the keyboard
        // goes back to 1200 px if that was read first.
        this.parentHeight = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Integer invoke() {
                int height = 0;
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17450);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                DialogFragment parentFragment = (DialogFragment) GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment != null) {
                    Dialog dialog = parentFragment.getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            if (attributes != null) {
                                height = attributes.height;
                            }
                        }
                    }
                }
                return height;
            }
        });
        this.titleBar = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ImTextTitleBar>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ImTextTitleBar invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17451);
                if (result.isSupported) {
                    return (ImTextTitleBar) result.result;
                }
                return (ImTextTitleBar) GroupChatDetailFragment.this.findCachedView(R.id.im_title_bar);
            }
        });
        // The grid limit comes from DefaultLimitProvider and is fixed after the first read.
        this.maxMemberCount = LazyKt.lazy(LazyThreadSafetyMode.NONE, DefaultLimitProvider.INSTANCE);
        // Resolves R.id.back_button, the view onEvent anchors contact tips to.
        this.memberPanel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<View>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final View invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17437);
                if (result.isSupported) {
                    return (View) result.result;
                }
                return GroupChatDetailFragment.this.findCachedView(R.id.back_button);
            }
        });
        // Both lists start empty, so the title and count read 0 until the first load completes.
        this.members = new ArrayList<>();
        this.memberItems = new ArrayList<>();
    }

    /**
     * Opens HalfGroupMemberAddFragment with list type 4, the current user's role and sessionId;
     * handleMenuAction calls it for action 220. Its closer and callback resize the dialog the same
     * way as the member list screen.
     */
    private final void showMemberAddFragment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17507).isSupported) {
            return;
        }
        // Pops the add screen, restores the cached window height and hides the soft keyboard;
        // throws TypeCastException when there is no parent.
        Closer closer = new Closer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object triggerClose(int type, Object data) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(type), data}, this, changeQuickRedirect, false, 17387);
                if (result.isSupported) {
                    return result.result;
                }
                Fragment parentFragment = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment != null) {
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        childFragmentManager.popBackStack();
                    }
                }
                Fragment parentFragment1 = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment1 == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                Dialog dialog = ((DialogFragment) parentFragment1).getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.height = getParentHeightOf(GroupChatDetailFragment.this);
                        window.setAttributes(attributes);
                    }
                }
                KeyboardUtils.hideSoftInput(getGroupNameViewOf(GroupChatDetailFragment.this));
                return null;
            }
        };
        // onDone resets the window to parentHeight; onSelect posts a resize to parentHeight plus
        // the keyboard height.
        ActionCallback callback = new ActionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDone() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17389).isSupported) {
                    return;
                }
                Fragment parentFragment = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                Dialog dialog = ((DialogFragment) parentFragment).getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.height = getParentHeightOf(GroupChatDetailFragment.this);
                        window.setAttributes(attributes);
                    }
                }
            }

            @Override
            public void onSelect(final int keyboardHeight) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(keyboardHeight)}, this, changeQuickRedirect, false, 17390).isSupported) {
                    return;
                }
                getGroupNameLayoutOf(GroupChatDetailFragment.this).post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17388).isSupported) {
                            return;
                        }
                        Fragment parentFragment1 = GroupChatDetailFragment.this.getParentFragment();
                        if (parentFragment1 == null) {
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        Dialog dialog = ((DialogFragment) parentFragment1).getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                attributes.height = getParentHeightOf(GroupChatDetailFragment.this) + keyboardHeight;
                                window.setAttributes(attributes);
                            }
                        }
                    }
                });
            }
        };
        Fragment halfGroupMemberAddFragment = new HalfGroupMemberAddFragment(closer, callback);
        Bundle bundle = new Bundle();
        bundle.putInt("key_member_list_type", 4);
        FansGroupMember fansGroupMember = this.currentMember;
        ConversationParticipant member;
        int role;
        if (fansGroupMember != null && (member = fansGroupMember.getMember()) != null) {
            role = member.getRole();
        } else {
            // 0 is passed when no current member is known yet, for instance before the first
            // member load finishes.
            role = 0;
        }
        bundle.putInt("key_group_role", role);
        bundle.putString("session_id", this.sessionId);
        halfGroupMemberAddFragment.setArguments(bundle);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                // The listener's loadMembers call lets members added on that screen appear in the
                // grid and title once it pops.
                replaceBackStackListener(childFragmentManager, new FragmentManager.OnBackStackChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onBackStackChanged() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17386).isSupported) {
                            return;
                        }
                        loadMembersOf(GroupChatDetailFragment.this);
                    }
                });
                if (childFragmentManager != null) {
                    FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                    if (beginTransaction != null) {
                        FragmentTransaction customAnimations = beginTransaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                        if (customAnimations != null) {
                            FragmentTransaction hide = customAnimations.hide(this);
                            if (hide != null) {
                                FragmentTransaction add = hide.add(this.containerId, halfGroupMemberAddFragment, "HalfGroupMemberAddFragment");
                                if (add != null) {
                                    FragmentTransaction addToBackStack = add.addToBackStack("HalfGroupMemberAddFragment");
                                    if (addToBackStack != null) {
                                        addToBackStack.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the current user in members by uid and applies the views that depend on
     * role. When the user is null or not found, nothing changes and currentMember keeps its old
     * value.
     */
    private final void updateCurrentMember() {
        int role = 0;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17470).isSupported) {
            return;
        }
        IMUser fromUser = IMUser.fromUser(ImUserUtils.getCurrentUser());
        if (fromUser != null) {
            Iterator<FansGroupMember> it = this.members.iterator();
            Object obj;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                Object next = it.next();
                // getUid() is turned into text with String.valueOf, so the match is a string
                // comparison against the IMUser's uid.
                if (String.valueOf(((FansGroupMember) next).getUid()).equals(fromUser.getUid())) {
                    obj = next;
                    break;
                }
            }
            FansGroupMember fansGroupMember = (FansGroupMember) obj;
            if (fansGroupMember != null) {
                this.currentMember = fansGroupMember;
                MemberListAdapter memberListAdapter = this.memberAdapter;
                FansGroupMember fansGroupMember2 = this.currentMember;
                if (fansGroupMember2 != null) {
                    ConversationParticipant member = fansGroupMember2.getMember();
                    if (member != null) {
                        role = member.getRole();
                    }
                }
                // The adapter's groupRole is set from the participant's role, or 0 when the
                // participant is missing, before any items are pushed.
                memberListAdapter.groupRole = role;
                updateRoleViews();
                FansGroupMember fansGroupMember3 = this.currentMember;
                ConversationParticipant member3;
                // Same split as reloadMemberRoles: non-privileged users go to updateInviteButtons;
                // owners and managers get updateMemberGridWithInvite unless isAllOwner holds.
                if (fansGroupMember3 == null || (member3 = fansGroupMember3.getMember()) == null || member3.getRole() != GroupRole.OWNER.getValue()) {
                    FansGroupMember fansGroupMember4 = this.currentMember;
                    if (fansGroupMember4 == null) {
                        updateInviteButtons();
                        return;
                    }
                    ConversationParticipant member4 = fansGroupMember4.getMember();
                    if (member4 == null || member4.getRole() != GroupRole.MANAGER.getValue()) {
                        updateInviteButtons();
                        return;
                    }
                }
                if (GroupManager.Companion.getSharedInstance().isAllOwner(this.members)) {
                    updateInviteButtons();
                    return;
                }
                updateMemberGridWithInvite();
            }
        }
    }

    /**
     * Puts both the invite and add tiles into memberItems within the grid limit N, then pushes the
     * list. It expects memberItems to have just been rebuilt by updateMemberList, since tiles from
     * an earlier call are not removed first.
     */
    private final void updateMemberGridWithInvite() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17468).isSupported) {
            return;
        }
        // Drops entries past the limit; the loop runs only when memberItems holds more than N
        // items.
        for (int size = this.memberItems.size() - getMaxMemberCount(); size > 0; size--) {
            ArrayList<FansGroupMemberInfo> arrayList = this.memberItems;
            arrayList.remove(arrayList.size() - 1);
        }
        // Example with N = 10. At 25 members, slots 0 to 7 keep members, slot 8 becomes invite and
        // slot 9 add. At 9 members, the ninth member in slot 8 is replaced by invite and add is
        // appended, giving 10 items. At 5 members, invite and add are appended, giving 7 items.
        if (this.members.size() >= getMaxMemberCount()) {
            this.memberItems.set(getMaxMemberCount() - 2, this.inviteItem);
            ArrayList<FansGroupMemberInfo> arrayList2 = this.memberItems;
            int maxMemberCount = getMaxMemberCount() - 1;
            MemberActionItem memberActionItem = this.addMemberItem;
            if (memberActionItem == null) {
                Intrinsics.throwNpe();
            }
            arrayList2.set(maxMemberCount, memberActionItem);
        } else if (this.members.size() >= getMaxMemberCount() - 1) {
            this.memberItems.set(getMaxMemberCount() - 2, this.inviteItem);
            ArrayList<FansGroupMemberInfo> arrayList3 = this.memberItems;
            MemberActionItem memberActionItem2 = this.addMemberItem;
            if (memberActionItem2 == null) {
                Intrinsics.throwNpe();
            }
            arrayList3.add(memberActionItem2);
        } else {
            // Fewer than N-1 members leave room for both tiles, so nothing is overwritten.
            this.memberItems.add(this.inviteItem);
            ArrayList<FansGroupMemberInfo> arrayList4 = this.memberItems;
            MemberActionItem memberActionItem3 = this.addMemberItem;
            if (memberActionItem3 == null) {
                Intrinsics.throwNpe();
            }
            arrayList4.add(memberActionItem3);
        }
        // Pushes the same list instance the adapter was built with.
        this.memberAdapter.setItems(this.memberItems);
    }

    /**
     * Adds only the invite tile, for owners and managers, or for anyone when
     * getMemberInviteSetting returns 0 for the conversation. Otherwise memberItems is pushed
     * unchanged. Example with N = 10: 12 members show 9 members and the invite tile, and 4 members
     * show 4 plus the invite tile.
     */
    private final void updateInviteButtons() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17491).isSupported) {
            return;
        }
        FansGroupMember fansGroupMember = this.currentMember;
        ConversationParticipant member;
        // Falls through to the invite insertion for owners and managers; other users reach it only
        // when the conversation is present and its invite setting is 0.
        if (fansGroupMember == null || (member = fansGroupMember.getMember()) == null || member.getRole() != GroupRole.OWNER.getValue()) {
            FansGroupMember fansGroupMember2 = this.currentMember;
            ConversationParticipant member2;
            if (fansGroupMember2 == null || (member2 = fansGroupMember2.getMember()) == null
                    || member2.getRole() != GroupRole.MANAGER.getValue()) {
                Conversation conversation2 = this.conversation;
                if (conversation2 == null || ImCoreUtils.getMemberInviteSetting(conversation2) != 0) {
                    this.memberAdapter.setItems(this.memberItems);
                    return;
                }
            }
        }
        // Cuts memberItems back to N entries before adding anything.
        for (int size = this.memberItems.size() - getMaxMemberCount(); size > 0; size--) {
            ArrayList<FansGroupMemberInfo> arrayList = this.memberItems;
            arrayList.remove(arrayList.size() - 1);
        }
        // At N or more members the grid is full, so invite overwrites the last slot, N-1; with
        // fewer members it is appended, reaching at most N items.
        if (this.members.size() >= getMaxMemberCount()) {
            this.memberItems.set(getMaxMemberCount() - 1, this.inviteItem);
        } else {
            this.memberItems.add(this.inviteItem);
        }
        this.memberAdapter.setItems(this.memberItems);
    }

    /**
     * Opens GroupManagerSettingFragment with the conversation id, container id and cached parent
     * height. Its closer only pops the screen; it neither restores the window height nor hides the
     * keyboard.
     */
    private final void showMemberSettingFragment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17525).isSupported) {
            return;
        }
        Closer closer = new Closer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object triggerClose(int type, Object data) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(type), data}, this, changeQuickRedirect, false, 17419);
                if (result.isSupported) {
                    return result.result;
                }
                Fragment parentFragment = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment != null) {
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        childFragmentManager.popBackStack();
                    }
                }
                return null;
            }
        };
        Fragment groupManagerSettingFragment = new GroupManagerSettingFragment(closer);
        Bundle bundle = new Bundle();
        Conversation conversation2 = this.conversation;
        bundle.putString("conversation_id", conversation2 != null ? conversation2.getConversationId() : null);
        bundle.putInt("fragment_container", this.containerId);
        // Always true here, whatever liveHalfScreen holds.
        bundle.putBoolean("live_half_screen", true);
        bundle.putInt("parent_height", getParentHeight());
        groupManagerSettingFragment.setArguments(bundle);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                // A pop from the setting screen reloads members, so role changes made there reach
                // the grid.
                replaceBackStackListener(childFragmentManager, new FragmentManager.OnBackStackChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onBackStackChanged() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17418).isSupported) {
                            return;
                        }
                        loadMembersOf(GroupChatDetailFragment.this);
                    }
                });
                if (childFragmentManager != null) {
                    FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                    if (beginTransaction != null) {
                        FragmentTransaction customAnimations = beginTransaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                        if (customAnimations != null) {
                            FragmentTransaction hide = customAnimations.hide(this);
                            if (hide != null) {
                                FragmentTransaction add = hide.add(this.containerId, groupManagerSettingFragment, "GroupManagerSettingFragment");
                                if (add != null) {
                                    FragmentTransaction addToBackStack = add.addToBackStack("GroupManagerSettingFragment");
                                    if (addToBackStack != null) {
                                        addToBackStack.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens GroupAnnouncementFragment in half mode with the conversation id, cached parent height
     * and container id. Its closer pops and hides the keyboard but leaves the window height alone.
     */
    private final void showAnnouncement() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17503).isSupported) {
            return;
        }
        Closer closer = new Closer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object triggerClose(int type, Object data) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(type), data}, this, changeQuickRedirect, false, 17421);
                if (result.isSupported) {
                    return result.result;
                }
                Fragment parentFragment = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment != null) {
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        childFragmentManager.popBackStack();
                    }
                }
                KeyboardUtils.hideSoftInput(getGroupNameViewOf(GroupChatDetailFragment.this));
                return null;
            }
        };
        // The second constructor argument is null, so this screen gets no ActionCallback for
        // keyboard resizing.
        Fragment groupAnnouncementFragment = new GroupAnnouncementFragment(closer, null);
        Bundle bundle = new Bundle();
        Conversation conversation2 = this.conversation;
        bundle.putString("conversationId", conversation2 != null ? conversation2.getConversationId() : null);
        bundle.putInt("parentFragmentHeight", getParentHeight());
        bundle.putBoolean("isHalf", true);
        bundle.putInt("parentId", this.containerId);
        groupAnnouncementFragment.setArguments(bundle);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                replaceBackStackListener(childFragmentManager, new FragmentManager.OnBackStackChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onBackStackChanged() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17420).isSupported) {
                            return;
                        }
                        loadMembersOf(GroupChatDetailFragment.this);
                    }
                });
                if (childFragmentManager != null) {
                    FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                    if (beginTransaction != null) {
                        FragmentTransaction customAnimations = beginTransaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                        if (customAnimations != null) {
                            FragmentTransaction hide = customAnimations.hide(this);
                            if (hide != null) {
                                FragmentTransaction add = hide.add(this.containerId, groupAnnouncementFragment, "GroupAnnouncementFragment");
                                if (add != null) {
                                    FragmentTransaction addToBackStack = add.addToBackStack("GroupAnnouncementFragment");
                                    if (addToBackStack != null) {
                                        addToBackStack.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens HalfGroupMemberSelectFragment with list type 14, together with the user's role, cached
     * height and container id. It shares the HalfGroupMemberDetailFragment tag with
     * showMemberListFragment.
     */
    private final void showMemberDetailFragment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17499).isSupported) {
            return;
        }
        // Pops the detail screen, restores the window to parentHeight, and hides the keyboard
        // through the group name view.
        Closer closer = new Closer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object triggerClose(int type, Object data) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(type), data}, this, changeQuickRedirect, false, 17397);
                if (result.isSupported) {
                    return result.result;
                }
                Fragment parentFragment = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment != null) {
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        childFragmentManager.popBackStack();
                    }
                }
                Fragment parentFragment1 = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment1 == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                Dialog dialog = ((DialogFragment) parentFragment1).getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.height = getParentHeightOf(GroupChatDetailFragment.this);
                        window.setAttributes(attributes);
                    }
                }
                KeyboardUtils.hideSoftInput(getGroupNameViewOf(GroupChatDetailFragment.this));
                return null;
            }
        };
        // Keeps the dialog in step with the keyboard while the detail screen is shown: reset on
        // done, grow on select.
        ActionCallback callback = new ActionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDone() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17399).isSupported) {
                    return;
                }
                Fragment parentFragment = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                Dialog dialog = ((DialogFragment) parentFragment).getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.height = getParentHeightOf(GroupChatDetailFragment.this);
                        window.setAttributes(attributes);
                    }
                }
            }

            @Override
            public void onSelect(final int keyboardHeight) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(keyboardHeight)}, this, changeQuickRedirect, false, 17400).isSupported) {
                    return;
                }
                getGroupNameLayoutOf(GroupChatDetailFragment.this).post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17398).isSupported) {
                            return;
                        }
                        Fragment parentFragment1 = GroupChatDetailFragment.this.getParentFragment();
                        if (parentFragment1 == null) {
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        Dialog dialog = ((DialogFragment) parentFragment1).getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                attributes.height = getParentHeightOf(GroupChatDetailFragment.this) + keyboardHeight;
                                window.setAttributes(attributes);
                            }
                        }
                    }
                });
            }
        };
        Fragment halfGroupMemberSelectFragment = new HalfGroupMemberSelectFragment(closer, callback);
        Bundle bundle = new Bundle();
        Conversation conversation2 = this.conversation;
        // session_id here comes from the conversation, not from the sessionId field, so it is set
        // even when the fragment was opened without a conversation_id argument.
        bundle.putString("session_id", conversation2 != null ? conversation2.getConversationId() : null);
        bundle.putInt("key_member_list_type", 14);
        FansGroupMember fansGroupMember = this.currentMember;
        ConversationParticipant member;
        int role;
        if (fansGroupMember != null && (member = fansGroupMember.getMember()) != null) {
            role = member.getRole();
        } else {
            role = 0;
        }
        bundle.putInt("key_group_role", role);
        bundle.putInt("parent_height", getParentHeight());
        bundle.putInt("fragment_container", this.containerId);
        halfGroupMemberSelectFragment.setArguments(bundle);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                replaceBackStackListener(childFragmentManager, new FragmentManager.OnBackStackChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onBackStackChanged() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17396).isSupported) {
                            return;
                        }
                        loadMembersOf(GroupChatDetailFragment.this);
                    }
                });
                if (childFragmentManager != null) {
                    FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                    if (beginTransaction != null) {
                        FragmentTransaction customAnimations = beginTransaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                        if (customAnimations != null) {
                            FragmentTransaction hide = customAnimations.hide(this);
                            if (hide != null) {
                                FragmentTransaction add = hide.add(this.containerId, halfGroupMemberSelectFragment, "HalfGroupMemberDetailFragment");
                                if (add != null) {
                                    FragmentTransaction addToBackStack = add.addToBackStack("HalfGroupMemberDetailFragment");
                                    if (addToBackStack != null) {
                                        addToBackStack.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a conversation. Otherwise it reports the open, with a null id sent as
     * the empty string, and shows AvatarPreviewFragment in half mode with its menu and a wh_ratio
     * of 1.0.
     */
    private final void showAvatarPreview() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17530).isSupported) {
            return;
        }
        Conversation conversation2 = this.conversation;
        if (conversation2 != null) {
            String conversationId = conversation2.getConversationId();
            ImEventTracker.reportConversationOpen(conversationId == null ? "" : conversationId);
            // Only pops the preview; the window height and keyboard are left unchanged.
            Closer closer = new Closer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object triggerClose(int type, Object data) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(type), data}, this, changeQuickRedirect, false, 17401);
                    if (result.isSupported) {
                        return result.result;
                    }
                    Fragment parentFragment = GroupChatDetailFragment.this.getParentFragment();
                    if (parentFragment != null) {
                        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            childFragmentManager.popBackStack();
                        }
                    }
                    return null;
                }
            };
            Fragment avatarPreviewFragment = new AvatarPreviewFragment(closer, null);
            Bundle bundle = new Bundle();
            Conversation conversation3 = this.conversation;
            bundle.putString("conversationId", conversation3 != null ? conversation3.getConversationId() : null);
            bundle.putBoolean("show_menu", true);
            bundle.putBoolean("isHalf", true);
            bundle.putFloat("wh_ratio", 1.0f);
            avatarPreviewFragment.setArguments(bundle);
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                if (childFragmentManager != null) {
                    replaceBackStackListener(childFragmentManager, new FragmentManager.OnBackStackChangedListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onBackStackChanged() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17402).isSupported) {
                                return;
                            }
                            loadMembersOf(GroupChatDetailFragment.this);
                        }
                    });
                    if (childFragmentManager != null) {
                        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                        if (beginTransaction != null) {
                            FragmentTransaction customAnimations = beginTransaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                            if (customAnimations != null) {
                                FragmentTransaction hide = customAnimations.hide(this);
                                if (hide != null) {
                                    FragmentTransaction add = hide.add(this.containerId, avatarPreviewFragment, "ImAvatarPreviewFragment");
                                    if (add != null) {
                                        FragmentTransaction addToBackStack = add.addToBackStack("ImAvatarPreviewFragment");
                                        if (addToBackStack != null) {
                                            addToBackStack.commit();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens ImTextEditFragment with type 1, prefilled with the current member's alias, or null
     * when unknown; editGroupName opens the same class with type 0.
     */
    private final void showEditAlias() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17537).isSupported) {
            return;
        }
        FansGroupMember fansGroupMember = this.currentMember;
        ConversationParticipant member;
        String str;
        if (fansGroupMember != null && (member = fansGroupMember.getMember()) != null) {
            str = member.getAlias();
        } else {
            str = null;
        }
        // Pops the alias editor, returns the window to parentHeight and hides the keyboard; throws
        // TypeCastException when there is no parent.
        Closer closer = new Closer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object triggerClose(int type, Object data) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(type), data}, this, changeQuickRedirect, false, 17409);
                if (result.isSupported) {
                    return result.result;
                }
                Fragment parentFragment = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment != null) {
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        childFragmentManager.popBackStack();
                    }
                }
                Fragment parentFragment1 = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment1 == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                Dialog dialog = ((DialogFragment) parentFragment1).getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.height = getParentHeightOf(GroupChatDetailFragment.this);
                        window.setAttributes(attributes);
                    }
                }
                KeyboardUtils.hideSoftInput(getGroupNameViewOf(GroupChatDetailFragment.this));
                return null;
            }
        };
        // Resizes the dialog while the alias editor's keyboard is up, and back to parentHeight
        // when it is done.
        ActionCallback callback = new ActionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDone() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17411).isSupported) {
                    return;
                }
                Fragment parentFragment = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                Dialog dialog = ((DialogFragment) parentFragment).getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.height = getParentHeightOf(GroupChatDetailFragment.this);
                        window.setAttributes(attributes);
                    }
                }
            }

            @Override
            public void onSelect(final int keyboardHeight) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(keyboardHeight)}, this, changeQuickRedirect, false, 17412).isSupported) {
                    return;
                }
                getGroupNameLayoutOf(GroupChatDetailFragment.this).post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17410).isSupported) {
                            return;
                        }
                        Fragment parentFragment1 = GroupChatDetailFragment.this.getParentFragment();
                        if (parentFragment1 == null) {
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        Dialog dialog = ((DialogFragment) parentFragment1).getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                attributes.height = getParentHeightOf(GroupChatDetailFragment.this) + keyboardHeight;
                                window.setAttributes(attributes);
                            }
                        }
                    }
                });
            }
        };
        Fragment editGroupInfoFragment = new ImTextEditFragment(closer, callback);
        Bundle bundle = new Bundle();
        Conversation conversation2 = this.conversation;
        bundle.putString("conversationId", conversation2 != null ? conversation2.getConversationId() : null);
        bundle.putString("editInfo", str);
        bundle.putInt("type", 1);
        bundle.putBoolean("isHalf", true);
        editGroupInfoFragment.setArguments(bundle);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                // A pop after the alias edit reloads members, so currentMember and the name label
                // pick up the new alias.
                replaceBackStackListener(childFragmentManager, new FragmentManager.OnBackStackChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onBackStackChanged() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17408).isSupported) {
                            return;
                        }
                        loadMembersOf(GroupChatDetailFragment.this);
                    }
                });
                if (childFragmentManager != null) {
                    FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                    if (beginTransaction != null) {
                        FragmentTransaction customAnimations = beginTransaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                        if (customAnimations != null) {
                            FragmentTransaction hide = customAnimations.hide(this);
                            if (hide != null) {
                                FragmentTransaction add = hide.add(this.containerId, editGroupInfoFragment, "EditGroupInfoFragment");
                                if (add != null) {
                                    FragmentTransaction addToBackStack = add.addToBackStack("EditGroupInfoFragment");
                                    if (addToBackStack != null) {
                                        addToBackStack.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes the row clicks to onClick, sets the title bar's back action, registers a member
     * observer, and applies touch feedback. Every lookup goes through findCachedView, so it must
     * run after the view exists; onViewCreated calls it after loadArguments has created
     * imConversationApi.
     */
    public final void setupListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17460).isSupported) {
            return;
        }
        getMemberCountView().setOnClickListener(this);
        getGroupNameLayout().setOnClickListener(this);
        getAvatarLayout().setOnClickListener(this);
        getGroupNumberLayout().setOnClickListener(this);
        getGroupNumberArrow().setOnClickListener(this);
        getGroupNumberView().setOnClickListener(this);
        getAnnouncementLayout().setOnClickListener(this);
        getAliasLayout().setOnClickListener(this);
        ((LinearLayout) findCachedView(2131297473)).setOnClickListener(this);
        ((DotTextItemLayout) findCachedView(2131297959)).setOnClickListener(this);
        ((ConstraintLayout) findCachedView(2131298671)).setOnClickListener(this);
        // Back in half-screen mode dismisses the parent dialog; otherwise it finishes the hosting
        // activity. The title bar's other callbacks are empty.
        getTitleBar().setOnTitlebarClickListener(new ImTextTitleBar.OnTitlebarClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17426).isSupported) {
                    return;
                }
                if (GroupChatDetailFragment.this.liveHalfScreen) {
                    DialogFragment parentFragment = (DialogFragment) GroupChatDetailFragment.this.getParentFragment();
                    if (parentFragment != null) {
                        parentFragment.dismiss();
                    }
                } else {
                    FragmentActivity activity = GroupChatDetailFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onTitleClick() {
            }

            @Override
            public void onSecondRightClick() {
            }

            @Override
            public void onSecondLeftClick() {
            }

            @Override
            public void onRightClick() {
            }
        });
        ConversationMemberManager conversationMemberManager = this.imConversationApi;
        if (conversationMemberManager != null) {
            // Member additions and removals call reloadMemberRoles. A conversation update stores
            // the new conversation and reloads roles only when reason is 5. The remaining
            // callbacks are empty.
            conversationMemberManager.addMemberListener(new ConversationObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAddMembers(List<ConversationParticipant> list) {
                    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17427).isSupported) {
                        return;
                    }
                    refreshRole(GroupChatDetailFragment.this);
                }

                @Override
                public void onRemoveMembers(List<ConversationParticipant> list) {
                    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17428).isSupported) {
                        return;
                    }
                    refreshRole(GroupChatDetailFragment.this);
                }

                @Override
                public void onUpdateConversation(Conversation updated, int reason) {
                    if (PatchProxy.proxy(new Object[]{updated, Integer.valueOf(reason)}, this, changeQuickRedirect, false, 17429).isSupported) {
                        return;
                    }
                    GroupChatDetailFragment fragment = GroupChatDetailFragment.this;
                    // The stored conversation is replaced on every update, whatever the reason, so
                    // later reads of name, notice or settings see the new object.
                    fragment.conversation = updated;
                    if (reason == 5) {
                        refreshRole(fragment);
                    }
                }

                public void onCreateConversation(Conversation created) {
                }

                public void onLeaveConversation(Conversation left, int reason) {
                }

                public void onDeleteConversation(String conversationId, int reason) {
                }

                public void onSilentMember(String conversationId, int status, List<Long> memberIds) {
                }

                public void onLoadMember(String conversationId, List<ConversationParticipant> list) {
                }

                @Override
                public void onUpdateMembers(List<ConversationParticipant> list) {
                }

                @Override
                public void onDissolveConversation(Conversation dissolved) {
                }

                public void onClearMessage(Conversation cleared) {
                }

                public void onConversationReset(Conversation reset) {
                }
            });
        }
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        // Two colors, one from a resource id and one from divider_default, drive the background
        // feedback on the listed rows. getContext() must be non-null for both lookups.
        int color = ContextCompat.getColor(context, 2131099899);
        Context context2 = getContext();
        if (context2 == null) {
            Intrinsics.throwNpe();
        }
        TouchFeedbackUtils.applyBackgroundFeedback(color, ContextCompat.getColor(context2, R.color.divider_default), getGroupNameLayout(), getAvatarLayout(), getAliasLayout(), getAnnouncementLayout(), (LinearLayout) findCachedView(2131297473), (DotTextItemLayout) findCachedView(2131297959), getGroupNumberLayout());
        // The count label gets press feedback instead of a background change.
        TouchFeedbackUtils.PressFeedbackListener.create().attach(getMemberCountView());
    }

    /**
     * Refreshes the views that depend on currentMember and the conversation: the alias row, member
     * name, management dot row, group number row, invite rows, and the texts chosen by
     * ImAbSettings. updateCurrentMember calls it once the adapter role is set.
     */
    private final void updateRoleViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17512).isSupported) {
            return;
        }
        updateMemberActionsVisibility();
        DmtTextView memberNameView2 = getMemberNameView();
        FansGroupMember fansGroupMember = this.currentMember;
        // With no current member the label is set to null text.
        memberNameView2.setText(fansGroupMember != null ? fansGroupMember.getMemberDisplayName() : null);
        FansGroupMember fansGroupMember2 = this.currentMember;
        ConversationParticipant member;
        // The dot row and the group number row below share one test: the current member is owner
        // and isMemberLimitExceeded holds for the conversation.
        if (fansGroupMember2 != null && (member = fansGroupMember2.getMember()) != null && member.getRole() == GroupRole.OWNER.getValue()
                && ImCoreUtils.isMemberLimitExceeded(this.conversation)) {
            ((DotTextItemLayout) findCachedView(2131297959)).show();
        } else {
            ((DotTextItemLayout) findCachedView(2131297959)).hide();
        }
        FansGroupMember fansGroupMember3 = this.currentMember;
        ConversationParticipant member2;
        if (fansGroupMember3 != null && (member2 = fansGroupMember3.getMember()) != null && member2.getRole() == GroupRole.OWNER.getValue()
                && ImCoreUtils.isMemberLimitExceeded(this.conversation)) {
            getGroupNumberLayout().setVisibility(View.VISIBLE);
        } else {
            getGroupNumberLayout().setVisibility(View.GONE);
        }
        FansGroupMember fansGroupMember4 = this.currentMember;
        // Owners, managers and groups open to member invites see the invite entries
        inviteVisibility:
        {
            ConversationParticipant member3;
            if (fansGroupMember4 == null || (member3 = fansGroupMember4.getMember()) == null || member3.getRole() != GroupRole.OWNER.getValue()) {
                FansGroupMember fansGroupMember5 = this.currentMember;
                ConversationParticipant member4;
                if (fansGroupMember5 == null || (member4 = fansGroupMember5.getMember()) == null
                        || member4.getRole() != GroupRole.MANAGER.getValue()) {
                    Conversation conversation2 = this.conversation;
                    if (conversation2 == null || ImCoreUtils.getMemberInviteSetting(conversation2) != 0) {
                        ((LinearLayout) findCachedView(2131297473)).setVisibility(View.GONE);
                        ((ConstraintLayout) findCachedView(2131298671)).setVisibility(View.GONE);
                        // Leaving the labeled block skips the code below that shows the invite
                        // rows and reports the show event.
                        break inviteVisibility;
                    }
                }
            }
            // Reached by owners and managers, or by anyone when getMemberInviteSetting returns 0.
            // It hides two other rows, shows both invite rows, and reports im_group_invite_show
            // each time roles are applied.
            findCachedView(2131297744).setVisibility(View.GONE);
            findCachedView(2131297743).setVisibility(View.GONE);
            ((LinearLayout) findCachedView(2131297473)).setVisibility(View.VISIBLE);
            ((ConstraintLayout) findCachedView(2131298671)).setVisibility(View.VISIBLE);
            Conversation conversation2 = this.conversation;
            ImEventTracker.reportWithSource("im_group_invite_show", conversation2 != null ? conversation2.getConversationId() : null, "setting");
        }
        // isAllOff picks which of two strings the inner invite row's label shows.
        if (ImAbSettings.instance.isAllOff()) {
            ((DmtTextView) findCachedView(2131297474)).setText(2131756516);
        } else {
            ((DmtTextView) findCachedView(2131297474)).setText(2131756523);
        }
        // With isRemoveCell on, the inner invite row is hidden even if it was just shown above,
        // and the other invite row's text depends on whether the group is special and owned by the
        // conversation's own member.
        if (ImAbSettings.instance.isRemoveCell()) {
            ((LinearLayout) findCachedView(2131297473)).setVisibility(View.GONE);
            if (ImCoreUtils.isSpecialGroup(this.conversation)) {
                Conversation conversation3 = this.conversation;
                if (conversation3 != null) {
                    // The role here comes from conversation.getMember(), not from currentMember.
                    ConversationParticipant member6 = conversation3.getMember();
                    if (member6 != null && member6.getRole() == GroupRole.OWNER.getValue()) {
                        ((DmtTextView) findCachedView(2131298672)).setText(2131756517);
                        return;
                    }
                }
            }
            ((DmtTextView) findCachedView(2131298672)).setText(2131756519);
        } else {
            ((DmtTextView) findCachedView(2131298672)).setText(2131756939);
        }
    }

    /**
     * Blocks ordinary members with a toast when isMemberLimitExceeded holds. Otherwise it opens
     * ImTextEditFragment with type 0 and reports a name click. The prefill stays empty unless the
     * ext key a:s_name_operator holds a value other than "0"; then the trimmed current name is
     * used, cut to 20 characters, so a 26-character name passes its first 20.
     */
    private final void editGroupName() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17458).isSupported) {
            return;
        }
        Conversation conversation1 = this.conversation;
        if (conversation1 != null && ImCoreUtils.isMemberLimitExceeded(conversation1)) {
            FansGroupMember fansGroupMember = this.currentMember;
            if (fansGroupMember != null) {
                ConversationParticipant member = fansGroupMember.getMember();
                // Only an explicit ordinary role is blocked; an unknown member or participant goes
                // on to the editor.
                if (member != null && member.getRole() == GroupRole.ORDINARY.getValue()) {
                    DmtToast.makeText(getContext(), getString(2131756014)).show();
                    return;
                }
            }
        }
        Conversation conversation2 = this.conversation;
        ConversationCoreInfo coreInfo;
        Map<String, String> ext;
        Object nameOperator;
        if (conversation2 != null && (coreInfo = conversation2.getCoreInfo()) != null && (ext = coreInfo.getExt()) != null) {
            nameOperator = ext.get("a:s_name_operator");
        } else {
            nameOperator = null;
        }
        String str = "";
        if (nameOperator != null && !Intrinsics.areEqual(nameOperator, (Object) "0")) {
            str = StringUtils.trim(getGroupNameView().getText().toString());
        }
        if (str.length() > 20) {
            if (str == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            str = str.substring(0, 20);
        }
        // Pops the name editor, restores the window to parentHeight and hides the keyboard; the
        // cast needs a DialogFragment parent.
        Closer closer = new Closer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object triggerClose(int type, Object data) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(type), data}, this, changeQuickRedirect, false, 17404);
                if (result.isSupported) {
                    return result.result;
                }
                Fragment parentFragment = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment != null) {
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        childFragmentManager.popBackStack();
                    }
                }
                Fragment parentFragment1 = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment1 == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                Dialog dialog = ((DialogFragment) parentFragment1).getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.height = getParentHeightOf(GroupChatDetailFragment.this);
                        window.setAttributes(attributes);
                    }
                }
                KeyboardUtils.hideSoftInput(getGroupNameViewOf(GroupChatDetailFragment.this));
                return null;
            }
        };
        // Grows the dialog by the keyboard height while the name is edited and shrinks it back on
        // done.
        ActionCallback callback = new ActionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDone() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17406).isSupported) {
                    return;
                }
                Fragment parentFragment = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                Dialog dialog = ((DialogFragment) parentFragment).getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.height = getParentHeightOf(GroupChatDetailFragment.this);
                        window.setAttributes(attributes);
                    }
                }
            }

            @Override
            public void onSelect(final int keyboardHeight) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(keyboardHeight)}, this, changeQuickRedirect, false, 17407).isSupported) {
                    return;
                }
                getGroupNameLayoutOf(GroupChatDetailFragment.this).post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17405).isSupported) {
                            return;
                        }
                        Fragment parentFragment1 = GroupChatDetailFragment.this.getParentFragment();
                        if (parentFragment1 == null) {
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        Dialog dialog = ((DialogFragment) parentFragment1).getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                attributes.height = getParentHeightOf(GroupChatDetailFragment.this) + keyboardHeight;
                                window.setAttributes(attributes);
                            }
                        }
                    }
                });
            }
        };
        Fragment editGroupInfoFragment = new ImTextEditFragment(closer, callback);
        Bundle bundle = new Bundle();
        Conversation conversation3 = this.conversation;
        bundle.putString("conversationId", conversation3 != null ? conversation3.getConversationId() : null);
        bundle.putString("editInfo", str);
        bundle.putInt("type", 0);
        bundle.putBoolean("isHalf", true);
        editGroupInfoFragment.setArguments(bundle);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                replaceBackStackListener(childFragmentManager, new FragmentManager.OnBackStackChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onBackStackChanged() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17403).isSupported) {
                            return;
                        }
                        loadMembersOf(GroupChatDetailFragment.this);
                    }
                });
                if (childFragmentManager != null) {
                    FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                    if (beginTransaction != null) {
                        FragmentTransaction customAnimations = beginTransaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                        if (customAnimations != null) {
                            FragmentTransaction hide = customAnimations.hide(this);
                            if (hide != null) {
                                FragmentTransaction add = hide.add(this.containerId, editGroupInfoFragment, "EditGroupInfoFragment");
                                if (add != null) {
                                    FragmentTransaction addToBackStack = add.addToBackStack("EditGroupInfoFragment");
                                    if (addToBackStack != null) {
                                        addToBackStack.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The report runs even when no parent exists and no editor was opened.
        ImEventTracker instance = ImEventTracker.getInstance();
        Conversation conversation4 = this.conversation;
        instance.reportNameClick(conversation4 != null ? conversation4.getConversationId() : null, "group_name_click");
    }

    /**
     * Resolves the conversation in order: the serialized Conversation argument, the
     * ConversationManager cache by conversation_id, then an async fetch. Only a conversation with
     * a non-empty id available right here leads to the member manager, the grid tiles, the
     * active-status request and the soft input mode; otherwise the parent dialog is dismissed.
     * When both arguments are missing, it only logs and returns.
     */
    public final void loadArguments() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17518).isSupported) {
            return;
        }
        Bundle arguments = getArguments();
        String str = "";
        if (arguments != null) {
            this.conversation = (Conversation) arguments.getSerializable("conversation");
            String string = arguments.getString("conversation_id");
            this.sessionId = string == null ? "" : string;
            this.liveHalfScreen = arguments.getBoolean("live_half_screen");
            this.containerId = arguments.getInt("fragment_container");
        }
        if (this.conversation == null && this.sessionId.length() == 0) {
            ImLog.logInfo("GroupChatDetailFragment", "onCreate, argument params:conversation: " + this.conversation + ", conversationId: " + this.sessionId + ", liveHalfScreen: " + this.liveHalfScreen);
            return;
        }
        if (this.conversation == null) {
            // A cache hit fills conversation at once, so the checks below can use it in the same
            // call.
            Conversation cached = ConversationManager.Companion.getInstance().getConversationByConvId(this.sessionId);
            if (cached != null) {
                this.conversation = cached;
            } else {
                ImLog.logInfo("GroupChatDetailFragment", "onCreate getConversation result is: " + this.conversation);
                // A fetched conversation only fills the field; the setup below has already run or
                // been skipped by the time the callback fires.
                ConversationManager.Companion.getInstance().fetchConversation(this.sessionId, new ResultCallback2<Conversation>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Conversation result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 17433).isSupported) {
                            return;
                        }
                        if (result != null) {
                            GroupChatDetailFragment.this.conversation = result;
                            return;
                        }
                        // A null fetch result triggers loadConversationAtTime, which receives
                        // sessionId both as given and parsed with Long.parseLong, so sessionId
                        // must be a decimal number or NumberFormatException is thrown.
                        ConversationManager.Companion.getInstance().loadConversationAtTime(GroupChatDetailFragment.this.sessionId,
                                Long.parseLong(GroupChatDetailFragment.this.sessionId), new ResultCallback2<Conversation>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess(Conversation info) {
                                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 17431).isSupported) {
                                    return;
                                }
                                if (info != null) {
                                    GroupChatDetailFragment.this.conversation = info;
                                    return;
                                }
                                ImLog.logInfo("GroupChatDetailFragment", "getConversationInfo onSuccess but result: " + this);
                            }

                            @Override
                            public void onFailure(ImError error) {
                                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 17430).isSupported) {
                                    return;
                                }
                                ImLog.logError("GroupChatDetailFragment", "getConversationInfo onFailure: " + error);
                            }
                        });
                    }

                    @Override
                    public void onFailure(ImError error) {
                        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 17432).isSupported) {
                            return;
                        }
                        ImLog.logError("GroupChatDetailFragment", "getConversationAsync onFailure: " + error);
                    }
                });
            }
        }
        // Uses conversation as it stands now; a fetch started above fills the field later.
        Conversation conversation2 = this.conversation;
        CharSequence conversationId = conversation2 != null ? conversation2.getConversationId() : null;
        if (conversationId != null && conversationId.length() != 0) {
            Conversation conversation3 = this.conversation;
            if (conversation3 != null) {
                String conversationId1 = conversation3.getConversationId();
                if (conversationId1 != null) {
                    str = conversationId1;
                }
            }
            this.imConversationApi = ConversationMemberManager.Companion.getConversation(str);
            Conversation conversation4 = this.conversation;
            // The tiles are built here, before any member load, because the invite helpers insert
            // them into memberItems.
            this.inviteItem = new GroupEntryParams(conversation4 != null ? conversation4.getConversationId() : null, false, 2, null);
            Conversation conversation5 = this.conversation;
            this.addMemberItem = new MemberActionItem(conversation5 != null ? conversation5.getConversationId() : null, false, 2, null);
            fetchMemberActiveStatus();
            Fragment parentFragment = getParentFragment();
            if (parentFragment == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            Dialog dialog = ((DialogFragment) parentFragment).getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // 48 is the platform constant SOFT_INPUT_ADJUST_NOTHING, so the window does
                    // not resize for the keyboard; the ActionCallbacks change the height
                    // themselves.
                    window.setSoftInputMode(48);
                }
            }
            return;
        }
        // No usable conversation id: the parent DialogFragment is dismissed, or nothing happens
        // when there is no parent.
        DialogFragment dialogFragment = (DialogFragment) getParentFragment();
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    /**
     * The static accessors below let the anonymous callbacks reach private members. Each one first
     * offers the call to PatchProxy and otherwise delegates to the matching instance member.
     */
    public static final MemberListAdapter getMemberAdapter(GroupChatDetailFragment groupChatDetailFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupChatDetailFragment}, null, patchRedirect13, true, 17502);
        return proxy.isSupported ? (MemberListAdapter) proxy.result : groupChatDetailFragment.memberAdapter;
    }

    public static final DmtTextView getGroupNameViewOf(GroupChatDetailFragment groupChatDetailFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupChatDetailFragment}, null, patchRedirect13, true, 17513);
        return proxy.isSupported ? (DmtTextView) proxy.result : groupChatDetailFragment.getGroupNameView();
    }

    public static final RelativeLayout getGroupNameLayoutOf(GroupChatDetailFragment groupChatDetailFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupChatDetailFragment}, null, patchRedirect13, true, 17526);
        return proxy.isSupported ? (RelativeLayout) proxy.result : groupChatDetailFragment.getGroupNameLayout();
    }

    /**
     * Used by the back stack listeners, so a pop from any sub-screen reloads members.
     */
    public static final void loadMembersOf(GroupChatDetailFragment groupChatDetailFragment) {
        if (!PatchProxy.proxy(new Object[]{groupChatDetailFragment}, null, patchRedirect13, true, 17464).isSupported) {
            groupChatDetailFragment.loadMembers();
        }
    }

    public static final void refreshCurrentMember(GroupChatDetailFragment groupChatDetailFragment) {
        if (!PatchProxy.proxy(new Object[]{groupChatDetailFragment}, null, patchRedirect13, true, 17489).isSupported) {
            groupChatDetailFragment.updateCurrentMember();
        }
    }

    public static final void refreshTitle(GroupChatDetailFragment groupChatDetailFragment) {
        if (!PatchProxy.proxy(new Object[]{groupChatDetailFragment}, null, patchRedirect13, true, 17509).isSupported) {
            groupChatDetailFragment.updateTitleText();
        }
    }

    public static final void fetchActiveStatusOf(GroupChatDetailFragment groupChatDetailFragment) {
        if (!PatchProxy.proxy(new Object[]{groupChatDetailFragment}, null, patchRedirect13, true, 17497).isSupported) {
            groupChatDetailFragment.fetchMemberActiveStatus();
        }
    }

    /**
     * Used by the member observer for additions, removals and updates with reason 5.
     */
    public static final void refreshRole(GroupChatDetailFragment groupChatDetailFragment) {
        if (!PatchProxy.proxy(new Object[]{groupChatDetailFragment}, null, patchRedirect13, true, 17490).isSupported) {
            groupChatDetailFragment.reloadMemberRoles();
        }
    }

    /**
     * Copies a non-empty editInfo extra from the result Intent into the group name label. A null
     * intent or an empty value leaves the label unchanged.
     */
    private final void handleEditInfoResult(Intent intent) {
        CharSequence charSequence;
        if (PatchProxy.proxy(new Object[]{intent}, this, patchRedirect13, false, 17488).isSupported) {
            return;
        }
        if (intent != null) {
            charSequence = intent.getStringExtra("editInfo");
        } else {
            charSequence = null;
        }
        if (charSequence != null && charSequence.length() != 0) {
            getGroupNameView().setText(charSequence);
        }
    }

    /**
     * Used by the Closers and ActionCallbacks so all resizes share the one cached height.
     */
    public static final int getParentHeightOf(GroupChatDetailFragment groupChatDetailFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupChatDetailFragment}, null, patchRedirect13, true, 17472);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return groupChatDetailFragment.getParentHeight();
    }

    private final void handleIntent(Intent intent) {
    }

    /**
     * Maps adapter actions: 220 opens the add-member screen, and 221 and 230 open the member list
     * screen. Other codes are ignored.
     */
    private final void handleMenuAction(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect13, false, 17524).isSupported) {
            return;
        }
        if (i != 220) {
            if (i == 221 || i == 230) {
                showMemberListFragment();
            }
        } else {
            showMemberAddFragment();
        }
    }

    public static final void updateMemberGridOf(GroupChatDetailFragment groupChatDetailFragment) {
        if (!PatchProxy.proxy(new Object[]{groupChatDetailFragment}, null, patchRedirect13, true, 17535).isSupported) {
            groupChatDetailFragment.updateMemberGridWithInvite();
        }
    }

    public static final void updateInviteButtonsOf(GroupChatDetailFragment groupChatDetailFragment) {
        if (!PatchProxy.proxy(new Object[]{groupChatDetailFragment}, null, patchRedirect13, true, 17474).isSupported) {
            groupChatDetailFragment.updateInviteButtons();
        }
    }

    public static final boolean isDeviceEligibleOf(GroupChatDetailFragment groupChatDetailFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupChatDetailFragment}, null, patchRedirect13, true, 17485);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return groupChatDetailFragment.isDeviceEligible();
    }

    /**
     * EventBus delivers ContactTip here. Only events with item type "group" show a tip,
     * anchored to the member panel.
     */
    @Subscribe
    public final void onEvent(ContactTip event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect13, false, 17463).isSupported) {
            return;
        }
        // TextUtils.equals also accepts a null itemType and then returns false, so such events
        // show nothing.
        if (TextUtils.equals("group", event.itemType)) {
            ChatTipHelper.showTip(getContext(), getMemberPanel(), event);
        }
    }

    /**
     * Reports the click with the number, copies the number to the clipboard and shows a short
     * confirmation toast.
     */
    private final void copyGroupNumber(String number) {
        if (PatchProxy.proxy(new Object[]{number}, this, patchRedirect13, false, 17529).isSupported) {
            return;
        }
        Conversation conversation2 = this.conversation;
        ImEventTracker.reportGroupIdEvent("im_group_id_click", conversation2 != null ? conversation2.getConversationId() : null, number);
        ClipboardHelper.copyText(getContext(), number);
        DmtToast.makeText(getContext(), getString(2131755443), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows ChatGroupDialog with the given type and the source setting; onClick passes 19. Without
     * a conversation id nothing happens, and getContext() must be non-null.
     */
    private final void showInviteDialog(int type) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, patchRedirect13, false, 17520).isSupported) {
            return;
        }
        Conversation conversation2 = this.conversation;
        if (conversation2 != null && conversation2.getConversationId() != null) {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            Conversation conversation3 = this.conversation;
            if (conversation3 == null) {
                Intrinsics.throwNpe();
            }
            String conversationId = conversation3.getConversationId();
            if (conversationId == null) {
                Intrinsics.throwNpe();
            }
            new ChatGroupDialog(context, conversationId, type, "setting").show();
        }
    }

    /**
     * Builds the text toString returns: this class's name, the hosting activity's class name or
     * "null" when detached, and getDebugInfo's text.
     */
    public static String describeFragment(GroupChatDetailFragment groupChatDetailFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupChatDetailFragment}, null, patchRedirect13, true, 17482);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String debugInfo = groupChatDetailFragment.getDebugInfo();
        FragmentActivity activity = groupChatDetailFragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + groupChatDetailFragment.getClass().getName() + "), activity(" + activityName + "), toString(" + debugInfo + ")";
    }

    /**
     * Dispatches on the tapped view by comparing it with the cached views. The group number text,
     * arrow and row share one action: generate a number when none exists, copy it otherwise.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect13, false, 17521).isSupported) {
            return;
        }
        if (Intrinsics.areEqual(view, getMemberCountView())) {
            onMemberCountClick();
        } else if (Intrinsics.areEqual(view, getGroupNameLayout())) {
            editGroupName();
        } else if (Intrinsics.areEqual(view, getAvatarLayout())) {
            showAvatarPreview();
        } else if (Intrinsics.areEqual(view, getGroupNumberView()) || Intrinsics.areEqual(view, getGroupNumberArrow()) || Intrinsics.areEqual(view, getGroupNumberLayout())) {
            String number = this.groupNumber;
            if (number == null) {
                showGenerateGroupNumberDialog();
            } else {
                if (number == null) {
                    Intrinsics.throwNpe();
                }
                copyGroupNumber(number);
            }
        } else {
            boolean isAnnouncement = Intrinsics.areEqual(view, getAnnouncementLayout());
            String str = null;
            if (isAnnouncement) {
                enterAnnouncementEdit();
                Conversation conversation2 = this.conversation;
                ImEventTracker.reportAnnouncementClick(conversation2 != null ? conversation2.getConversationId() : str, "setting");
            } else if (Intrinsics.areEqual(view, getAliasLayout())) {
                showEditAlias();
            } else if (Intrinsics.areEqual(view, findCachedView(2131297473))) {
                showInviteDialog(19);
                Conversation conversation2 = this.conversation;
                ImEventTracker.reportWithSource("im_group_inner_invite_click", conversation2 != null ? conversation2.getConversationId() : str, "setting");
            } else if (Intrinsics.areEqual(view, findCachedView(2131297959))) {
                Conversation conversation2 = this.conversation;
                if (conversation2 != null) {
                    // Marks the manager setting entry as clicked the first time, then opens the
                    // setting screen and reports the click; without a conversation the tap does
                    // nothing.
                    if (!ConversationSettingsManager.getInstance().isManagerSettingClicked()) {
                        ConversationSettingsManager.getInstance().setManagerSettingClicked(true);
                    }
                    showMemberSettingFragment();
                    ImEventTracker.reportManagerSettingClick(conversation2.getConversationId(), "setting");
                }
            } else if (Intrinsics.areEqual(view, findCachedView(2131298671))) {
                FansGroupMember fansGroupMember = this.currentMember;
                ConversationParticipant member;
                boolean needConfirm;
                // needConfirm is true only for the owner when isInviteConfirmEnabled holds for the
                // conversation.
                if (fansGroupMember != null && (member = fansGroupMember.getMember()) != null && member.getRole() == GroupRole.OWNER.getValue()
                        && GroupManager.Companion.getSharedInstance().isInviteConfirmEnabled(this.conversation)) {
                    needConfirm = true;
                } else {
                    needConfirm = false;
                }
                // getActivity() must be non-null. The launcher also receives the invite info from
                // GroupManager and the half-screen flag.
                GroupInviteLauncher launcher = GroupInviteLauncher.INSTANCE;
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }
                Conversation conversation2 = this.conversation;
                launcher.launch(activity, conversation2 != null ? conversation2.getConversationId() : null,
                        GroupManager.Companion.getSharedInstance().getGroupInviteInfo(this.conversation), "setting", needConfirm, this.liveHalfScreen);
                Conversation conversation3 = this.conversation;
                ImEventTracker.reportWithSource("im_group_invite_click", conversation3 != null ? conversation3.getConversationId() : str, "setting");
            }
        }
    }

    /**
     * Stores the number and switches the number row between two layouts. Without a number, the
     * text is clickable with an 8 dp right margin and the arrow takes one drawable at 16 dp. With
     * a number, the text stops taking clicks itself, its margin drops to 0, and the arrow takes
     * another drawable at 11 dp; the row and arrow keep their listeners.
     */
    private final void updateGroupNumber(String number) {
        if (PatchProxy.proxy(new Object[]{number}, this, patchRedirect13, false, 17500).isSupported) {
            return;
        }
        this.groupNumber = number;
        if (number == null) {
            getGroupNumberView().setClickable(true);
            getGroupNumberView().setText(getString(2131755464));
            // The casts assume the text and the arrow sit in a RelativeLayout; missing layout
            // params throw TypeCastException.
            ViewGroup.LayoutParams layoutParams = getGroupNumberView().getLayoutParams();
            if (layoutParams == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            params.rightMargin = DpUtils.dp2px(8.0);
            getGroupNumberView().setLayoutParams(params);
            getGroupNumberArrow().setBackgroundResource(2131232245);
            ViewGroup.LayoutParams layoutParams1 = getGroupNumberArrow().getLayoutParams();
            if (layoutParams1 == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) layoutParams1;
            params1.rightMargin = DpUtils.dp2px(16.0);
            getGroupNumberArrow().setLayoutParams(params1);
        } else {
            getGroupNumberView().setClickable(false);
            getGroupNumberView().setText(number.toString());
            ViewGroup.LayoutParams layoutParams = getGroupNumberView().getLayoutParams();
            if (layoutParams == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            params.rightMargin = DpUtils.dp2px(0.0);
            getGroupNumberView().setLayoutParams(params);
            getGroupNumberArrow().setBackgroundResource(2131231996);
            ViewGroup.LayoutParams layoutParams1 = getGroupNumberArrow().getLayoutParams();
            if (layoutParams1 == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) layoutParams1;
            params1.rightMargin = DpUtils.dp2px(11.0);
            getGroupNumberArrow().setLayoutParams(params1);
            // The show event is reported each time a number is applied, and loadMembers applies it
            // on every resume.
            Conversation conversation2 = this.conversation;
            if (conversation2 != null) {
                String conversationId = conversation2.getConversationId();
                if (conversationId != null) {
                    ImEventTracker.reportGroupIdEvent("im_group_id_show", conversationId, number);
                }
            }
        }
    }

    /**
     * Order matters: loadArguments sets the conversation and tiles before setupMemberList hands
     * the adapter its conversation id, and setupListeners registers its observer on the
     * imConversationApi that loadArguments created.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, patchRedirect13, false, 17480).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        loadArguments();
        setupMemberList();
        setupListeners();
    }

    public static final void handleMenuActionOf(GroupChatDetailFragment groupChatDetailFragment, int i) {
        if (!PatchProxy.proxy(new Object[]{groupChatDetailFragment, Integer.valueOf(i)}, null, patchRedirect13, true, 17515).isSupported) {
            groupChatDetailFragment.handleMenuAction(i);
        }
    }

    public static final void updateGroupNumberOf(GroupChatDetailFragment groupChatDetailFragment, String number) {
        if (!PatchProxy.proxy(new Object[]{groupChatDetailFragment, number}, null, patchRedirect13, true, 17492).isSupported) {
            groupChatDetailFragment.updateGroupNumber(number);
        }
    }

    public static final void updateMemberListOf(GroupChatDetailFragment groupChatDetailFragment, ArrayList list) {
        if (!PatchProxy.proxy(new Object[]{groupChatDetailFragment, list}, null, patchRedirect13, true, 17478).isSupported) {
            groupChatDetailFragment.updateMemberList(list);
        }
    }

    /**
     * Opens GroupAnnEditFragment in half mode with type 1, an empty source and the given text. Its
     * listener is a DialogHeightAdjuster built from the editor, this fragment, the id and the
     * text. toastOrEnterAnnouncement calls it with empty text.
     */
    private final void showGroupInfoEdit(String conversationId, String editInfo) {
        if (PatchProxy.proxy(new Object[]{conversationId, editInfo}, this, patchRedirect13, false, 17461).isSupported) {
            return;
        }
        // Pops the announcement editor, restores the window to parentHeight and hides the
        // keyboard.
        Closer closer = new Closer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object triggerClose(int type, Object data) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(type), data}, this, changeQuickRedirect, false, 17417);
                if (result.isSupported) {
                    return result.result;
                }
                Fragment parentFragment = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment != null) {
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        childFragmentManager.popBackStack();
                    }
                }
                Fragment parentFragment1 = GroupChatDetailFragment.this.getParentFragment();
                if (parentFragment1 == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                Dialog dialog = ((DialogFragment) parentFragment1).getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.height = getParentHeightOf(GroupChatDetailFragment.this);
                        window.setAttributes(attributes);
                    }
                }
                KeyboardUtils.hideSoftInput(getGroupNameViewOf(GroupChatDetailFragment.this));
                return null;
            }
        };
        GroupAnnEditFragment groupInfoEditFragment = new GroupAnnEditFragment(closer, null);
        groupInfoEditFragment.listener = new DialogHeightAdjuster(groupInfoEditFragment, this, conversationId, editInfo);
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putString("editInfo", editInfo);
        bundle.putString("source", "");
        bundle.putBoolean("isHalf", true);
        bundle.putInt("type", 1);
        groupInfoEditFragment.setArguments(bundle);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                // A pop from the editor also reloads members, and loadMembers runs
                // updateNoticeView, so a newly saved notice shows.
                replaceBackStackListener(childFragmentManager, new FragmentManager.OnBackStackChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onBackStackChanged() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17416).isSupported) {
                            return;
                        }
                        loadMembersOf(GroupChatDetailFragment.this);
                    }
                });
                if (childFragmentManager != null) {
                    FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                    if (beginTransaction != null) {
                        FragmentTransaction customAnimations = beginTransaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                        if (customAnimations != null) {
                            FragmentTransaction hide = customAnimations.hide(this);
                            if (hide != null) {
                                FragmentTransaction add = hide.add(this.containerId, groupInfoEditFragment, "GroupInfoEditFragment");
                                if (add != null) {
                                    FragmentTransaction addToBackStack = add.addToBackStack("GroupInfoEditFragment");
                                    if (addToBackStack != null) {
                                        addToBackStack.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only request code 222 is handled; the editInfo extra updates the name label whatever
     * resultCode holds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, patchRedirect13, false, 17511).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 222) {
            handleEditInfoResult(intent);
        }
    }

    /**
     * Inflates getLayoutId() without attaching to the container; the fragment machinery attaches
     * the returned view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, group, bundle}, this, patchRedirect13, false, 17501);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return inflater.inflate(getLayoutId(), group, false);
    }

    /**
     * When isMemberLimitExceeded holds, owners and managers reach the editor and others get one
     * toast. Otherwise only owners do, and everyone else, managers included, gets a different
     * toast. A null role always gets a toast, and fromSetting is only logged.
     */
    private final void toastOrEnterAnnouncement(String conversationId, Integer role, boolean fromSetting) {
        if (PatchProxy.proxy(new Object[]{conversationId, role, Byte.valueOf(fromSetting ? (byte) 1 : (byte) 0)}, this, patchRedirect13, false, 17476).isSupported) {
            return;
        }
        AppLogger.logMessage("GroupChatDetailFragment toastOrEnterAnnouncementEdit: " + role + ", " + fromSetting);
        if (ImCoreUtils.isMemberLimitExceeded(this.conversation)) {
            int ownerValue = GroupRole.OWNER.getValue();
            if (role == null || ownerValue != role.intValue()) {
                int managerValue = GroupRole.MANAGER.getValue();
                if (role == null || managerValue != role.intValue()) {
                    DmtToast.makeText(getContext(), 2131756049).show();
                    return;
                }
            }
            showGroupInfoEdit(conversationId, "");
        } else {
            int ownerValue = GroupRole.OWNER.getValue();
            if (role == null || ownerValue != role.intValue()) {
                DmtToast.makeText(getContext(), 2131755424).show();
            } else {
                showGroupInfoEdit(conversationId, "");
            }
        }
    }

    /**
     * Each private getter offers the call to PatchProxy first, then reads its Lazy, which on first
     * access runs the findCachedView lookup.
     */
    private final RecyclerView getMemberList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17466);
        return (RecyclerView) (proxy.isSupported ? proxy.result : this.memberList.getValue());
    }

    private final TextView getMemberCountView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17533);
        return (TextView) (proxy.isSupported ? proxy.result : this.memberCountView.getValue());
    }

    private final DmtTextView getGroupNameView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17504);
        return (DmtTextView) (proxy.isSupported ? proxy.result : this.groupNameView.getValue());
    }

    private final DmtTextView getMemberNameView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17505);
        return (DmtTextView) (proxy.isSupported ? proxy.result : this.memberNameView.getValue());
    }

    private final TextView getNoticeView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17465);
        return (TextView) (proxy.isSupported ? proxy.result : this.noticeView.getValue());
    }

    private final DmtTextView getNoNoticeView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17473);
        return (DmtTextView) (proxy.isSupported ? proxy.result : this.noNoticeView.getValue());
    }

    private final RelativeLayout getGroupNameLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17456);
        return (RelativeLayout) (proxy.isSupported ? proxy.result : this.groupNameLayout.getValue());
    }

    private final RelativeLayout getAvatarLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17506);
        return (RelativeLayout) (proxy.isSupported ? proxy.result : this.avatarLayout.getValue());
    }

    private final RelativeLayout getGroupNumberLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17536);
        return (RelativeLayout) (proxy.isSupported ? proxy.result : this.groupNumberLayout.getValue());
    }

    private final DmtTextView getGroupNumberView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17534);
        return (DmtTextView) (proxy.isSupported ? proxy.result : this.groupNumberView.getValue());
    }

    private final AutoRTLImageView getGroupNumberArrow() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17469);
        return (AutoRTLImageView) (proxy.isSupported ? proxy.result : this.groupNumberArrow.getValue());
    }

    private final RelativeLayout getAliasLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17495);
        return (RelativeLayout) (proxy.isSupported ? proxy.result : this.aliasLayout.getValue());
    }

    private final RelativeLayout getAnnouncementLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17483);
        return (RelativeLayout) (proxy.isSupported ? proxy.result : this.announcementLayout.getValue());
    }

    /**
     * Unboxes the cached window height, which is 0 when the first read found no dialog window.
     */
    private final int getParentHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17475);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) this.parentHeight.getValue()).intValue();
    }

    private final ImTextTitleBar getTitleBar() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17516);
        return (ImTextTitleBar) (proxy.isSupported ? proxy.result : this.titleBar.getValue());
    }

    /**
     * Limit from DefaultLimitProvider, fixed after the first read; all grid trimming uses it.
     */
    private final int getMaxMemberCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17519);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) this.maxMemberCount.getValue()).intValue();
    }

    private final View getMemberPanel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17487);
        return (View) (proxy.isSupported ? proxy.result : this.memberPanel.getValue());
    }

    /**
     * Serves views from viewCache11 by id; a miss calls findViewById on getView() and stores the
     * result. Before the view exists or after onDestroyView, getView() is null and the method
     * returns null without storing anything.
     */
    @Override
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect13, false, 17471);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache11 == null) {
            this.viewCache11 = new HashMap<>();
        }
        View view = (View) this.viewCache11.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            // A null from findViewById is stored too, but get returns null for it, so the next
            // call looks the id up again.
            this.viewCache11.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final int getLayoutId() {
        return 2131493236;
    }

    /**
     * Empties the map rather than dropping it; onDestroyView calls it so a recreated view is
     * looked up fresh. The Lazy view fields keep their own first lookups.
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap;
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17517).isSupported && (hashMap = this.viewCache11) != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns Object's default toString; describeFragment uses it because calling this class's
     * toString there would recurse.
     */
    public String getDebugInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17479);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17493).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears the id map after super.onDestroyView() so no entry outlives the destroyed view
        // hierarchy.
        clearViewCache();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 17486);
        // Delegates to describeFragment unless a redirect supplies the text.
        return proxy.isSupported ? (String) proxy.result : describeFragment(this);
    }

    /**
     * Holds no state; the constructor taking DefaultConstructorMarker only delegates to the
     * no-argument one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Bottom-sheet picker for choosing group members to invite to a voice or video call in a group
 * conversation. readArguments fills the list type, session id, click source and voip type, and
 * createPresenter builds a VideoChatMemberViewModel seeded with the list type and session id.
 * onViewCreated then loads members, requests their active status and hands the session id to the
 * adapter. Selection changes update the presenter's previousMembers and onRetry restyles the title
 * view. onButtonClick turns the selection into uid/name pairs and passes them with the current
 * user to dispatchInvite, which starts a new group call or invites into the running room and then
 * finishes the host activity with result code 231. Each method first asks PatchProxy whether a
 * replacement handles the call, and if so returns that result without running its own body.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.content.Context;
import com.ss.android.ugc.aweme.R;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMessageUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.group.adapter.GroupMemberLimitSelectAdapter;
import com.ss.android.ugc.aweme.im.sdk.group.invite.VideoChatMemberViewModel;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BottomSheetRelationFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.ReportCallback;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.im.service.IMService2;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * 群成员选择页
 */
public final class GroupMemberVideoChatFragment2 extends BottomSheetRelationFragment<VideoChatMemberViewModel> {

    /**
     * Shared instance of the empty Companion class, built through its marker constructor with a
     * null argument.
     */
    public static final Companion Companion14 = new Companion(null);
    /**
     * Redirect handle passed to every PatchProxy.proxy call in this class, including the static
     * helpers.
     */
    public static ChangeQuickRedirect patchRedirect20;
    /**
     * Set to true in onButtonClick once a non-empty selection is submitted; nothing in this class
     * reads it back.
     */
    public boolean hasSent;
    /**
     * Entry point read from the "click_from" argument; dispatchInvite falls back to "top" when it
     * is null.
     */
    public String clickFrom;
    /**
     * Call mode read from the "voip_type" argument; onButtonClick tracks 0 as "video" and anything
     * else, null included, as "audio".
     */
    public Integer voipType;
    /**
     * Set to true by onRetry only when at least one member is selected, and never reset to false
     * here.
     */
    public boolean hasSelection;
    /**
     * Lazily created map from view id to the View found for it, filled by findCachedView and
     * emptied by clearViewCache.
     */
    public HashMap viewCache;

    @Override
    public String getTitle() {
        // If the proxy result is supported, its value is returned in place of the resource string.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect20, false, 19298);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppContextManager.getApplicationContext().getString(R.string.im_invite_video_chat);
    }

    @Override
    public String getButtonText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect20, false, 19307);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The button starts out labelled cancel; onRetry relabels it with a member count once a
        // selection exists.
        return AppContextManager.getApplicationContext().getString(R.string.im_cancel);
    }

    private void fetchGroupMemberActiveStatus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect20, false, 19288).isSupported) {
            return;
        }
        // When the active-status feature is off, only a log line is written and no request is
        // made.
        if (!ActiveStatusManager.isEnabled()) {
            AppLogger.log("[xr] GroupMemberVideoChatFragment getGroupMemberActiveStatus() config disabled");
        } else {
            // The presenter is cast to ReportCallback so that status results for this session
            // report back into the member list; it must really implement that type or the cast
            // fails.
            ActiveStatusManager.fetchActiveStatus(sessionId, (ReportCallback) getPresenter(), false);
        }
    }

    /**
     * Conversation id string from the "session_id" argument; it is also parsed as a long in
     * onButtonClick and used to look up the Conversation.
     */
    public String sessionId;

    private void finishWithResult() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect20, false, 19303).isSupported) {
            return;
        }
        // Both steps re-read getActivity and skip on null, so calling this after the fragment is
        // detached does nothing.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Result code 231 lets the calling screen tell that this picker closed after an invite
            // attempt.
            activity.setResult(231);
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect20, false, 19301).isSupported) {
            return;
        }
        // Only list type 17 registered a room-status observer, so only that type unregisters it;
        // the conversation short id is passed, or null when the conversation is not found.
        if (memberListType == 17) {
            IMService2 imService = ImSdkCore.getInstance().getImService();
            if (imService != null) {
                IIMXRtcProxy service = imService.getXrtcProxy();
                if (service != null) {
                    Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(sessionId);
                    service.unObserveCurrentRoomStatus(conversation != null ? Long.valueOf(conversation.getConversationShortId()) : null);
                }
            }
        }
        // super.onDestroy runs after the unregister so the base teardown sees the observer already
        // removed.
        super.onDestroy();
    }

    @Override
    public void readArguments() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect20, false, 19290).isSupported) {
            return;
        }
        // The base arguments are read first, then this class overrides memberListType with its own
        // key.
        super.readArguments();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 for a missing key, so a bundle without this entry leaves
            // memberListType at 0 and dispatchInvite takes neither the 16 nor the 17 branch.
            this.memberListType = arguments.getInt("key_member_list_type");
            this.sessionId = arguments.getString("session_id");
            this.clickFrom = arguments.getString("click_from");
            // getInt returns 0 when "voip_type" is absent, and boxing turns that into a non-null
            // 0, which onButtonClick tracks as "video".
            this.voipType = arguments.getInt("voip_type");
        } else {
            // Without arguments the fragment has no session to work on, so the host activity is
            // closed instead.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect20, false, 19296).isSupported) {
            return;
        }
        super.onRetry();
        // The count comes from the presenter; for example 0 shows the grey cancel style and 3
        // shows the red style with the count formatted into the invite string.
        int selectedMemberCount = getPresenter().getSelectedMemberCount();
        if (selectedMemberCount == 0) {
            getTitleView().setText(AppContextManager.getApplicationContext().getString(R.string.im_cancel));
            Context context = getContext();
            // Drawable and colour lookups need a Context, so a detached fragment keeps the new
            // text but its old style.
            if (context != null) {
                getTitleView().setBackground(ContextCompat.getDrawable(context, R.drawable.im_position_button_grey_36));
                getTitleView().setTextColor(ContextCompat.getColor(context, R.color.GRAY_PRIMARY_PRESSED));
            }
            return;
        }
        // String.valueOf formats the count because the resource placeholder takes a string, e.g. 3
        // becomes "3".
        getTitleView().setText(AppContextManager.getApplicationContext().getString(R.string.im_invite_members, String.valueOf(selectedMemberCount)));
        Context context2 = getContext();
        if (context2 != null) {
            getTitleView().setBackground(ContextCompat.getDrawable(context2, R.drawable.im_position_button_red_36));
            getTitleView().setTextColor(ContextCompat.getColor(context2, R.color.WHITE));
        }
        hasSelection = true;
    }

    @Override
    public MemberListPresenter createPresenter(LifecycleOwner lifecycleOwner) {
        // Returns the view model built by obtainViewModel, which extends MemberListPresenter and
        // is already seeded.
        return obtainViewModel(lifecycleOwner);
    }

    public VideoChatMemberViewModel obtainViewModel(LifecycleOwner lifecycleOwner2) {
        try {
            // Any Throwable from this block, including the IllegalAccessException below, is
            // rethrown unchanged through sneakyThrow without being wrapped.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{lifecycleOwner2}, this, patchRedirect20, false, 19291);
            if (result.isSupported) {
                return (VideoChatMemberViewModel) result.result;
            }
            // Passes the list type and session id into the freshly obtained view model
            final class ViewModelInitializer extends Lambda<VideoChatMemberViewModel>
                    implements Function1<VideoChatMemberViewModel, VideoChatMemberViewModel> {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * Copies state from the fragment into the view model on every call, so a view
                 * model reused from an earlier get still receives the current list type and
                 * session id.
                 */
                @Override
                public final VideoChatMemberViewModel invoke(VideoChatMemberViewModel viewModel) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false,
                            19287);
                    if (result.isSupported) {
                        return (VideoChatMemberViewModel) result.result;
                    }
                    // Reads the list type through the static getMemberListType accessor rather
                    // than the field directly.
                    viewModel.memberListType = getMemberListType(GroupMemberVideoChatFragment2.this);
                    viewModel.sessionId = GroupMemberVideoChatFragment2.this.sessionId;
                    return viewModel;
                }

                public ViewModelInitializer() {
                    super(1);
                }
            }
            // The initializer is a Kotlin Function1 so it can be invoked on whichever view model
            // the provider returns.
            Function1 initializer = new ViewModelInitializer();
            ViewModel viewModel;
            // A Fragment owner scopes the view model to that fragment, and a FragmentActivity
            // owner scopes it to the activity so it is shared by fragments of that activity.
            if (lifecycleOwner2 instanceof Fragment) {
                viewModel = ViewModelProviders.of((Fragment) lifecycleOwner2, getViewModelFactory())
                        .get(VideoChatMemberViewModel.class.getName(), VideoChatMemberViewModel.class);
                initializer.invoke(viewModel);
            } else {
                // Any other LifecycleOwner is rejected with a checked exception, which reaches
                // callers undeclared through sneakyThrow.
                if (!(lifecycleOwner2 instanceof FragmentActivity)) {
                    throw new IllegalAccessException("owner must be either FragmentActivity or Fragment");
                }
                viewModel = ViewModelProviders.of((FragmentActivity) lifecycleOwner2, getViewModelFactory())
                        .get(VideoChatMemberViewModel.class.getName(), VideoChatMemberViewModel.class);
                initializer.invoke(viewModel);
            }
            return (VideoChatMemberViewModel) viewModel;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onButtonClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect20, false, 19306).isSupported) {
            return;
        }
        // mSelectedMember holds the current selection; a null or empty list makes the click do
        // nothing and leaves hasSent false.
        List<IMContact> list = getPresenter().mSelectedMember.getValue();
        if (list == null || list.isEmpty()) {
            return;
        }
        hasSent = true;
        hideKeyboard();
        Integer voipType = this.voipType;
        // Only a non-null voipType equal to 0 is tracked as "video"; null or any other value is
        // tracked as "audio".
        ImEventTracker.trackVoipType(voipType == null || voipType.intValue() != 0 ? "audio" : "video");
        String session = sessionId;
        String groupChatRoomId = null;
        if (session != null) {
            // The room lookup needs a numeric conversation id; a session id that does not parse to
            // a long leaves groupChatRoomId null.
            Long conversationShortId = StringsKt.toLongOrNull(session);
            if (conversationShortId != null) {
                IMService2 imService = ImSdkCore.getInstance().getImService();
                if (imService != null) {
                    IIMXRtcProxy service = imService.getXrtcProxy();
                    if (service != null) {
                        groupChatRoomId = service.getGroupChatRoomId(conversationShortId.longValue());
                    }
                }
            }
        }
        // The group-invite event is tracked only when no room id was found, meaning no call room
        // exists yet.
        if (groupChatRoomId == null || groupChatRoomId.length() == 0) {
            // The in-room count adds one when anyone is in the room, e.g. 2 in-room members gives
            // 3 and 0 stays 0, and the last value is the number of selected members.
            ImEventTracker.trackGroupInvite(sessionId, "", "group", Integer.valueOf(getPresenter().inRoomMembers.size() != 0 ? getPresenter().inRoomMembers.size() + 1 : 0), Integer.valueOf(list.size()));
        }
        // collectionSizeOrDefault sizes the new list to the selection, so the result is a mutable
        // ArrayList that dispatchInvite can later append the current user to.
        Collection pairList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (IMContact contact : list) {
            // Every selected contact is cast to FansGroupMember, so a selection holding any other
            // IMContact type throws ClassCastException here.
            FansGroupMember fansGroupMember = (FansGroupMember) contact;
            Long uid = fansGroupMember.getUid();
            String name = fansGroupMember.getGroupMentionName();
            pairList.add(new Pair(uid, name));
        }
        List listOfPairs = (List) pairList;
        // The current user's uid string is parsed to a long; a non-numeric uid yields null and the
        // invite is skipped.
        Long currentUsers = StringsKt.toLongOrNull(IMUser.fromUser(ImUserUtils.getCurrentUser()).getUid());
        String str4 = sessionId;
        Long longStrings = str4 != null ? StringsKt.toLongOrNull(str4) : null;
        // dispatchInvite runs only when both the current user's uid and the session id parse as
        // longs; otherwise the click only sets hasSent and tracks events.
        if (currentUsers != null) {
            Pair pair1 = new Pair(currentUsers, IMUser.fromUser(ImUserUtils.getCurrentUser()).getNickName());
            if (longStrings != null) {
                // Passes the presenter's memberListType, not the fragment field, though
                // obtainViewModel copies the fragment's value into it.
                dispatchInvite(getPresenter().memberListType, pair1, longStrings.longValue(), listOfPairs);
            }
        }
    }

    @Override
    public void onSelectedMembersChanged(List members) {
        if (PatchProxy.proxy(new Object[]{members}, this, patchRedirect20, false, 19292).isSupported) {
            return;
        }
        if (members != null) {
            List param1 = members;
            // Example: 3 selected plus 2 already in the room reaches 5, so previousMembers becomes
            // every combined member that is not selected; with 2 selected and 2 in the room it
            // falls back to the in-room list.
            if (param1.size() + this.getPresenter().inRoomMembers.size() >= 5) {
                // Each change rebuilds previousMembers from scratch, so members carried over from
                // an earlier selection never pile up.
                this.getPresenter().previousMembers.clear();
                Iterator param3 = this.getPresenter().combinedMembers.iterator();
                while (param3.hasNext()) {
                    Object param4 = param3.next();
                    // contains relies on the members' equals, so a contact that is equal but a
                    // different object still counts as selected.
                    if (!members.contains(param4)) {
                        ((List) this.getPresenter().previousMembers).add(param4);
                    }
                }
            } else {
                this.getPresenter().previousMembers.clear();
                this.getPresenter().previousMembers.addAll(this.getPresenter().inRoomMembers);
            }
        }
        // The base class is notified after previousMembers is rebuilt, so it sees the updated
        // list.
        super.onSelectedMembersChanged(members);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, patchRedirect20, false, 19295).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        MemberListPresenter mMemberListPresenter = getPresenter();
        // Member loading only runs when the presenter really is a VideoChatMemberViewModel; any
        // other presenter type skips it.
        VideoChatMemberViewModel videoVcatMemberViewModel = mMemberListPresenter instanceof VideoChatMemberViewModel ? (VideoChatMemberViewModel) mMemberListPresenter : null;
        if (videoVcatMemberViewModel != null) {
            videoVcatMemberViewModel.loadMembers(true);
        }
        // The active-status request is made after the load starts and reports its results back
        // through the presenter.
        fetchGroupMemberActiveStatus();
        LoadMoreAdapter<IMContact> adapter = getAdapter();
        GroupMemberLimitSelectAdapter adapter2 = adapter instanceof GroupMemberLimitSelectAdapter ? (GroupMemberLimitSelectAdapter) adapter : null;
        if (adapter2 != null) {
            // The limited-select adapter receives the session id only if it is that adapter type.
            adapter2.conversationId = sessionId;
        }
    }

    private void dispatchInvite(int memberListType, Pair<Long, String> myself, long conversationId, final List<Pair<Long, String>> membersToInvite) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(memberListType), myself, Long.valueOf(conversationId), membersToInvite}, this, patchRedirect20, false, 19294).isSupported) {
            return;
        }
        // Type 16 starts a new group call, type 17 invites into a running call, and any other type
        // just finishes with the result code.
        if (memberListType != 16) {
            if (memberListType == 17) {
                IMService2 imService = ImSdkCore.getInstance().getImService();
                if (imService != null) {
                    IIMXRtcProxy service = imService.getXrtcProxy();
                    if (service != null) {
                        // A null room id or a missing service or proxy falls through to the
                        // processing toast and finish below.
                        final String roomId = service.getGroupChatRoomId(conversationId);
                        if (roomId != null) {
                            Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.sessionId);
                            // A conversation the user no longer belongs to shows the disband toast
                            // and closes without inviting; a conversation that is not found is
                            // treated as valid and the invite continues.
                            if (conversation != null && !conversation.isMember()) {
                                DmtToast.makeText(getActivity(), R.string.im_disband_conversation).show();
                                finishWithResult();
                                return;
                            }
                            // Invites only the selected members who are not yet in the current call
                            final class ParticipantsCallback extends Lambda implements Function1 {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public Object invoke(Object participants) {
                                    invoke((List) participants);
                                    return Unit.INSTANCE;
                                }

                                /**
                                 * For each member to invite, the participant uid list is rebuilt
                                 * and checked, so only members not yet in the call are kept; e.g.
                                 * inviting uids 1, 2 and 3 while 2 is in the call leaves 1 and 3.
                                 */
                                public final void invoke(List<Pair<Long, String>> participants) {
                                    if (PatchProxy.proxy(new Object[]{participants}, this, changeQuickRedirect, false, 19286).isSupported) {
                                        return;
                                    }
                                    Collection notInRoom = new ArrayList();
                                    for (Object member : membersToInvite) {
                                        Pair pair = (Pair) member;
                                        Collection participantIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(participants, 10));
                                        Iterator<Pair<Long, String>> iterator = participants.iterator();
                                        while (iterator.hasNext()) {
                                            participantIds.add(iterator.next().getFirst().longValue());
                                        }
                                        // Compares the member's uid with participant uids as boxed
                                        // Long values through List.contains.
                                        if (!((List) participantIds).contains(pair.getFirst())) {
                                            notInRoom.add(member);
                                        }
                                    }
                                    List pendingMembers = (List) notInRoom;
                                    // A room id that does not parse to a long is sent as 0.
                                    Long roomIdValue = StringsKt.toLongOrNull(roomId);
                                    final class FinishCallback extends Lambda implements Function0 {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public Object invoke() {
                                            doInvoke();
                                            return Unit.INSTANCE;
                                        }

                                        public final void doInvoke() {
                                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19285).isSupported) {
                                                return;
                                            }
                                            // Finishes through the static helper, which sets
                                            // result 231 and closes the activity once the invite
                                            // call completes.
                                            finishFragment(GroupMemberVideoChatFragment2.this);
                                        }

                                        public FinishCallback() {
                                            super(0);
                                        }
                                    }
                                    ChatMessageUtils.inviteToGroupCall(roomIdValue != null ? roomIdValue.longValue() : 0L,
                                            pendingMembers, "video_call", new FinishCallback());
                                }

                                public ParticipantsCallback() {
                                    super(1);
                                }
                            }
                            // The participant lookup runs asynchronously, and this method returns
                            // right away; the screen closes later, from the finish callback.
                            ImSdkCore.getInstance().getImService().getXrtcProxy()
                                    .getCurrentParticipants(null, conversationId, new ParticipantsCallback());
                            return;
                        }
                    }
                }
                // Reached when the call service, its proxy or the room id is missing.
                DmtToast.makeText(getActivity(), R.string.im_processing_group_audio).show();
                finishWithResult();
                return;
            }
            // Any list type other than 16 and 17 closes the screen without sending invites.
            finishWithResult();
        } else {
            // The current user is added to the invite list before starting the call; this relies
            // on membersToInvite being the mutable list built in onButtonClick.
            membersToInvite.add(myself);
            String clickFrom = this.clickFrom;
            // The click source defaults to "top" when no "click_from" argument was given.
            String str4 = clickFrom == null ? "top" : clickFrom;
            Integer voipType2 = voipType;
            final class InviteCallback extends Lambda implements Function0 {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object invoke() {
                    doInvoke();
                    return Unit.INSTANCE;
                }

                public final void doInvoke() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19284).isSupported) {
                        return;
                    }
                    finishFragment(GroupMemberVideoChatFragment2.this);
                }

                public InviteCallback() {
                    super(0);
                }
            }
            // A null voipType is sent as 1, and the callback closes the activity with result 231;
            // the remaining arguments are passed unchanged.
            ChatMessageUtils.startGroupCall(conversationId, membersToInvite, "chat", str4, voipType2 != null ? voipType2.intValue() : 1,
                    null, null, new InviteCallback(), 96, null);
        }
    }

    /**
     * Gives access to Object.toString, since this class overrides toString with a richer
     * description.
     */
    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect20, false, 19293);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public View findCachedView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, patchRedirect20, false, 19299);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Looked-up views are stored in the cache, but a null lookup is not served from it because
        // a null entry reads the same as a missing one, so it is looked up again on the next call.
        if (viewCache == null) {
            this.viewCache = new HashMap();
        }
        View fromMember = (View) viewCache.get(id);
        if (fromMember == null) {
            View fragmentView = getView();
            // With no fragment view (before onViewCreated or after onDestroyView) nothing can be
            // found, so null is returned and nothing is cached.
            if (fragmentView == null) {
                return null;
            }
            fromMember = fragmentView.findViewById(id);
            viewCache.put(id, fromMember);
        }
        return fromMember;
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect20, false, 19289).isSupported) {
            return;
        }
        // Null-safe, because the map exists only after the first findCachedView call.
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect20, false, 19304).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clearing after the base teardown drops references to views from the destroyed hierarchy,
        // so a recreated view never returns stale entries.
        clearViewCache();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect20, false, 19300);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Delegates to describeFragment so the same text can be built from a static context.
        return describeFragment(this);
    }

    /**
     * Static accessor for the inherited memberListType, used by the view-model initializer.
     */
    public static final int getMemberListType(GroupMemberVideoChatFragment2 fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect20, true, 19305);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return fragment.memberListType;
    }

    /**
     * Static entry point for finishWithResult, used by the invite and finish callbacks.
     */
    public static final void finishFragment(GroupMemberVideoChatFragment2 fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect20, true, 19302).isSupported) {
            return;
        }
        fragment.finishWithResult();
    }

    public static String describeFragment(GroupMemberVideoChatFragment2 fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect20, true, 19308);
        if (result.isSupported) {
            return (String) result.result;
        }
        String str = fragment.defaultToString();
        FragmentActivity activity = fragment.getActivity();
        String str1 = activity != null ? activity.getClass().getName() : "null";
        // Builds text in the form fragment(class), activity(class or "null"), toString(default
        // Object text).
        return "fragment(" + fragment.getClass().getName() + "), activity(" + str1 + "), toString(" + str + ")";
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred unchecked, the cast does nothing at runtime, and the original
        // throwable is thrown as is; the declared RuntimeException return value is never actually
        // produced.
        throw (T) thrown;
    }

    /**
     * Holds no members of its own; the marker constructor just delegates to the no-argument
     * constructor.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Lets a user pick group members to invite into a voice or video call, on top of a shared
 * member-list fragment base. readArguments takes the list type, session id, entry point and call
 * type from the fragment arguments, and getViewModel copies the list type and session into the
 * view model that serves as presenter. onViewCreated sets status fields, refreshes the title bar
 * and requests active status. Selection changes disable further members once selected plus in-room
 * members reach five, and updateTitleBar shows the selected count. onConfirm starts a new group
 * call for list type 16 or invites into the existing room for type 17, finishing the activity with
 * result code 231 through FinishAction, ParticipantsCallback or directly.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextPaint;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMessageUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.group.invite.VideoChatMemberViewModel;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.ReportCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.R;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class GroupMemberVideoChatFragment extends BaseMemberListFragment<VideoChatMemberViewModel> {
    /**
     * Given to the PatchProxy.proxy call at the start of many methods; when that result reports
     * isSupported, the method returns at once, with the proxy's result where it returns a value,
     * and its body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion();
    /**
     * Conversation id from the arguments; onConfirm parses it as a long to get the short id, and
     * it also keys conversation lookups and the view model's session.
     */
    public String sessionId;
    /**
     * Set by updateTitleBar once a non-zero count is shown and never cleared in this class; onBack
     * and onBackPressed log the member-select event only when it is true.
     */
    public boolean hasSelectedMember;
    /**
     * Set at the start of an onConfirm that has a non-empty selection, and reported by
     * hasSubmitted.
     */
    public boolean submitted;
    /**
     * Entry point from the arguments, passed to startGroupCall, with "top" used when it is null.
     */
    public String clickFrom;
    /**
     * A value of 0 logs "video", while null or any other value logs "audio"; startGroupCall
     * receives 1 when it is null.
     */
    public Integer voipType;
    /**
     * Lazily created map from view id to the view found under the root view; cleared in
     * onDestroyView.
     */
    public HashMap _$_findViewCache;

    @Override
    public boolean hasSubmitted() {
        return this.submitted;
    }

    @Override
    public void initSelectMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19269).isSupported) {
            return;
        }
        super.initSelectMode();
        // Applied after the base initialisation, so the presenter leaves this method in select
        // mode 3.
        getPresenter().setCurrentSelectMode(3);
    }

    /**
     * Sets result code 231 and finishes the host activity; each step is skipped silently if the
     * fragment has no activity.
     */
    private final void finishWithResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19282).isSupported) {
            return;
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            activity2.setResult(231);
        }
        FragmentActivity activity3 = getActivity();
        if (activity3 != null) {
            activity3.finish();
        }
    }

    /**
     * Gives describe the base toString without calling the overridden toString, which would loop
     * back into describe.
     */
    public String superToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19277);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    private final void getGroupMemberActiveStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19261).isSupported) {
            return;
        }
        // When active status is disabled by config, only a log line is written and no request is
        // made.
        if (!ActiveStatusManager.isEnabled()) {
            AppLogger.log("[xr] GroupMemberVideoChatFragment getGroupMemberActiveStatus() config disabled");
            return;
        }
        // The presenter is cast to ReportCallback so the fetched statuses go back to it; a
        // presenter that does not implement it fails here with ClassCastException.
        ActiveStatusManager.fetchActiveStatus(this.sessionId, (ReportCallback) getPresenter(), false);
    }

    @Override
    public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19281);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: voipType 0 logs "video", 1 or null logs "audio". Nothing is logged if the title
        // bar never showed a selected count.
        if (this.hasSelectedMember) {
            Integer num = this.voipType;
            ImEventTracker.logVoipMemberSelect(num == null || num.intValue() != 0 ? "audio" : "video");
        }
        return super.onBackPressed();
    }

    private final void hideSoftInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19266).isSupported) {
            return;
        }
        // Every Throwable is caught and dropped, so a failure to hide the keyboard never
        // interrupts the back or confirm flow that calls this.
        try {
            FragmentActivity activity = getActivity();
            IBinder windowToken = null;
            Object systemService = activity == null ? null : activity.getSystemService("input_method");
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                FragmentActivity activity2 = getActivity();
                if (activity2 != null) {
                    Window window = activity2.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            windowToken = decorView.getWindowToken();
                        }
                    }
                }
                // If no activity, window or decor view is available, the token stays null and is
                // still passed on.
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public MemberListPresenter createPresenter(androidx.lifecycle.LifecycleOwner owner) {
        // The presenter is the view model itself, so getPresenter() and the view model share one
        // state.
        return getViewModel(owner);
    }

    /**
     * Returns the view model scoped to the given owner and keyed by its class name, so repeated
     * calls for one owner get the same instance, re-initialised each time with the current list
     * type and session id. Those values come from readArguments, so they only hold real data once
     * it has run.
     */
    public VideoChatMemberViewModel getViewModel(androidx.lifecycle.LifecycleOwner owner) {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 19265);
            if (result.isSupported) {
                return (VideoChatMemberViewModel) result.result;
            }
            Function1<VideoChatMemberViewModel, VideoChatMemberViewModel> initializer = new ViewModelInitializer(this);
            VideoChatMemberViewModel viewModel;
            if (owner instanceof Fragment) {
                viewModel = ViewModelProviders.of((Fragment) owner, getViewModelFactory())
                        .get(VideoChatMemberViewModel.class.getName(), VideoChatMemberViewModel.class);
                initializer.invoke(viewModel);
            } else {
                if (!(owner instanceof FragmentActivity)) {
                    // IllegalAccessException is checked, so the surrounding catch passes it
                    // through sneakyThrow to raise it unchanged without a throws clause.
                    throw new IllegalAccessException("owner must be either FragmentActivity or Fragment");
                }
                viewModel = ViewModelProviders.of((FragmentActivity) owner, getViewModelFactory())
                        .get(VideoChatMemberViewModel.class.getName(), VideoChatMemberViewModel.class);
                initializer.invoke(viewModel);
            }
            return viewModel;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19275);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Read from the application context, so the title does not depend on the fragment being
        // attached.
        return AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_invite_video_chat);
    }

    @Override
    public void onBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19272).isSupported) {
            return;
        }
        // Same select-event logging as onBackPressed, then the keyboard is hidden before the base
        // back handling runs.
        if (this.hasSelectedMember) {
            Integer num = this.voipType;
            ImEventTracker.logVoipMemberSelect(num == null || num.intValue() != 0 ? "audio" : "video");
        }
        hideSoftInput();
        super.onBack();
    }

    @Override
    public int getLeftIconRes(boolean z) {
        return R.drawable.im_video_chat_select_left_icon;
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }

    @Override
    public void readArguments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19264).isSupported) {
            return;
        }
        super.readArguments();
        Bundle bundle = getArguments();
        // Without arguments the activity is finished and none of the fields below is assigned,
        // leaving them null on a new fragment.
        if (bundle == null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        // Missing keys fall back to Bundle defaults: 0 for the ints, so an absent voip_type logs
        // as "video", and null for the strings.
        memberListType = bundle.getInt("key_member_list_type");
        this.sessionId = bundle.getString("session_id");
        this.clickFrom = bundle.getString("click_from");
        this.voipType = Integer.valueOf(bundle.getInt("voip_type"));
    }

    @Override
    public boolean isInviteMode() {
        return true;
    }

    @Override
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 19276);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        // A null lookup result is stored too, but because a stored null reads back like a miss,
        // the next call searches again. With no fragment view yet, null is returned and nothing is
        // cached.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19262).isSupported) {
            return;
        }
        HashMap hashMap = _$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19283).isSupported) {
            return;
        }
        super.onDestroyView();
        // Cleared after the base tears down the view, so views from the destroyed hierarchy are
        // not handed out if the view is created again.
        clearViewCache();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19280).isSupported) {
            return;
        }
        // For list type 17 the room status observation for this conversation is dropped, passing
        // its short id, or null when the conversation is not found.
        if (memberListType == 17) {
            IMService2 f = ImSdkCore.getInstance().getImService();
            if (f != null) {
                IIMXRtcProxy xrtcProxy = f.getXrtcProxy();
                if (xrtcProxy != null) {
                    Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.sessionId);
                    xrtcProxy.unObserveCurrentRoomStatus(conversation != null ? Long.valueOf(conversation.getConversationShortId()) : null);
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 19268).isSupported) {
            return;
        }
        // Status fields are set before the base view setup runs; afterwards the title bar is drawn
        // for the initial selection and active statuses are requested.
        getPresenter().setStatusFields(CollectionsKt.mutableListOf("active", "inRoom"));
        super.onViewCreated(view, bundle);
        updateTitleBar();
        getGroupMemberActiveStatus();
    }

    @Override
    public void onSelectedMembersChanged(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19267).isSupported) {
            return;
        }
        super.onSelectedMembersChanged(list);
        if (list != null) {
            // Once the call is full, every member that is not selected becomes unselectable.
            if (list.size() + getPresenter().inRoomMembers.size() == 5) {
                getPresenter().disabledMembers.clear();
                Iterable iterable = getPresenter().mMemberList.getValue();
                if (iterable != null) {
                    for (Object member : iterable) {
                        if (!list.contains(member)) {
                            ((List) getPresenter().disabledMembers).add(member);
                        }
                    }
                }
            } else {
                // Below the limit, only members already in the room stay disabled, which undoes
                // the wider set built while the limit was reached.
                getPresenter().disabledMembers.clear();
                getPresenter().disabledMembers
                        .addAll(getPresenter().inRoomMembers);
            }
        }
    }

    @Override
    public void updateTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19263).isSupported) {
            return;
        }
        // The selected count picks the branch: non-zero enables the right button, e.g. 2 selected
        // shows the invite label plus "(2)" in bold primary red; zero shows the plain label,
        // disabled, regular weight, in the disabled colour. Each title bar access is re-fetched
        // and null-checked, so nothing is drawn before the bar exists.
        int selectedMemberCount = getPresenter().getSelectedMemberCount();
        ImTextTitleBar L = getTitleBar();
        if (L != null) {
            L.setLeftIcon(getLeftIconRes(true));
        }
        L = getTitleBar();
        if (L != null) {
            L.setTitle(getTitle());
        }
        if (selectedMemberCount != 0) {
            L = getTitleBar();
            if (L != null) {
                L.setRightText(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.im_calling_invite) + "(" + selectedMemberCount + ")");
            }
            L = getTitleBar();
            if (L != null) {
                View rightView = L.getRightView();
                if (rightView != null) {
                    rightView.setEnabled(true);
                }
            }
            L = getTitleBar();
            if (L != null) {
                DmtTextView rightTexView = L.getRightTexView();
                if (rightTexView != null) {
                    TextPaint paint = rightTexView.getPaint();
                    if (paint != null) {
                        paint.setFakeBoldText(true);
                    }
                }
            }
            Context context = getContext();
            if (context != null) {
                L = getTitleBar();
                if (L != null) {
                    L.setRightTextColor(ContextCompat.getColor(context, R.color.primary_red));
                }
            }
            this.hasSelectedMember = true;
        } else {
            L = getTitleBar();
            if (L != null) {
                L.setRightText(R.string.im_calling_invite);
            }
            L = getTitleBar();
            if (L != null) {
                View rightView = L.getRightView();
                if (rightView != null) {
                    rightView.setEnabled(false);
                }
            }
            L = getTitleBar();
            if (L != null) {
                DmtTextView rightTexView = L.getRightTexView();
                if (rightTexView != null) {
                    TextPaint paint = rightTexView.getPaint();
                    if (paint != null) {
                        paint.setFakeBoldText(false);
                    }
                }
            }
            Context context2 = getContext();
            if (context2 != null) {
                L = getTitleBar();
                if (L != null) {
                    L.setRightTextColor(ContextCompat.getColor(context2, R.color.im_title_right_text_disabled));
                }
            }
        }
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19273).isSupported) {
            return;
        }
        // Does nothing when no member is selected; otherwise marks the screen submitted, hides the
        // keyboard and logs the select event before dispatching on the list type.
        List<IMContact> b = getPresenter().mSelectedMember.getValue();
        if (b != null && !b.isEmpty()) {
            this.submitted = true;
            hideSoftInput();
            Integer num = this.voipType;
            ImEventTracker.logVoipMemberSelect(num == null || num.intValue() != 0 ? "audio" : "video");
            String currentSessionId = this.sessionId;
            CharSequence str = null;
            // Looks up an existing room for the conversation; a session id that is not a number,
            // or a missing service or proxy, leaves the room id null.
            if (currentSessionId != null) {
                Long e = StringsKt.toLongOrNull(currentSessionId);
                if (e != null) {
                    long longValue = e.longValue();
                    IMService2 f = ImSdkCore.getInstance().getImService();
                    if (f != null) {
                        IIMXRtcProxy xrtcProxy = f.getXrtcProxy();
                        if (xrtcProxy != null) {
                            str = xrtcProxy.getGroupChatRoomId(longValue);
                        }
                    }
                }
            }
            // The launch event is logged only when no room exists yet. Its headcount is the
            // in-room members plus one, or 0 when nobody is in the room: 3 in the room logs 4, 0
            // logs 0.
            if (str == null || str.length() == 0) {
                ImEventTracker.logGroupVoipLaunch(this.sessionId, "", "group", Integer.valueOf(getPresenter().inRoomMembers.size() != 0 ? getPresenter().inRoomMembers.size() + 1 : 0), Integer.valueOf(b.size()));
            }
            // Each selected contact is cast to FansGroupMember, and the list pairs its uid with
            // its group mention name.
            List<Pair<Long, String>> c2 = new ArrayList<>(b.size());
            for (IMContact iMContact : b) {
                FansGroupMember member = (FansGroupMember) iMContact;
                c2.add(new Pair<>(member.getUid(), member.getGroupMentionName()));
            }
            // If the current user's uid or the session id is not a number, the method ends here
            // without starting a call or finishing the activity.
            Long uid = StringsKt.toLongOrNull(IMUser.fromUser(ImUserUtils.getCurrentUser()).getUid());
            Long l = null;
            String sessionIdText = this.sessionId;
            if (sessionIdText != null) {
                l = StringsKt.toLongOrNull(sessionIdText);
            }
            if (uid != null) {
                uid.longValue();
                String nickname = IMUser.fromUser(ImUserUtils.getCurrentUser()).getNickName();
                Pair<Long, String> rVar = new Pair<>(uid, nickname);
                if (l != null) {
                    long conversationShortId = l.longValue();
                    switch (getPresenter().memberListType) {
                        // A new call puts the current user into the participant list; a
                        // conversation the user is no longer a member of shows an error and
                        // finishes instead.
                        case 16: {
                            c2.add(rVar);
                            Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.sessionId);
                            if (conversation != null && !conversation.isMember()) {
                                DmtToast.makeErrorToast(getActivity(), R.string.im_disband_conversation).show();
                                finishWithResult();
                                break;
                            }
                            String str3 = this.clickFrom;
                            String str4 = str3 == null ? "top" : str3;
                            Integer type = this.voipType;
                            // The call type is 1 when voipType is null, and FinishAction finishes
                            // the activity when startGroupCall invokes it.
                            ChatMessageUtils.startGroupCall(conversationShortId, c2, "chat", str4, type != null ? type.intValue() : 1, null, null, new FinishAction(rVar, uid, l, c2, this), 96, null);
                            break;
                        }
                        // Inviting needs an existing room: with one, the current participants are
                        // fetched and ParticipantsCallback invites only those not yet in it;
                        // without a service, proxy or room id an error toast is shown and the
                        // activity is finished.
                        case 17: {
                            IMService2 f = ImSdkCore.getInstance().getImService();
                            if (f != null) {
                                IIMXRtcProxy xrtcProxy = f.getXrtcProxy();
                                if (xrtcProxy != null) {
                                    String roomId = xrtcProxy.getGroupChatRoomId(conversationShortId);
                                    if (roomId != null) {
                                        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.sessionId);
                                        if (conversation != null && !conversation.isMember()) {
                                            DmtToast.makeErrorToast(getActivity(), R.string.im_disband_conversation).show();
                                            finishWithResult();
                                            return;
                                        }
                                        ImSdkCore.getInstance().getImService().getXrtcProxy()
                                                .getCurrentParticipants(null, conversationShortId,
                                                new ParticipantsCallback(roomId, rVar, uid, l, c2, this));
                                        return;
                                    }
                                }
                            }
                            DmtToast.makeErrorToast(getActivity(), R.string.im_processing_group_audio).show();
                            finishWithResult();
                            break;
                        }
                        // Any other list type ends the activity without a call.
                        default:
                            finishWithResult();
                            break;
                    }
                }
            }
        }
    }

    /**
     * Lets FinishAction and ParticipantsCallback's nested callback run the private
     * finishWithResult.
     */
    public static final void accessFinishWithResult(GroupMemberVideoChatFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 19278).isSupported) {
            return;
        }
        fragment.finishWithResult();
    }

    /**
     * Gives ViewModelInitializer the fragment's memberListType.
     */
    public static final int accessMemberListType(GroupMemberVideoChatFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 19274);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return fragment.memberListType;
    }

    /**
     * Builds e.g. "fragment(<fragment class>), activity(<activity class or null>), toString(<base
     * toString>)".
     */
    public static String describe(GroupMemberVideoChatFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 19271);
        if (result.isSupported) {
            return (String) result.result;
        }
        String A = fragment.superToString();
        FragmentActivity activity = fragment.getActivity();
        String name = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + name + "), toString(" + A + ")";
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19279);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Routes through describe, which uses superToString rather than this method, so the two
        // never call each other endlessly.
        return describe(this);
    }

    // Hands the fragment's list type and session to a freshly obtained view model.
    private static final class ViewModelInitializer extends Lambda<VideoChatMemberViewModel>
            implements Function1<VideoChatMemberViewModel, VideoChatMemberViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final GroupMemberVideoChatFragment fragment;

        ViewModelInitializer(GroupMemberVideoChatFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public final VideoChatMemberViewModel invoke(VideoChatMemberViewModel videoChatMemberViewModel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{videoChatMemberViewModel}, this, changeQuickRedirect, false, 19257);
            if (result.isSupported) {
                return (VideoChatMemberViewModel) result.result;
            }
            // Runs after every ViewModelProviders lookup, so a view model that already existed is
            // overwritten with the fragment's current values.
            videoChatMemberViewModel.memberListType = GroupMemberVideoChatFragment.accessMemberListType(fragment);
            videoChatMemberViewModel.sessionId = fragment.sessionId;
            return videoChatMemberViewModel;
        }
    }

    /**
     * Holds no state or members.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}

/*
 * readArguments fills the list type, the group id and the candidate contacts. createPresenter puts
 * the candidates into the view model's mMemberList and, separately, asks GroupManager for the
 * group's present members, which land in the view model's memberList. onConfirm keeps only the
 * IMUser contacts, looks up the group's short id and asks GroupManager to add them. Success closes
 * the screen with RESULT_OK; failure shows a status toast and keeps the screen open. The Companion
 * keeps a once-per-conversation flag in shared preferences.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupSelectionViewModel;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Picks contacts to join the "session_id" group (list type 7) from the candidates the opener gives
 * under "key_unselected_contact"; the group's present members are loaded for the selection panel.
 * Confirm adds the picked users to the group and closes the screen.
 */
public class GroupManageFragment extends BaseMemberListFragment<GroupSelectionViewModel> {
    /**
     * Callers reach shouldShowAddTip through this static field; the constructor that takes a
     * marker only forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);
    private String sessionId;
    private List<IMContact> candidates;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** The add-member tip of a group shows once: true on the first ask for the conversation. */
        public final boolean shouldShowAddTip(String conversationId) {
            if (conversationId == null) {
                return false;
            }
            // The flags live in the "im_group_add_tip" preferences file, one boolean per
            // conversation id.
            SharedPreferences preferences = AppContextManager.INSTANCE.getApplicationContext()
                    .getSharedPreferences("im_group_add_tip", Context.MODE_PRIVATE);
            if (preferences.getBoolean(conversationId, false)) {
                return false;
            }
            // The flag is written before true is returned, so a second call for the same id
            // returns false. apply writes to disk later, but later reads of the same preferences
            // already see the value.
            preferences.edit().putBoolean(conversationId, true).apply();
            return true;
        }
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            memberListType = arguments.getInt("key_member_list_type", 7);
            sessionId = arguments.getString("session_id");
            Serializable contacts = arguments.getSerializable("key_unselected_contact");
            // Anything that is not a List under this key, including a missing key, leaves
            // candidates null.
            candidates = contacts instanceof List ? (List<IMContact>) contacts : null;
        }
    }

    @Override
    public MemberListPresenter<?> createPresenter(LifecycleOwner lifecycleOwner) {
        final GroupSelectionViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory())
                .get(GroupSelectionViewModel.class.getName(), GroupSelectionViewModel.class);
        viewModel.memberListType = memberListType;
        // Null candidates become an empty list, so mMemberList never holds null from here.
        viewModel.mMemberList.setValue(candidates != null ? candidates : new ArrayList<IMContact>());
        // Without a group id no member load starts, and memberList keeps whatever value the view
        // model already had.
        if (sessionId != null) {
            GroupManager.getSharedInstance().getMemberList(sessionId, false, new Function1<List<FansGroupMember>, Unit>() {
                @Override
                public Unit invoke(List<FansGroupMember> members) {
                    // This can run at once from GroupManager's cache or later after a load from
                    // the IM core. A null list, as after a failed first load, gives an empty list.
                    // The FansGroupMember entries are copied into a list of IMContact.
                    viewModel.memberList = members != null ? new ArrayList<IMContact>(members) : new ArrayList<IMContact>();
                    return Unit.INSTANCE;
                }
            });
        }
        return viewModel;
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.im_group_add_members_title);
    }

    @Override
    public void onConfirm() {
        final FragmentActivity activity = getActivity();
        // Nothing happens without an activity, without a group id, or when the presenter's
        // contacts list is empty.
        if (activity == null || sessionId == null || getPresenter().contacts.isEmpty()) {
            return;
        }
        List<IMUser> users = new ArrayList<>();
        for (IMContact contact : getPresenter().contacts) {
            // Only IMUser contacts are sent. If none of the contacts is an IMUser,
            // addMembersFromUsers is still called, with an empty list.
            if (contact instanceof IMUser) {
                users.add((IMUser) contact);
            }
        }
        Conversation conversation = GroupManager.getSharedInstance().getConversation(sessionId);
        // A conversation the client does not hold gives short id 0, and 0 is still passed on.
        long shortId = conversation != null ? conversation.getConversationShortId() : 0L;
        GroupManager.getSharedInstance().addMembersFromUsers(sessionId, shortId, users, null, new ResultCallback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Success closes the screen with RESULT_OK. Failure leaves it open after the
                // toast, so the user can confirm again.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onFailure(ImError error) {
                GroupActionHelper.showStatusToast(activity, error);
            }
        });
    }
}

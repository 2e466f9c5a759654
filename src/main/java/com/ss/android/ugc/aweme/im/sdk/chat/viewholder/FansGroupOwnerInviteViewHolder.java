/*
 * Renders a chat card where a fan-group owner ticks up to four options and invites the matching
 * users into the group. bind stores the conversation id and message, bindViews finds the views and
 * loads the group avatar, and setupListeners then wires the checkboxes and the confirm and close
 * buttons. Checkbox changes move pendingCount, which decides whether confirm is enabled. Confirm
 * sends the chosen options through WebcastApiHolder, and UidListContinuation turns the reply into
 * two uid lists. InviteResultContinuation adds the first list to the group and invites the second.
 * If the addition reports invalid members, a dialog offers to invite them instead.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ConversationModel;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupConfigFactory;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateResponse;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.WebcastApiHolder;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.image.ImageModuleProvider;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FansGroupOwnerInviteViewHolder extends BaseChatViewHolder<ConversationModel> {
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Views are assigned by bindViews on each bind, so they are null until the first bind; the
     * listeners and helpers that read them rely on bind having run.
     */
    public AvatarImageView avatarView;
    public ImageView clearButton;
    public AppCompatCheckBox firstOptionBox;
    public AppCompatCheckBox fourthOptionBox;
    public DmtTextView confirmButton;
    /**
     * Holds the bound Message2, which the confirm and close listeners mark as handled.
     */
    public Message2 conversation;
    /**
     * Group conversation id, or "" when the model or its id is null. It is used for the avatar
     * lookup, the member addition and the invites.
     */
    public String conversationId;
    // Number of checked options; the confirm button is enabled while it is positive
    public int pendingCount;
    public AppCompatCheckBox secondOptionBox;
    public AppCompatCheckBox thirdOptionBox;

    @Override
    public void onViewDetached() {
        // Every method here first offers the call to the patch proxy and runs its own body only
        // when the proxy reports it unsupported.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15378).isSupported) {
            super.onViewDetached();
            ImEventTracker.logInviteCardShow();
        }
    }

    public FansGroupOwnerInviteViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public void bind(Message2 message, Message2 previousMessage, ConversationModel conversationModel, int i) {
        String id;
        if (!PatchProxy.proxy(new Object[]{message, previousMessage, conversationModel, new Integer(i)}, this, patchRedirect, false, 15388).isSupported) {
            super.bind(message, previousMessage, conversationModel, i);
            // A null model and a null id both give "", so conversationId is never null after bind.
            if (conversationModel == null || (id = conversationModel.getConversationId()) == null) {
                id = "";
            }
            this.conversationId = id;
            this.conversation = message;
            // bindViews must run before setupListeners, because the listeners are installed on the
            // view fields that bindViews assigns; on a first bind those fields would still be
            // null.
            bindViews();
            setupListeners();
        }
    }

    /**
     * Installs one listener per control. Each listener keeps a reference to this holder and calls
     * back into its private methods.
     */
    private final void setupListeners() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15387).isSupported) {
            this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
            this.firstOptionBox.setOnCheckedChangeListener(new FirstOptionCheckedListener(this));
            this.secondOptionBox.setOnCheckedChangeListener(new SecondOptionCheckedListener(this));
            this.thirdOptionBox.setOnCheckedChangeListener(new ThirdOptionCheckedListener(this));
            this.fourthOptionBox.setOnCheckedChangeListener(new FourthOptionCheckedListener(this));
            this.clearButton.setOnClickListener(new ClearClickListener(this));
        }
    }

    /**
     * Encodes the checked options as a comma-separated list of 1-based indices and requests the
     * matching users. UidListContinuation reduces the reply to a pair of uid lists, which
     * InviteResultContinuation then handles.
     */
    private final void submitInvite() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15394).isSupported) {
            boolean noneChecked = !this.firstOptionBox.isChecked() && !this.secondOptionBox.isChecked()
                    && !this.thirdOptionBox.isChecked() && !this.fourthOptionBox.isChecked();
            // Selected option indices joined by commas, or "0" when nothing is selected
            StringBuilder sb = new StringBuilder();
            // With nothing checked the string is "0" and has no leading comma, so the strip below
            // leaves it alone. options is therefore never empty, which keeps charAt(0) in range.
            if (noneChecked) {
                sb.append("0");
            }
            if (this.firstOptionBox.isChecked()) {
                sb.append(",1");
            }
            if (this.secondOptionBox.isChecked()) {
                sb.append(",2");
            }
            if (this.thirdOptionBox.isChecked()) {
                sb.append(",3");
            }
            if (this.fourthOptionBox.isChecked()) {
                sb.append(",4");
            }
            String options = sb.toString();
            // Each option appends a leading comma, so the first comma is dropped: with the first
            // and third boxes checked, ",1,3" becomes "1,3".
            if (options.charAt(0) == ',') {
                options = options.substring(1, options.length());
            }
            // Passing Task.UI_THREAD_EXECUTOR makes the result handler run on the main thread,
            // where it shows toasts and reads views.
            WebcastApiHolder.fetchFansGroupInvites(options, UidListContinuation.INSTANCE).continueWith(new InviteResultContinuation(this), Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Collects the uids of the IMUser entries and skips other IMContact types. It returns null for
     * a null or empty list and an empty list when no entry is an IMUser; the dialog's confirm
     * handler treats both as nothing to invite.
     */
    private final List<String> collectUids(List<? extends IMContact> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 15384);
        if (result.isSupported) {
            return (List) result.result;
        } else if (list == null || list.isEmpty()) {
            return null;
        } else {
            List<String> arrayList = new ArrayList<>();
            for (IMContact contact : list) {
                if (contact instanceof IMUser) {
                    arrayList.add(((IMUser) contact).getUid());
                }
            }
            return arrayList;
        }
    }

    /**
     * Parses the error's extraInfo JSON as a GroupCreateResponse. When the status is missing or
     * non-zero and invalid members are listed, it joins their display names and shows a dialog
     * asking whether to invite them.
     */
    private final void showInvalidMembers(ImError imError) {
        if (!PatchProxy.proxy(new Object[]{imError}, this, patchRedirect, false, 15386).isSupported) {
            // A null error gives fromJson a null string, and processing goes on only if a non-null
            // response comes back.
            GroupCreateResponse groupCreateResponse = (GroupCreateResponse) GsonHelper.fromJson(imError != null ? imError.extraInfo : null, GroupCreateResponse.class);
            if (groupCreateResponse != null) {
                Integer statusCode = groupCreateResponse.getStatusCode();
                // A status code of exactly 0 ends here, while a missing code is handled the same
                // way as a non-zero one.
                if (statusCode == null || statusCode.intValue() != 0) {
                    List<IMUser> invalidMembers = groupCreateResponse.getInvalidMembers();
                    if (invalidMembers != null) {
                        StringBuilder sb = new StringBuilder();
                        Iterator<IMUser> iterator = invalidMembers.iterator();
                        while (iterator.hasNext()) {
                            // Each name is followed by the separator "、", and the last separator
                            // is trimmed below: names A and B give "A、B、", which becomes "A、B".
                            sb.append(iterator.next().getDisplayName() + "、");
                        }
                        // The guard covers an empty invalid-member list, where there is no
                        // trailing separator to remove.
                        if (sb.length() > 0) {
                            sb.setLength(sb.length() - 1);
                        }
                        // More than one member selects the format that also takes the count; one
                        // member, or none, uses the name-only format.
                        String string = invalidMembers.size() > 1 ? ImageModuleProvider.getAppContext().getResources().getString(2131756377, sb.toString(), Integer.valueOf(invalidMembers.size())) : ImageModuleProvider.getAppContext().getResources().getString(2131756376, sb.toString());
                        Context context = this.confirmButton.getContext();
                        List<IMUser> invalidMembers2 = groupCreateResponse.getInvalidMembers();
                        // The source tag "group_agree" goes to both dialog buttons and into their
                        // event logs.
                        showConfirmDialog(context, string, invalidMembers2, "group_agree");
                    }
                }
            }
        }
    }

    /**
     * Keeps pendingCount in step with the boxes by adding one for each check and subtracting one
     * for each uncheck, and keeps confirm enabled while the count is above zero. For example,
     * checking two boxes and unchecking one leaves 1, so confirm stays enabled.
     */
    private final void updateConfirmState(boolean checked) {
        if (!PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : 0)}, this, patchRedirect, false, 15391).isSupported) {
            this.pendingCount = checked ? this.pendingCount + 1 : this.pendingCount - 1;
            this.confirmButton.setEnabled(this.pendingCount > 0);
            // The enabled state gets the solid background plus press feedback; the disabled state
            // removes the feedback before swapping in the other background.
            if (this.confirmButton.isEnabled()) {
                this.confirmButton.setBackgroundResource(R.drawable.dmt_label_solid_bg_night);
                TouchFeedbackUtils.applyPressFeedback(this.confirmButton);
                return;
            }
            TouchFeedbackUtils.removePressFeedback(this.confirmButton);
            this.confirmButton.setBackgroundResource(2131231644);
        }
    }

    /**
     * Looks up the card's views, loads the group avatar for conversationId and starts with confirm
     * disabled. It reads conversationId, which is why bind sets that field first.
     */
    private final void bindViews() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15377).isSupported) {
            this.avatarView = (AvatarImageView) findViewById(2131297186);
            this.firstOptionBox = (AppCompatCheckBox) findViewById(2131297836);
            this.secondOptionBox = (AppCompatCheckBox) findViewById(2131297174);
            this.thirdOptionBox = (AppCompatCheckBox) findViewById(2131298910);
            this.fourthOptionBox = (AppCompatCheckBox) findViewById(2131297794);
            this.confirmButton = (DmtTextView) findViewById(2131297476);
            this.clearButton = (ImageView) findViewById(2131297475);
            // The failure image is set before loading, so it shows when the load fails or the
            // URL is empty.
            this.avatarView.getHierarchy().setFailureImage(2131232261);
            // The conversation lookup result goes straight to getConversationAvatarUrl, and a null
            // URL is turned into "" before loading.
            Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(this.conversationId);
            String conversationAvatarUrl = GroupManager.Companion.getInstance().getConversationAvatarUrl(conversationByConvId);
            GroupManager.Companion.getInstance().applyAvatarRounding(this.avatarView, true);
            if (conversationAvatarUrl == null) {
                conversationAvatarUrl = "";
            }
            ImFrescoHelper.loadImageFromUrl(this.avatarView, conversationAvatarUrl);
            // Confirm stays disabled until a checkbox change passes through updateConfirmState.
            this.confirmButton.setEnabled(false);
        }
    }

    /**
     * Handles the confirm button. The invite event with all four box states is logged on every
     * click, but the invite, the join tips and the marking of the message happen only while the
     * button is enabled.
     */
    private static final class ConfirmClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        final FansGroupOwnerInviteViewHolder viewHolder;

        ConfirmClickListener(FansGroupOwnerInviteViewHolder fansGroupOwnerInviteViewHolder) {
            this.viewHolder = fansGroupOwnerInviteViewHolder;
        }

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15369).isSupported) {
                ImEventTracker.logInviteConfirm(Boolean.valueOf(this.viewHolder.firstOptionBox.isChecked()), Boolean.valueOf(this.viewHolder.secondOptionBox.isChecked()), Boolean.valueOf(this.viewHolder.thirdOptionBox.isChecked()), Boolean.valueOf(this.viewHolder.fourthOptionBox.isChecked()));
                if (this.viewHolder.confirmButton.isEnabled()) {
                    this.viewHolder.submitInvite();
                    // Join tips are sent only when the group conversation is found locally; by
                    // then the invite request has already been issued.
                    Conversation groupConversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.viewHolder.conversationId);
                    if (groupConversation != null) {
                        GroupManager.Companion.getInstance().sendGroupJoinTips(groupConversation);
                    }
                    // The message is marked handled right after the request is issued, not when
                    // the request succeeds.
                    Message2 message = this.viewHolder.conversation;
                    if (message != null) {
                        MessageUtils.markMessageHandled(message, true);
                    }
                }
            }
        }
    }

    /**
     * The four option listeners are identical except for their patch ids. Each passes the new
     * checked state to updateConfirmState, so the count follows the boxes.
     */
    private static final class FirstOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public static ChangeQuickRedirect patchRedirect;
        final FansGroupOwnerInviteViewHolder viewHolder;

        FirstOptionCheckedListener(FansGroupOwnerInviteViewHolder fansGroupOwnerInviteViewHolder) {
            this.viewHolder = fansGroupOwnerInviteViewHolder;
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            if (!PatchProxy.proxy(new Object[]{compoundButton, new Byte(checked ? (byte) 1 : 0)}, this, patchRedirect, false, 15370).isSupported) {
                this.viewHolder.updateConfirmState(checked);
            }
        }
    }

    private static final class SecondOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public static ChangeQuickRedirect patchRedirect;
        final FansGroupOwnerInviteViewHolder viewHolder;

        SecondOptionCheckedListener(FansGroupOwnerInviteViewHolder fansGroupOwnerInviteViewHolder) {
            this.viewHolder = fansGroupOwnerInviteViewHolder;
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            if (!PatchProxy.proxy(new Object[]{compoundButton, new Byte(checked ? (byte) 1 : 0)}, this, patchRedirect, false, 15371).isSupported) {
                this.viewHolder.updateConfirmState(checked);
            }
        }
    }

    private static final class ThirdOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public static ChangeQuickRedirect patchRedirect;
        final FansGroupOwnerInviteViewHolder viewHolder;

        ThirdOptionCheckedListener(FansGroupOwnerInviteViewHolder fansGroupOwnerInviteViewHolder) {
            this.viewHolder = fansGroupOwnerInviteViewHolder;
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            if (!PatchProxy.proxy(new Object[]{compoundButton, new Byte(checked ? (byte) 1 : 0)}, this, patchRedirect, false, 15372).isSupported) {
                this.viewHolder.updateConfirmState(checked);
            }
        }
    }

    private static final class FourthOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public static ChangeQuickRedirect patchRedirect;
        final FansGroupOwnerInviteViewHolder viewHolder;

        FourthOptionCheckedListener(FansGroupOwnerInviteViewHolder fansGroupOwnerInviteViewHolder) {
            this.viewHolder = fansGroupOwnerInviteViewHolder;
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            if (!PatchProxy.proxy(new Object[]{compoundButton, new Byte(checked ? (byte) 1 : 0)}, this, patchRedirect, false, 15373).isSupported) {
                this.viewHolder.updateConfirmState(checked);
            }
        }
    }

    /**
     * Handles the close button: it logs the card-close event and marks the bound message handled,
     * without sending anything to the group.
     */
    private static final class ClearClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        final FansGroupOwnerInviteViewHolder viewHolder;

        ClearClickListener(FansGroupOwnerInviteViewHolder fansGroupOwnerInviteViewHolder) {
            this.viewHolder = fansGroupOwnerInviteViewHolder;
        }

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15374).isSupported) {
                ImEventTracker.logInviteCardClose();
                Message2 message = this.viewHolder.conversation;
                if (message != null) {
                    MessageUtils.markMessageHandled(message, true);
                }
            }
        }
    }

    /**
     * Shows a dialog with the given message. The positive button invites the listed members
     * through ConfirmInviteClickListener, and the negative button only logs a cancel through
     * CancelInviteClickListener; both use the same source tag.
     */
    private final void showConfirmDialog(Context context, String str, List<? extends IMContact> list, String str2) {
        if (!PatchProxy.proxy(new Object[]{context, str, list, str2}, this, patchRedirect, false, 15390).isSupported) {
            new DmtDialog.Builder(context).setMessage(str).setThemeRes(R.style.DmtDialogTheme).setPositiveButton(R.string.im_calling_invite, new ConfirmInviteClickListener(this, list, context, str2)).setNegativeButton(R.string.im_dialog_cancel, new CancelInviteClickListener(str2, list)).create().show();
        }
    }

    private static final class ConfirmInviteClickListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        final FansGroupOwnerInviteViewHolder viewHolder;
        final List<? extends IMContact> members;
        final Context context;
        final String source;

        ConfirmInviteClickListener(FansGroupOwnerInviteViewHolder fansGroupOwnerInviteViewHolder, List<? extends IMContact> members, Context context, String source) {
            this.viewHolder = fansGroupOwnerInviteViewHolder;
            this.members = members;
            this.context = context;
            this.source = source;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, 15375).isSupported) {
                List<String> uids = this.viewHolder.collectUids(this.members);
                String id = this.viewHolder.conversationId;
                // Invites only when the conversation id is non-empty and at least one IMUser uid
                // exists; otherwise the click does nothing, not even logging.
                if (id != null && id.length() != 0 && uids != null && !uids.isEmpty()) {
                    GroupManager.inviteMembers$default(GroupManager.Companion.getInstance(), id, uids, false, 4, null);
                    DmtToast.makeText(this.context, 2131756379).show();
                    // The log covers all members, including non-IMUser contacts that were not
                    // invited, with the outcome "confirm".
                    List<IMContact> contacts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.members, 10));
                    for (IMContact contact : this.members) {
                        contacts.add(contact);
                    }
                    ImEventTracker.logMemberInviteAction("add", this.source, contacts, "confirm");
                }
            }
        }
    }

    /**
     * Receives the pair of uid lists from UidListContinuation: the first list is added straight to
     * the group, and the second is sent invitations.
     */
    private static final class InviteResultContinuation implements Continuation {
        public static ChangeQuickRedirect patchRedirect;
        final FansGroupOwnerInviteViewHolder viewHolder;

        InviteResultContinuation(FansGroupOwnerInviteViewHolder fansGroupOwnerInviteViewHolder) {
            this.viewHolder = fansGroupOwnerInviteViewHolder;
        }

        @Override
        public Object then(Task task) {
            // then always returns Unit, so this step of the task chain yields no useful value.
            handleInviteResult(task);
            return Unit.INSTANCE;
        }

        public final void handleInviteResult(Task<Pair<ArrayList<String>, ArrayList<String>>> task) {
            if (!PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false, 15368).isSupported) {
                // Only a task that is completed, not faulted and not cancelled is used. A faulted
                // task logs its error, and any other state logs a generic message.
                if (task.isCompleted() && !task.isFaulted() && !task.isCancelled()) {
                    ArrayList<String> followedUids = task.getResult().first;
                    ArrayList<String> followingUids = task.getResult().second;
                    ImLog.logInfo("LiveFansGroupOwnerInviteViewHolder", "followedUidList: " + followedUids + ", followingUidList: " + followingUids);
                    // When both lists are empty, the owner gets a toast and nothing is added or
                    // invited.
                    if (followedUids.isEmpty() && followingUids.isEmpty()) {
                        DmtToast.showToast(this.viewHolder.itemView.getContext(), 2131756560);
                        return;
                    }
                    // The group config built from the current user's id is passed along with the
                    // member addition.
                    HashMap config = GroupConfigFactory.buildConfig$default(GroupConfigFactory.INSTANCE, ImUserUtils.getCurrentUserId(), 6, null, 4, null);
                    StringBuilder sb = new StringBuilder();
                    sb.append("followedUidList, mConversationId: ");
                    sb.append(this.viewHolder.conversationId);
                    sb.append(", list: ");
                    sb.append(followedUids);
                    ImLog.logInfo("LiveFansGroupOwnerInviteViewHolder", sb.toString());
                    GroupManager groupManager = GroupManager.Companion.getInstance();
                    String id = this.viewHolder.conversationId;
                    // The first list holds uids as strings while addGroupMembers takes Long ids,
                    // so each uid is parsed: "12" becomes 12L. A non-numeric uid throws
                    // NumberFormatException here.
                    List<Long> uids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(followedUids, 10));
                    for (String uid : followedUids) {
                        uids.add(Long.valueOf(Long.parseLong(uid)));
                    }
                    // AddMembersCallback receives the outcome of the addition; the invite below is
                    // issued without waiting for it.
                    groupManager.addGroupMembers(id, uids, config, new AddMembersCallback(this.viewHolder));
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("followingUidList, mConversation: ");
                    sb2.append(this.viewHolder.conversationId);
                    sb2.append(", list: ");
                    sb2.append(followingUids);
                    ImLog.logInfo("LiveFansGroupOwnerInviteViewHolder", sb2.toString());
                    GroupManager inviteManager = GroupManager.Companion.getInstance();
                    String inviteId = this.viewHolder.conversationId;
                    if (inviteId == null) {
                        inviteId = "";
                    }
                    GroupManager.inviteMembers$default(inviteManager, inviteId, followingUids, false, 4, null);
                } else if (task.isFaulted()) {
                    ImLog.logInfo("LiveFansGroupOwnerInviteViewHolder", "doRealInviteCoreMember, ui task error: " + task.getError());
                } else {
                    ImLog.logInfo("LiveFansGroupOwnerInviteViewHolder", "doRealInviteCoreMember, unknown ui task error");
                }
            }
        }
    }

    /**
     * Reports the outcome of addGroupMembers. Success is only logged; failure is logged and shown
     * as a status toast; onResult passes the error to showInvalidMembers, which may offer to
     * invite the rejected users.
     */
    private static final class AddMembersCallback implements ResultCallback2<List<? extends ConversationParticipant>> {
        public static ChangeQuickRedirect patchRedirect;
        final FansGroupOwnerInviteViewHolder viewHolder;

        AddMembersCallback(FansGroupOwnerInviteViewHolder fansGroupOwnerInviteViewHolder) {
            this.viewHolder = fansGroupOwnerInviteViewHolder;
        }

        @Override
        public void onSuccess(List<? extends ConversationParticipant> list) {
            if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 15365).isSupported) {
                ImLog.logInfo("LiveFansGroupOwnerInviteViewHolder", "doRealInviteCoreMember addGroupMemberList onSuccess.");
            }
        }

        @Override
        public void onFailure(ImError imError) {
            if (!PatchProxy.proxy(new Object[]{imError}, this, patchRedirect, false, 15367).isSupported) {
                ImLog.logError("LiveFansGroupOwnerInviteViewHolder", "doRealInviteCoreMember addGroupMemberList onFailure: " + imError);
                Context context = this.viewHolder.confirmButton.getContext();
                GroupActionHelper.showStatusToast(context, imError);
            }
        }

        @Override
        public void onResult(List<? extends ConversationParticipant> list, ImError imError) {
            if (!PatchProxy.proxy(new Object[]{list, imError}, this, patchRedirect, false, 15366).isSupported) {
                this.viewHolder.showInvalidMembers(imError);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

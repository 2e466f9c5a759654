/*
 * Shows a bottom dialog that verifies an invitation to a group conversation, shows the group's
 * details and entry conditions, and lets the current user join. onCreate starts requestGroupInfo.
 * That call shows a loading state, arms a main-looper timeout that dismisses the dialog, and calls
 * GroupVerifyHelper.verifyGroup. Its continuation either binds the content through
 * applyVerifyStatus, bindGroupInfo, bindAvatars and reportShow, or maps the status code to a
 * button state, shows a toast and dismisses. The action button either retries the request (state
 * 6) or calls enterGroup, whose callback marks success, dismisses and opens the chat room. The
 * fields state, groupInfo, conversationId, joinAllowance and requesting are shared by these steps,
 * and the request path relies on the buttonController that onContentReady creates.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.experiment.ImExperiments;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTest;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupInfo;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupOwnerInfo;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupTaskStatus;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupVerifyResponse;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupEnterError;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupInviteCard;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupJoinParamsBuilder;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadConfig;
import com.ss.android.ugc.aweme.im.sdk.redpacket.util.ResourceUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.GroupVerifyHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserProfileNavigator;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.JsonUtils;
import com.ss.android.ugc.aweme.im.service.IMService;
import com.ss.android.ugc.aweme.R;

import imsaas.com.ss.android.ugc.aweme.im.service.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class GroupEnterConfirmDialog extends BaseBottomShareDialog {
    /**
     * Passed to every PatchProxy.proxy call in this class and its nested classes. When the
     * returned result reports isSupported, the method returns early, or returns result.result,
     * instead of running the body shown here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the create factory, which makes sure the arguments bundle carries an enter_from value
     * before the dialog is constructed.
     */
    public static final GroupEnterConfirmDialog.Companion Companion = new GroupEnterConfirmDialog.Companion(null);
    /**
     * Guards requestGroupInfo against overlapping verify calls. It is set true just before
     * verifyGroup and reset to false on both exits of the continuation, so a request that never
     * completes keeps later requests blocked.
     */
    public boolean requesting;
    /**
     * Set by setInviteInfo. It is passed to the invitation-show event and to the inviter-click
     * events in openOwnerProfile.
     */
    public String sourceEvent;
    public String sourceDetail;
    public String sourceExtra;
    /**
     * The view references below are looked up in onContentReady and stay null before that or when
     * a view is missing from the layout. Every use null-checks them.
     */
    public RemoteImageView groupAvatarView;
    public GroupTagLayout groupTagLayout;
    public DmtTextView groupNameView;
    public DmtTextView memberCountView;
    public DmtTextView groupDescView;
    public DmtTextView ownerNameView;
    public AvatarImageView ownerAvatarView;
    public ConstraintLayout ownerLayout;
    public DmtTextView entryLimitTitleView;
    /**
     * Shows one row per entry condition through entryLimitAdapter. bindGroupInfo hides it together
     * with its title when there are no conditions.
     */
    public RecyclerView entryLimitRecyclerView;
    /**
     * Becomes true when the first-load request starts. Until then, non-first calls such as the one
     * from onResume return immediately, so a resume before onCreate starts no verify call.
     */
    public boolean hasRequested;
    /**
     * Taken from the invite card in setInviteInfo and replaced with the server's id in
     * applyVerifyStatus. Verify, join, chat navigation and the events all read it.
     */
    public String conversationId;
    /**
     * Result of the latest verify call. It is set to null when the call failed without a
     * GroupVerifyResponse body, and the continuation treats null, empty or "0" ids as failure.
     */
    public GroupInfo groupInfo;
    /**
     * Log extras. reportEnterStatus copies every entry into its event, reportInvitationShow passes
     * them along, and openChatRoom hands them to the chat page for entrance 1.
     */
    public Map<String, String> extraParams;
    /**
     * True after a join succeeds. It is reset to false in onCreate and when the request timeout
     * fires.
     */
    public boolean enterSuccess;
    /**
     * reportEnterStatus sends its event only when this is exactly Boolean.TRUE; null or false
     * counts as disabled.
     */
    public Boolean logEnabled;
    /**
     * Computed in bindGroupInfo: 1 when every entry condition is done, 0 when at least one is
     * pending, -1 when there are none. A value of 0 disables the action button in
     * applyVerifyStatus, and reportShow sends the value as join_allowance.
     */
    public Integer joinAllowance;
    /**
     * Created in onContentReady from the action button. It maps server status codes to state
     * values and renders a state on the button.
     */
    public GroupJoinButtonController buttonController;
    public View loadingView;
    public DmtStatusView statusView;
    public LinearLayout contentLayout;
    public DmtTextView actionButton;
    /**
     * Selects the flow. getEnterFromValue maps 1 to group_card and 2 to inner_command. Most
     * branching methods handle only 1 and 2 and do nothing for other values.
     */
    public final int entranceType;
    /**
     * Forwarded unchanged, together with requestSource, to GroupVerifyHelper.verifyGroup on every
     * request.
     */
    public final int requestType;
    public final String requestSource;
    /**
     * Read for its enter_from string. Companion.create always passes a non-null bundle, but a
     * direct constructor call may pass null, which every reader checks.
     */
    public final Bundle arguments;
    /**
     * Button state. It starts at 1 and is 5 while loading. Value 6 makes the next click retry the
     * request, 8 is forced when the viewer is the inviter, and 9 reports button_type apply.
     * reportShow maps 0, 1 and 2 to send, join and expired. Other values come from
     * buttonController.mapCodeToState.
     */
    public int state;
    /**
     * Never null. setInviteInfo turns a null remark into "". It is the enter method for entrance-1
     * chat navigation and a field of the invitation-show event.
     */
    public String remark;
    /**
     * Created in the constructor so that onContentReady can attach it. bindGroupInfo later
     * replaces its entries and notifies it.
     */
    public EntryLimitAdapter entryLimitAdapter;
    /**
     * Message id 100, used both to arm and to cancel the request timeout on timeoutHandler.
     */
    public final int timeoutWhat;
    /**
     * Main-looper handler that turns the delayed timeout message into an error toast and a
     * dismiss. dismiss removes all of its messages.
     */
    public final Handler timeoutHandler;

    /**
     * Supplies the conversationId that verifyGroup reads. If this is not called before onCreate,
     * the first request is sent with a null id. A null remark is stored as "", so later event and
     * chat parameters never receive null.
     */
    public final void setInviteInfo(GroupInviteCard card, String sourceEvent, String remark, String sourceDetail,
            String sourceExtra) {
        if (PatchProxy.proxy(new Object[]{card, sourceEvent, remark, sourceDetail, sourceExtra}, this,
                changeQuickRedirect, false, 20300).isSupported) {
            return;
        }
        conversationId = card.getConversationId();
        this.remark = remark == null ? "" : remark;
        this.sourceEvent = sourceEvent;
        this.sourceDetail = sourceDetail;
        this.sourceExtra = sourceExtra;
    }

    /**
     * Removes every pending message after dismissing, so a queued timeout cannot show its toast
     * and dismiss again once the dialog is already gone.
     */
    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20281).isSupported) {
            return;
        }
        super.dismiss();
        // Passing null clears all callbacks and messages on this handler, not just the timeout id.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Annotated for the lifecycle destroy event. Dismissing there also clears the timeout handler,
     * so no delayed message outlives the host.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20288).isSupported) {
            return;
        }
        dismiss();
    }

    /**
     * Re-verifies on each resume as a non-first, non-retry request. It is ignored while another
     * request is pending or before the first load has started, and it does not reset the button to
     * the loading state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20299).isSupported) {
            return;
        }
        requestGroupInfo(false, false);
    }

    /**
     * Joins only when groupInfo carries an inviter id and the params builder returns a map.
     * Otherwise only the apply-click event is sent. The inviter id, a join type and the ticket
     * form the join params, and the current user is added as a one-element list to the
     * conversation identified by id and short id.
     */
    private final void enterGroup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20298).isSupported) {
            return;
        }
        // Reported before any check, so the click is logged even when no join request is sent.
        reportApplyClick();
        String shortId = null;
        GroupInfo info = groupInfo;
        if (info != null) {
            String inviterUserId = info.getInviterUserId();
            if (inviterUserId != null) {
                // The join type depends only on entrance: entranceType 1 gives 5, and any other
                // value, for example 2, gives 2.
                int joinType = entranceType == 1 ? 5 : 2;
                GroupJoinParamsBuilder paramsBuilder = GroupJoinParamsBuilder.INSTANCE;
                long inviterId = Long.parseLong(inviterUserId);
                GroupInfo ticketInfo = groupInfo;
                HashMap<String, String> joinParams = paramsBuilder.buildJoinParams(inviterId, joinType,
                        ticketInfo != null ? ticketInfo.getTicket() : null);
                if (joinParams != null) {
                    GroupManager manager = GroupManager.Companion.getSharedInstance();
                    String conversationId = this.conversationId;
                    GroupInfo shortIdInfo = groupInfo;
                    // The short id comes from groupInfo when present; otherwise it stays null.
                    manager.addMembersFromUsers(conversationId,
                            shortIdInfo != null ? shortIdInfo.getConversationShortId() : shortId,
                            CollectionsKt.listOf(IMUser.fromUser(ImUserUtils.getCurrentUser())),
                            joinParams,
                            new ResultCallback2<List<? extends ConversationParticipant>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(List<? extends ConversationParticipant> list) {
                            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 20268).isSupported) {
                                return;
                            }
                            AppLogger.log("GroupInviteDialog enterGroup success");
                            GroupEnterConfirmDialog dialog = GroupEnterConfirmDialog.this;
                            dialog.enterSuccess = true;
                            dialog.dismiss();
                            GroupEnterConfirmDialog.access$openChatRoom(GroupEnterConfirmDialog.this);
                            GroupInfo currentInfo = GroupEnterConfirmDialog.this.groupInfo;
                            if (currentInfo != null) {
                                Integer shareChannel = currentInfo.getShareChannel();
                                if (shareChannel != null && shareChannel.intValue() == 19) {
                                    ImEventTracker.getInstance().reportGroupEnterResult(
                                            GroupEnterConfirmDialog.this.conversationId, "group", "success");
                                }
                            }
                            GroupEnterConfirmDialog.access$reportEnterStatus(GroupEnterConfirmDialog.this, Integer.valueOf(0));
                        }

                        @Override
                        public void onFailure(ImError error) {
                            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 20270).isSupported) {
                                return;
                            }
                            AppLogger.log(new StringBuilder()
                                    .append("GroupInviteDialog enterGroup failed: ")
                                    .append(error != null ? Integer.valueOf(error.code) : null).append(", ")
                                    .append(error != null ? Integer.valueOf(error.status) : null).append(", ")
                                    .append(error != null ? error.message : null).append(", ")
                                    .append(error != null ? Long.valueOf(error.requestId) : null).append(", ")
                                    .append(error != null ? error.extra : null).toString());
                            GroupActionHelper.showStatusToast(GroupEnterConfirmDialog.this.getContext(), error);
                            if (error != null) {
                                String extra = error.extra;
                                if (extra != null) {
                                    try {
                                        GroupEnterError enterError = JsonUtils.fromJson(extra, GroupEnterError.class);
                                        // The mapped code updates the shared state field, so the
                                        // next click's branch and reportApplyClick's button_type
                                        // both follow the server's failure code.
                                        GroupEnterConfirmDialog.this.state = GroupEnterConfirmDialog
                                                .access$getButtonController(GroupEnterConfirmDialog.this)
                                                .mapCodeToState(enterError.getStatusCode());
                                        GroupEnterConfirmDialog.access$getButtonController(GroupEnterConfirmDialog.this)
                                                .setState(GroupEnterConfirmDialog.this.state, false);
                                        GroupInfo currentInfo = GroupEnterConfirmDialog.this.groupInfo;
                                        if (currentInfo != null) {
                                            Integer shareChannel = currentInfo.getShareChannel();
                                            if (shareChannel != null && shareChannel.intValue() == 19) {
                                                ImEventTracker.getInstance().reportGroupEnterResult(
                                                        GroupEnterConfirmDialog.this.conversationId, "group",
                                                        enterError.toString());
                                            }
                                        }
                                        // Only codes 0, 7601 and 7602 produce an event; any other
                                        // failure code is dropped inside reportEnterStatus.
                                        GroupEnterConfirmDialog.access$reportEnterStatus(GroupEnterConfirmDialog.this,
                                                enterError.getStatusCode());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onSuccessWithInfo(List<? extends ConversationParticipant> list, ImError error) {
                            if (PatchProxy.proxy(new Object[]{list, error}, this, changeQuickRedirect, false, 20269).isSupported) {
                                return;
                            }
                            AppLogger.log("GroupInviteDialog enterGroup success with info");
                            GroupEnterConfirmDialog dialog = GroupEnterConfirmDialog.this;
                            dialog.enterSuccess = true;
                            dialog.dismiss();
                            GroupEnterConfirmDialog.access$openChatRoom(GroupEnterConfirmDialog.this);
                            GroupInfo currentInfo = GroupEnterConfirmDialog.this.groupInfo;
                            if (currentInfo != null) {
                                Integer shareChannel = currentInfo.getShareChannel();
                                if (shareChannel != null && shareChannel.intValue() == 19) {
                                    ImEventTracker.getInstance().reportGroupEnterResult(
                                            GroupEnterConfirmDialog.this.conversationId, "group", "success");
                                }
                            }
                            GroupEnterConfirmDialog.access$reportEnterStatus(GroupEnterConfirmDialog.this, Integer.valueOf(0));
                        }
                    });
                }
            }
        }
    }

    /**
     * Sends im_apply_for_group only when conversationId is set. button_type is apply in state 9
     * and join in every other state, and enter_from is derived from entranceType by
     * getEnterFromValue.
     */
    private final void reportApplyClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20277).isSupported) {
            return;
        }
        String buttonType = state == 9 ? "apply" : "join";
        String conversationId = this.conversationId;
        if (conversationId != null) {
            EventParamsBuilder builder = EventParamsBuilder.create().addParam("to_conversation_id", conversationId)
                    .addParam("enter_from", getEnterFromValue(entranceType));
            GroupInfo info = groupInfo;
            EventReporter.report("im_apply_for_group",
                    builder.addParam("group_type", info != null ? info.getGroupType() : null)
                            .addParam("button_type", buttonType).params);
        }
    }

    /**
     * Runs on each action-button click just before enterGroup. Entrance 2 reports a floating-layer
     * show using the member count of the locally cached conversation, or 0 when it is not cached.
     * Entrance 1 reports an invitation show with chat type, inviter, member count, remark, extras
     * and group type. Other entrances report nothing.
     */
    private final void reportInvitationShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20287).isSupported) {
            return;
        }
        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(conversationId);
        int type = entranceType;
        if (type != 1) {
            if (type == 2) {
                ImEventTracker.reportFloatingLayerShow(conversationId, "floating_layer",
                        conversation != null ? conversation.getMemberCount() : 0, 0, 0);
            }
        } else {
            // A conversation that is missing from the local cache is reported as private, the same
            // as a non-group one.
            String chatType = conversation != null && conversation.isGroupChat() ? "group" : "private";
            String remark = this.remark;
            String sourceEvent = this.sourceEvent;
            GroupInfo inviterInfo = groupInfo;
            String inviterUserId = inviterInfo != null ? inviterInfo.getInviterUserId() : null;
            int memberCount = conversation != null ? conversation.getMemberCount() : 0;
            GroupInfo conversationInfo = groupInfo;
            String openConversationId = conversationInfo != null ? conversationInfo.getConversationId() : null;
            Map<String, String> extraParams = this.extraParams;
            GroupInfo typeInfo = groupInfo;
            ImEventTracker.reportInvitationShow(sourceEvent, inviterUserId, memberCount, chatType, openConversationId,
                    remark, extraParams, typeInfo != null ? typeInfo.getGroupType() : null);
        }
    }

    /**
     * Runs only when groupInfo has a non-empty inviter id. It reports an inviter click labelled
     * click_inner_command for entrance 2 or click_group_card for entrance 1, then opens the group
     * owner's profile. The owner uid and sec uid are each passed as null when the owner info is
     * missing.
     */
    private final void openOwnerProfile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20286).isSupported) {
            return;
        }
        GroupInfo info = groupInfo;
        if (info != null) {
            String ownerSecUid = null;
            if (!TextUtils.isEmpty(info != null ? info.getInviterUserId() : null)) {
                Bundle bundle = arguments;
                String enterFrom;
                if (bundle != null) {
                    enterFrom = bundle.getString("enter_from");
                } else {
                    enterFrom = null;
                }
                int type = entranceType;
                if (type == 2) {
                    ImEventTracker tracker = ImEventTracker.getInstance();
                    GroupInfo inviterInfo = groupInfo;
                    tracker.reportInviterClick(inviterInfo != null ? inviterInfo.getInviterUserId() : null, enterFrom,
                            "click_inner_command", sourceEvent, conversationId);
                } else if (type == 1) {
                    ImEventTracker tracker = ImEventTracker.getInstance();
                    GroupInfo inviterInfo = groupInfo;
                    tracker.reportInviterClick(inviterInfo != null ? inviterInfo.getInviterUserId() : null, enterFrom,
                            "click_group_card", sourceEvent, conversationId);
                }
                // Called with a fixed escaped string before navigating; navigation still proceeds
                // afterwards.
                ImSaasHelper.markLogicModify("\u6682\u4e0d\u652f\u6301\u6253\u5f00\u4e2a\u4eba\u4e3b\u9875");
                ImUserProfileNavigator navigator = ImUserProfileNavigator.INSTANCE;
                GroupInfo ownerInfo = groupInfo;
                GroupOwnerInfo groupOwner;
                String ownerUid;
                if (ownerInfo != null && (groupOwner = ownerInfo.getGroupOwner()) != null) {
                    ownerUid = groupOwner.getOwnerUid();
                } else {
                    ownerUid = null;
                }
                GroupInfo secUidInfo = groupInfo;
                if (secUidInfo != null) {
                    GroupOwnerInfo secUidOwner = secUidInfo.getGroupOwner();
                    if (secUidOwner != null) {
                        ownerSecUid = secUidOwner.getOwnerSecUid();
                    }
                }
                // Both ids are read from groupOwner, not from the inviter, even though the guard
                // above checks the inviter id.
                navigator.openProfileWithExtra(ownerUid, ownerSecUid);
            }
        }
    }

    /**
     * Loads the group avatar and the owner avatar through ImageLoadConfig and Fresco. The group
     * image is loaded only when its view exists. The owner image is always displayed, and its url
     * is left unassigned when the owner has no avatar url.
     */
    private final void bindAvatars() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20283).isSupported) {
            return;
        }
        ConversationManager manager = ConversationManager.Companion.getInstance();
        GroupInfo info = groupInfo;
        String ownerAvatar = null;
        // The cached conversation is used only for the last avatar fallback.
        Conversation conversation = manager.getConversationByConvId(info != null ? info.getConversationId() : null);
        RemoteImageView avatarView = groupAvatarView;
        if (avatarView != null) {
            ImageLoadConfig groupConfig = new ImageLoadConfig(avatarView);
            GroupInfo secondAvatarInfo = groupInfo;
            CharSequence secondGroupAvatar;
            if (secondAvatarInfo != null) {
                secondGroupAvatar = secondAvatarInfo.getSecondGroupAvatar();
            } else {
                secondGroupAvatar = null;
            }
            // Avatar source: second group avatar, then group avatar, then the conversation's own avatar
            if (secondGroupAvatar != null && secondGroupAvatar.length() != 0) {
                GroupInfo urlInfo = groupInfo;
                groupConfig.url = urlInfo != null ? urlInfo.getSecondGroupAvatar() : null;
            } else {
                GroupInfo avatarInfo = groupInfo;
                CharSequence groupAvatar;
                if (avatarInfo != null) {
                    groupAvatar = avatarInfo.getGroupAvatar();
                } else {
                    groupAvatar = null;
                }
                if (groupAvatar != null && groupAvatar.length() != 0) {
                    GroupInfo urlInfo = groupInfo;
                    groupConfig.url = urlInfo != null ? urlInfo.getGroupAvatar() : null;
                } else if (!TextUtils.isEmpty(GroupManager.Companion.getSharedInstance().getGroupAvatarUrl(conversation))) {
                    groupConfig.url = GroupManager.Companion.getSharedInstance().getGroupAvatarUrl(conversation);
                }
            }
            ImFrescoHelper.displayWithFresco(groupConfig);
        }
        AvatarImageView ownerView = ownerAvatarView;
        // The owner config is built and displayed even when ownerAvatarView is null or there is no
        // url.
        ImageLoadConfig ownerConfig = new ImageLoadConfig(ownerView);
        GroupInfo ownerInfo = groupInfo;
        GroupOwnerInfo groupOwner;
        String ownerAvatarUrl;
        if (ownerInfo != null && (groupOwner = ownerInfo.getGroupOwner()) != null) {
            ownerAvatarUrl = groupOwner.getOwnerAvatarUrl();
        } else {
            ownerAvatarUrl = null;
        }
        if (!TextUtils.isEmpty(ownerAvatarUrl)) {
            GroupInfo urlInfo = groupInfo;
            if (urlInfo != null) {
                GroupOwnerInfo urlOwner = urlInfo.getGroupOwner();
                if (urlOwner != null) {
                    ownerAvatar = urlOwner.getOwnerAvatarUrl();
                }
            }
            ownerConfig.url = ownerAvatar;
        }
        ImFrescoHelper.displayWithFresco(ownerConfig);
    }

    /**
     * Runs after each successful bind. Entrance 2 sends group_inflow_toast_show with enter_method
     * tap_comment or tap_chat taken from the enter_from argument, or null for any other value,
     * plus a separate show event for share channel 19. Entrance 1 maps state to a status and sends
     * group_chat_show_invite; other states send nothing.
     */
    private final void reportShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20291).isSupported) {
            return;
        }
        int type = entranceType;
        String noGroupType = null;
        if (type == 2) {
            Bundle bundle = arguments;
            String enterFrom;
            if (bundle != null) {
                enterFrom = bundle.getString("enter_from");
            } else {
                enterFrom = null;
            }
            String enterMethod = null;
            if (TextUtils.equals("comment", enterFrom)) {
                enterMethod = "tap_comment";
            } else if (TextUtils.equals("chat", enterFrom)) {
                enterMethod = "tap_chat";
            }
            EventParamsBuilder builder = EventParamsBuilder.create().addParam("conversation_id", conversationId);
            GroupInfo info = groupInfo;
            EventReporter.report("group_inflow_toast_show",
                    builder.addParam("group_type", info != null ? info.getGroupType() : noGroupType)
                            .addParam("join_allowance", this.joinAllowance)
                            .addParam("enter_method", enterMethod).params);
            GroupInfo channelInfo = groupInfo;
            if (channelInfo != null) {
                Integer shareChannel = channelInfo.getShareChannel();
                if (shareChannel != null && shareChannel.intValue() == 19) {
                    ImEventTracker.getInstance().reportInflowToastShow(conversationId, "group");
                }
            }
        } else if (type == 1) {
            int currentState = state;
            String fromUserId;
            String status;
            // For example, state 0 gives from_user_id as the current user and status send, state 1
            // gives the inviter and status join, and state 2 gives the inviter and status expired.
            // Any other state returns without an event.
            if (currentState != 0) {
                if (currentState != 1) {
                    if (currentState != 2) {
                        return;
                    }
                    GroupInfo info = groupInfo;
                    fromUserId = info != null ? info.getInviterUserId() : null;
                    status = "expired";
                } else {
                    GroupInfo info = groupInfo;
                    fromUserId = info != null ? info.getInviterUserId() : null;
                    status = "join";
                }
            } else {
                fromUserId = ImUserUtils.getCurrentUserId().toString();
                status = "send";
            }
            if (status != null) {
                EventParamsBuilder builder = EventParamsBuilder.create().addParam("conversation_id", conversationId)
                        .addParam("from_user_id", fromUserId)
                        .addParam("to_user_id", ImUserUtils.getCurrentUserId().toString())
                        .addParam("status", status);
                GroupInfo info = groupInfo;
                EventReporter.report("group_chat_show_invite",
                        builder.addParam("group_type", info != null ? info.getGroupType() : noGroupType)
                                .addParam("join_allowance", this.joinAllowance).params);
            }
        }
    }

    /**
     * Opens the conversation after a successful join, using enter type 8 and the enter_from
     * argument. For entrance 2 the chat page opens only when isChatJumpBlocked is false and
     * isChatJumpEnabled is true; otherwise a toast is shown instead. Entrance 1 shows the toast
     * and also opens the chat page, with remark as the enter method and extraParams as log extras.
     */
    private final void openChatRoom() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20284).isSupported) {
            return;
        }
        Bundle bundle = arguments;
        String enterFrom;
        if (bundle != null) {
            enterFrom = bundle.getString("enter_from");
        } else {
            enterFrom = null;
        }
        int type = entranceType;
        String emptyId = "";
        if (type == 2) {
            if (ImExperiments.isChatJumpBlocked()) {
                DmtToast.makeText(getContext(), 2131756189).show();
            } else if (ImExperiments.isChatJumpEnabled()) {
                EnterChatParams.Companion paramsFactory = EnterChatParams.Companion;
                Context context = getContext();
                String conversationId = this.conversationId;
                // A null conversationId is replaced with "" so the builder always receives a
                // string.
                ChatRoomActivity.start(paramsFactory.newBuilder(context, 3, conversationId != null ? conversationId : emptyId)
                        .setEnterType(8).setEnterFrom(enterFrom).setEnterMethod("command").params);
            } else {
                DmtToast.makeText(getContext(), 2131756189).show();
            }
        } else if (type == 1) {
            DmtToast.makeText(getContext(), 2131756189).show();
            EnterChatParams.Companion paramsFactory = EnterChatParams.Companion;
            Context context = getContext();
            String conversationId = this.conversationId;
            ChatRoomActivity.start(paramsFactory.newBuilder(context, 3, conversationId != null ? conversationId : emptyId)
                    .setEnterType(8).setEnterFrom(enterFrom).setEnterMethod(remark).setLogExtras(extraParams).params);
        }
    }

    /**
     * Looks up the views, gives the entry-condition list a vertical layout and the adapter created
     * in the constructor, and sets the status view's default builder. It creates buttonController
     * only when the action button exists, then wires the button and owner-row clicks. The request
     * path assumes buttonController was created here.
     */
    @Override
    public void onContentReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20275).isSupported) {
            return;
        }
        super.onContentReady();
        loadingView = findViewById(2131298763);
        statusView = (DmtStatusView) findViewById(R.id.dmt_status_view);
        contentLayout = (LinearLayout) findViewById(2131296766);
        groupAvatarView = (RemoteImageView) findViewById(2131297294);
        groupTagLayout = (GroupTagLayout) findViewById(2131297309);
        groupNameView = (DmtTextView) findViewById(2131297302);
        memberCountView = (DmtTextView) findViewById(2131297301);
        groupDescView = (DmtTextView) findViewById(2131297295);
        ownerNameView = (DmtTextView) findViewById(2131297307);
        ownerAvatarView = (AvatarImageView) findViewById(2131297305);
        ownerLayout = (ConstraintLayout) findViewById(2131297306);
        entryLimitTitleView = (DmtTextView) findViewById(2131297299);
        entryLimitRecyclerView = (RecyclerView) findViewById(2131297298);
        this.actionButton = (DmtTextView) findViewById(2131296733);
        RecyclerView recyclerView = entryLimitRecyclerView;
        if (recyclerView != null) {
            Context context = getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        }
        RecyclerView adapterRecyclerView = entryLimitRecyclerView;
        if (adapterRecyclerView != null) {
            adapterRecyclerView.setAdapter(entryLimitAdapter);
        }
        DmtStatusView status = statusView;
        if (status != null) {
            status.setBuilder(DmtStatusView.Builder.createDefault(getContext()));
        }
        DmtTextView button = this.actionButton;
        if (button != null) {
            buttonController = new GroupJoinButtonController(button);
        }
        DmtTextView clickButton = this.actionButton;
        if (clickButton != null) {
            clickButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20271).isSupported) {
                        return;
                    }
                    // State 6 means the previous request failed; the button retries the request
                    if (GroupEnterConfirmDialog.this.state == 6) {
                        // retry=true puts the button back into loading state 5 even when the
                        // content is already visible.
                        GroupEnterConfirmDialog.access$requestGroupInfo(GroupEnterConfirmDialog.this, false, true);
                    } else {
                        GroupEnterConfirmDialog.access$reportInvitationShow(GroupEnterConfirmDialog.this);
                        GroupEnterConfirmDialog.access$enterGroup(GroupEnterConfirmDialog.this);
                    }
                }
            });
        }
        ConstraintLayout layout = ownerLayout;
        if (layout != null) {
            layout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20272).isSupported) {
                        return;
                    }
                    // Tapping the owner row leads to the owner's profile only when an inviter id
                    // is present.
                    GroupEnterConfirmDialog.access$openOwnerProfile(GroupEnterConfirmDialog.this);
                }
            });
        }
    }

    /**
     * Fills the content from groupInfo. The name and description fall back to the cached
     * conversation's core info, and the owner name has no fallback. It also shows the member count
     * and tags, builds the entry-condition list, and sets joinAllowance as a side effect that
     * applyVerifyStatus and reportShow read.
     */
    private final void bindGroupInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20290).isSupported) {
            return;
        }
        ConversationManager manager = ConversationManager.Companion.getInstance();
        GroupInfo info = groupInfo;
        List<String> tags = null;
        Conversation conversation = manager.getConversationByConvId(info != null ? info.getConversationId() : null);
        DmtTextView nameView = groupNameView;
        GroupInfo nameInfo = groupInfo;
        String groupName = nameInfo != null ? nameInfo.getGroupName() : null;
        ConversationCoreInfo coreInfo;
        String name;
        if (conversation != null && (coreInfo = conversation.getCoreInfo()) != null) {
            name = coreInfo.getName();
        } else {
            name = null;
        }
        setTextOrHide(nameView, groupName, name);
        DmtTextView descView = groupDescView;
        GroupInfo descInfo = groupInfo;
        String groupDesc = descInfo != null ? descInfo.getGroupDesc() : null;
        ConversationCoreInfo descCoreInfo;
        String desc;
        if (conversation != null && (descCoreInfo = conversation.getCoreInfo()) != null) {
            desc = descCoreInfo.getDesc();
        } else {
            desc = null;
        }
        setTextOrHide(descView, groupDesc, desc);
        DmtTextView ownerView = ownerNameView;
        GroupInfo ownerInfo = groupInfo;
        GroupOwnerInfo groupOwner;
        String ownerName;
        if (ownerInfo != null && (groupOwner = ownerInfo.getGroupOwner()) != null) {
            ownerName = groupOwner.getOwnerName();
        } else {
            ownerName = null;
        }
        // An empty fallback means the owner name view is hidden whenever the owner name is empty.
        setTextOrHide(ownerView, ownerName, "");
        GroupInfo countInfo = groupInfo;
        // The member count is shown only when groupInfo reports a count; otherwise the view is
        // hidden.
        if ((countInfo != null ? countInfo.getGroupMemberCount() : null) != null) {
            DmtTextView countView = memberCountView;
            if (countView != null) {
                countView.setVisibility(View.VISIBLE);
            }
            DmtTextView countTextView = memberCountView;
            if (countTextView != null) {
                GroupInfo memberInfo = groupInfo;
                countTextView.setText(ResourceUtils.getString(R.string.im_group_member_count_suffix,
                        memberInfo != null ? memberInfo.getGroupMemberCount() : null));
            }
        } else {
            DmtTextView countView = memberCountView;
            if (countView != null) {
                countView.setVisibility(View.GONE);
            }
        }
        ConstraintLayout layout = ownerLayout;
        // The accessibility text is a fixed prefix plus the owner name view's current text, so it
        // must be built after setTextOrHide has set that text.
        StringBuilder builder = new StringBuilder().append("\u7fa4\u4e3b\uff0c");
        DmtTextView ownerTextView = ownerNameView;
        AccessibilityUtils.setContentDescription(layout,
                builder.append(ownerTextView != null ? ownerTextView.getText() : null).toString());
        GroupInfo tagInfo = groupInfo;
        if (tagInfo != null) {
            tags = tagInfo.getGroupTags();
        }
        // Tags are styled and shown only for a non-empty list; a null or empty list hides the tag
        // layout.
        if (tags != null && !tags.isEmpty()) {
            GroupTagLayout bgLayout = groupTagLayout;
            if (bgLayout != null) {
                bgLayout.setTagTextBg(2131231578);
            }
            GroupTagLayout colorLayout = groupTagLayout;
            if (colorLayout != null) {
                colorLayout.setTagTextColor(R.color.im_sheet_button_text);
            }
            GroupTagLayout visibleLayout = groupTagLayout;
            if (visibleLayout != null) {
                visibleLayout.setVisibility(View.VISIBLE);
            }
            GroupTagLayout tagsLayout = groupTagLayout;
            if (tagsLayout != null) {
                tagsLayout.setTags(tags);
            }
        } else {
            GroupTagLayout hiddenLayout = groupTagLayout;
            if (hiddenLayout != null) {
                hiddenLayout.setVisibility(View.GONE);
            }
        }
        GroupInfo limitInfo = groupInfo;
        if (limitInfo != null) {
            List<GroupTaskStatus> entryLimit = limitInfo.getEntryLimit();
            if (entryLimit != null && !entryLimit.isEmpty()) {
                // An entry counts as done only when its status is exactly Boolean.TRUE; null and
                // false both count as pending. For example, statuses true, null and true give
                // doneCount 2, a title formatted with 2 and 3, and joinAllowance 0.
                Iterator<GroupTaskStatus> iterator = entryLimit.iterator();
                int doneCount = 0;
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(iterator.next().getStatus(), Boolean.valueOf(true))) {
                        doneCount++;
                    }
                }
                DmtTextView titleView = entryLimitTitleView;
                if (titleView != null) {
                    titleView.setVisibility(View.VISIBLE);
                }
                RecyclerView recyclerView = entryLimitRecyclerView;
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                DmtTextView titleTextView = entryLimitTitleView;
                if (titleTextView != null) {
                    titleTextView.setText(getContext()
                            .getString(2131756370, Integer.valueOf(doneCount), Integer.valueOf(entryLimit.size())));
                }
                this.joinAllowance = doneCount == entryLimit.size() ? Integer.valueOf(1) : Integer.valueOf(0);
                EntryLimitAdapter adapter = entryLimitAdapter;
                // The adapter keeps the same list instance that groupInfo returned, then redraws
                // all rows.
                adapter.entries = entryLimit;
                adapter.notifyDataSetChanged();
                // Returning here skips the hide path below, which applies only when there are no
                // conditions.
                return;
            }
        }
        // -1 marks that there are no conditions; only the value 0 disables the button in
        // applyVerifyStatus.
        this.joinAllowance = -1;
        DmtTextView titleView = entryLimitTitleView;
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = entryLimitRecyclerView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Static forwarders like this one let the anonymous callbacks and listeners reach private
     * members. Each runs the proxy check and then delegates with the same arguments.
     */
    public static final void access$reportInvitationShow(GroupEnterConfirmDialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 20280).isSupported) {
            return;
        }
        dialog.reportInvitationShow();
    }

    public static final void access$enterGroup(GroupEnterConfirmDialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 20282).isSupported) {
            return;
        }
        dialog.enterGroup();
    }

    public static final void access$openOwnerProfile(GroupEnterConfirmDialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 20302).isSupported) {
            return;
        }
        dialog.openOwnerProfile();
    }

    public static final void access$bindAvatars(GroupEnterConfirmDialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 20297).isSupported) {
            return;
        }
        dialog.bindAvatars();
    }

    public static final void access$reportShow(GroupEnterConfirmDialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 20279).isSupported) {
            return;
        }
        dialog.reportShow();
    }

    /**
     * Returns the controller field directly. The failure paths use it to map codes and redraw the
     * button.
     */
    public static final GroupJoinButtonController access$getButtonController(GroupEnterConfirmDialog dialog) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 20303);
        if (result.isSupported) {
            return (GroupJoinButtonController) result.result;
        }
        return dialog.buttonController;
    }

    public static final void access$openChatRoom(GroupEnterConfirmDialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 20293).isSupported) {
            return;
        }
        dialog.openChatRoom();
    }

    /**
     * Resets enterSuccess and starts the first-load request, which sets hasRequested and puts the
     * button into loading state 5.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 20276).isSupported) {
            return;
        }
        super.onCreate(bundle);
        enterSuccess = false;
        requestGroupInfo(true, false);
    }

    /**
     * Applies a verify result that carried usable group info. conversationId is replaced by the
     * server's id, the code is mapped to a state, and state 8 overrides it when the inviter is the
     * current user. bindGroupInfo runs before setState and before the joinAllowance check, so the
     * check sees this result's conditions.
     */
    private final void applyVerifyStatus(int code) {
        if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 20296).isSupported) {
            return;
        }
        GroupInfo info = groupInfo;
        conversationId = info != null ? info.getConversationId() : null;
        state = buttonController.mapCodeToState(Integer.valueOf(code));
        GroupInfo inviterInfo = groupInfo;
        if (TextUtils.equals(inviterInfo != null ? inviterInfo.getInviterUserId() : null,
                ImUserUtils.getCurrentUser().getUid())) {
            state = 8;
        }
        bindGroupInfo();
        // For entrances other than 1 the button text is set here, before setState renders the
        // state.
        if (entranceType != 1) {
            DmtTextView button = this.actionButton;
            if (button != null) {
                button.setText(hostContext.getResources().getText(2131755449));
            }
        }
        buttonController.setState(state, false);
        Integer allowance = this.joinAllowance;
        // Only an explicit 0 disables the button; null, 1 and -1 leave it as setState rendered it.
        if (allowance != null && allowance.intValue() == 0) {
            DmtTextView button = this.actionButton;
            if (button != null) {
                button.setEnabled(false);
            }
        }
    }

    /**
     * Sends send_group_invite_succ only when logEnabled is TRUE and status is 0, 7601 or 7602; a
     * null status sends nothing. For example, 7601 gives enter_group_status "7601". Every
     * extraParams entry is appended after chat_type and enter_group_status, so a duplicate key is
     * added again.
     */
    private final void reportEnterStatus(Integer status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 20278).isSupported) {
            return;
        }
        if (!Intrinsics.areEqual(logEnabled, Boolean.valueOf(true))) {
            return;
        }
        if (status != null && (status.intValue() == 0 || status.intValue() == 7601 || status.intValue() == 7602)) {
            EventParamsBuilder builder = EventParamsBuilder.create();
            Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(conversationId);
            EventParamsBuilder paramsBuilder = builder.addParam("chat_type",
                    conversation != null && conversation.isGroupChat() ? "group" : "private")
                    .addParam("enter_group_status", String.valueOf(status.intValue()));
            Map<String, String> extraParams = this.extraParams;
            if (extraParams != null) {
                for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                    paramsBuilder.addParam(entry.getKey(), entry.getValue());
                }
            }
            EventReporter.report("send_group_invite_succ", paramsBuilder.params);
        }
    }

    public static final void access$applyVerifyStatus(GroupEnterConfirmDialog dialog, int code) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(code)}, null, changeQuickRedirect, true, 20289).isSupported) {
            return;
        }
        dialog.applyVerifyStatus(code);
    }

    public static final void access$reportEnterStatus(GroupEnterConfirmDialog dialog, Integer status) {
        if (PatchProxy.proxy(new Object[]{dialog, status}, null, changeQuickRedirect, true, 20292).isSupported) {
            return;
        }
        dialog.reportEnterStatus(status);
    }

    /**
     * Starts a verify request, skipping it while one is pending or when a non-first call arrives
     * before the first load. Only while the content is not visible does it show the loading status
     * and arm the timeout, so a refresh behind visible content runs silently. Either firstLoad or
     * retry resets the button to loading state 5.
     */
    private final void requestGroupInfo(boolean firstLoad, boolean retry) {
        if (PatchProxy.proxy(new Object[]{new Byte(firstLoad ? (byte) 1 : (byte) 0), new Byte(retry ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 20285).isSupported) {
            return;
        }
        if (requesting) {
            return;
        }
        if (!firstLoad && !hasRequested) {
            return;
        }
        if (firstLoad) {
            hasRequested = true;
        }
        requesting = true;
        LinearLayout content = this.contentLayout;
        if (content == null || content.getVisibility() != View.VISIBLE) {
            DmtStatusView status = statusView;
            if (status != null) {
                status.showLoading();
            }
            LinearLayout hiddenContent = this.contentLayout;
            if (hiddenContent != null) {
                hiddenContent.setVisibility(View.GONE);
            }
            // Dismisses the dialog if the request doesn't finish in time
            Message message = timeoutHandler.obtainMessage(this.timeoutWhat);
            // Removing before sending keeps at most one timeout pending, restarting the delay from
            // ImAbTest's timeout value.
            timeoutHandler.removeMessages(this.timeoutWhat);
            timeoutHandler.sendMessageDelayed(message, ImAbTest.INSTANCE.getTimeoutMillis());
        }
        if (firstLoad || retry) {
            state = 5;
            buttonController.setState(state, false);
            // For entrances other than 1 the button text is replaced during loading;
            // applyVerifyStatus and the failure path set it again afterwards.
            if (entranceType != 1) {
                DmtTextView button = this.actionButton;
                if (button != null) {
                    button.setText(hostContext.getResources().getText(2131756358));
                }
            }
        }
        GroupVerifyHelper.verifyGroup(requestSource, requestType, conversationId, new Continuation<GroupVerifyResponse, Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Void then(Task<GroupVerifyResponse> task) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20273);
                if (result.isSupported) {
                    return (Void) result.result;
                }
                // The timeout is cancelled first, so a delayed message cannot dismiss the dialog
                // after this result has been handled.
                GroupEnterConfirmDialog.this.timeoutHandler.removeMessages(GroupEnterConfirmDialog.this.timeoutWhat);
                String statusMessage = "";
                int statusCode;
                if (task.isCompleted() && task.getResult() != null) {
                    GroupEnterConfirmDialog.this.groupInfo = task.getResult().getGroupVerifyInfo();
                    statusCode = task.getResult().status_code;
                    statusMessage = task.getResult().status_msg;
                } else if (task.getError() instanceof ApiCallback) {
                    Exception error = task.getError();
                    if (((ApiCallback) error).getRawResponse() instanceof GroupVerifyResponse) {
                        ApiCallback apiError = (ApiCallback) task.getError();
                        GroupVerifyResponse response = (GroupVerifyResponse) apiError.getRawResponse();
                        GroupEnterConfirmDialog.this.groupInfo = response.getGroupVerifyInfo();
                        statusCode = apiError.getErrorCode();
                        statusMessage = response.status_msg;
                    } else {
                        GroupEnterConfirmDialog.this.groupInfo = null;
                        statusCode = -1;
                    }
                } else {
                    GroupEnterConfirmDialog.this.groupInfo = null;
                    statusCode = -1;
                }
                // Counts as success only when groupInfo exists and its conversation id is neither
                // empty nor "0". Any other outcome falls through to the failure path below,
                // whatever the code was.
                if (GroupEnterConfirmDialog.this.groupInfo != null) {
                    GroupInfo info = GroupEnterConfirmDialog.this.groupInfo;
                    if (!TextUtils.isEmpty(info != null ? info.getConversationId() : null)) {
                        GroupInfo idInfo = GroupEnterConfirmDialog.this.groupInfo;
                        if (!TextUtils.equals(idInfo != null ? idInfo.getConversationId() : null, "0")) {
                            GroupEnterConfirmDialog.access$applyVerifyStatus(GroupEnterConfirmDialog.this, statusCode);
                            LinearLayout content = GroupEnterConfirmDialog.this.contentLayout;
                            // Only the first successful load swaps the status and loading views
                            // for the content; a later refresh just rebinds the visible content.
                            if (content == null || content.getVisibility() != View.VISIBLE) {
                                DmtStatusView status = GroupEnterConfirmDialog.this.statusView;
                                if (status != null) {
                                    status.setVisibility(View.GONE);
                                }
                                View loading = GroupEnterConfirmDialog.this.loadingView;
                                if (loading != null) {
                                    loading.setVisibility(View.GONE);
                                }
                                LinearLayout shownContent = GroupEnterConfirmDialog.this.contentLayout;
                                if (shownContent != null) {
                                    shownContent.setVisibility(View.VISIBLE);
                                }
                            }
                            GroupEnterConfirmDialog.access$bindAvatars(GroupEnterConfirmDialog.this);
                            GroupEnterConfirmDialog.access$reportShow(GroupEnterConfirmDialog.this);
                            GroupEnterConfirmDialog.this.requesting = false;
                            return null;
                        }
                    }
                }
                // Failure path. The code is mapped to a state, and a mapped state of 1 becomes 6,
                // which the click listener treats as a retry. For example, when the failure code
                // maps to 1, the next click calls requestGroupInfo with retry true instead of
                // joining.
                GroupEnterConfirmDialog dialog = GroupEnterConfirmDialog.this;
                dialog.state = GroupEnterConfirmDialog.access$getButtonController(dialog).mapCodeToState(Integer.valueOf(statusCode));
                if (GroupEnterConfirmDialog.this.state == 1) {
                    GroupEnterConfirmDialog.this.state = 6;
                }
                if (GroupEnterConfirmDialog.this.entranceType != 1) {
                    DmtTextView button = GroupEnterConfirmDialog.this.actionButton;
                    if (button != null) {
                        button.setText(GroupEnterConfirmDialog.this.hostContext.getResources().getText(2131755449));
                    }
                }
                GroupEnterConfirmDialog.access$getButtonController(GroupEnterConfirmDialog.this)
                        .setState(GroupEnterConfirmDialog.this.state, false);
                // When the content was never shown, the failure shows a toast and dismisses. The
                // server message is preferred, and otherwise the controller's text for the state
                // is used. When the content is already visible, the dialog stays open with the
                // updated button.
                LinearLayout content = GroupEnterConfirmDialog.this.contentLayout;
                if (content == null || content.getVisibility() != View.VISIBLE) {
                    DmtStatusView status = GroupEnterConfirmDialog.this.statusView;
                    if (status != null) {
                        status.setVisibility(View.GONE);
                    }
                    View loading = GroupEnterConfirmDialog.this.loadingView;
                    if (loading != null) {
                        loading.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(statusMessage)) {
                        DmtToast.makeErrorToast(GroupEnterConfirmDialog.this.getContext(), statusMessage).show();
                    } else {
                        DmtToast.makeErrorToast(GroupEnterConfirmDialog.this.getContext(),
                                GroupEnterConfirmDialog.access$getButtonController(GroupEnterConfirmDialog.this)
                                        .getStateText(GroupEnterConfirmDialog.this.state)).show();
                    }
                    GroupEnterConfirmDialog.this.dismiss();
                }
                // requesting is cleared on this exit too, so a retry click can start a new
                // request.
                GroupEnterConfirmDialog.this.requesting = false;
                return null;
            }
        });
    }

    /**
     * Shows text when it is non-empty, otherwise the fallback when that is non-empty, otherwise
     * hides the view. A null view is ignored. For example, a null group name with a cached name
     * shows the cached name, and two empty values hide the view.
     */
    private final void setTextOrHide(DmtTextView view, String text, String fallback) {
        if (PatchProxy.proxy(new Object[]{view, text, fallback}, this, changeQuickRedirect, false, 20295).isSupported) {
            return;
        }
        if (view != null) {
            if (!TextUtils.isEmpty(text)) {
                view.setVisibility(View.VISIBLE);
                view.setText(text);
            } else if (!TextUtils.isEmpty(fallback)) {
                view.setVisibility(View.VISIBLE);
                view.setText(fallback);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static final void access$requestGroupInfo(GroupEnterConfirmDialog dialog, boolean firstLoad, boolean retry) {
        if (PatchProxy.proxy(new Object[]{dialog, new Byte(firstLoad ? (byte) 1 : (byte) 0), new Byte(retry ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 20301).isSupported) {
            return;
        }
        dialog.requestGroupInfo(firstLoad, retry);
    }

    /**
     * Initial state is 1 and remark is "". The entry adapter and the main-looper timeout handler
     * are created here, before onContentReady runs. The handler reacts only to timeoutWhat
     * messages: it clears enterSuccess, shows an error toast using the constructor's context, and
     * dismisses.
     */
    public GroupEnterConfirmDialog(Context context, int entranceType, int requestType, String requestSource, Bundle arguments) {
        super(context);
        this.entranceType = entranceType;
        this.requestType = requestType;
        this.requestSource = requestSource;
        this.arguments = arguments;
        state = 1;
        remark = "";
        entryLimitAdapter = new EntryLimitAdapter();
        timeoutWhat = 100;
        Looper mainLooper = Looper.getMainLooper();
        timeoutHandler = new Handler(mainLooper) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleMessage(Message message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 20274).isSupported) {
                    return;
                }
                // Other message ids reach only the base handler and change nothing here.
                super.handleMessage(message);
                if (message.what == GroupEnterConfirmDialog.this.timeoutWhat) {
                    GroupEnterConfirmDialog.this.enterSuccess = false;
                    DmtToast.makeErrorToast(context, R.string.operation_failed).show();
                    GroupEnterConfirmDialog.this.dismiss();
                }
            }
        };
    }

    /**
     * Used by Companion.create with a null marker; it only delegates to the main constructor.
     */
    public GroupEnterConfirmDialog(Context context, int entranceType, int requestType, String requestSource, Bundle arguments,
            DefaultConstructorMarker marker) {
        this(context, entranceType, requestType, requestSource, arguments);
    }

    /**
     * Maps 1 to group_card and 2 to inner_command; any other entrance gives the empty string.
     */
    private final String getEnterFromValue(int entranceType) {
        return entranceType != 1 ? entranceType != 2 ? "" : "inner_command" : "group_card";
    }

    @Override
    public int getLayoutId() {
        return 2131493206;
    }

    /**
     * Shows one row per entry condition from the entries list that bindGroupInfo assigns. A null
     * list yields zero rows.
     */
    @Metadata
    public static final class EntryLimitAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<GroupTaskStatus> entries;

        @Override
        public int getItemCount() {
            int emptyCount = 0;
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20266);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            List<GroupTaskStatus> list = entries;
            return list != null ? list.size() : emptyCount;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast relies on onCreateViewHolder always producing an EntryLimitViewHolder.
            bindEntry((EntryLimitViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        /**
         * Inflates the row layout without attaching it, since the recycler view attaches rows
         * itself.
         */
        public EntryLimitViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                    changeQuickRedirect, false, 20264);
            if (result.isSupported) {
                return (EntryLimitViewHolder) result.result;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493207, parent, false);
            return new EntryLimitViewHolder(view);
        }

        /**
         * Ignores positions outside the list; only the final position passes isLast true. For
         * example, with size 3, positions 0 and 1 keep their dividers and position 2 hides it.
         */
        public void bindEntry(EntryLimitViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 20265).isSupported) {
                return;
            }
            List<GroupTaskStatus> list = entries;
            if (list != null && (list != null ? list.size() : 0) > position) {
                List<GroupTaskStatus> sizeList = entries;
                GroupTaskStatus noStatus = null;
                // The last row hides its divider
                if (sizeList != null && sizeList.size() == position + 1) {
                    List<GroupTaskStatus> itemList = entries;
                    holder.setEntryState(itemList != null ? itemList.get(position) : noStatus, true);
                } else {
                    List<GroupTaskStatus> itemList = entries;
                    holder.setEntryState(itemList != null ? itemList.get(position) : noStatus, false);
                }
            }
        }
    }

    /**
     * Holds the title, status text and divider of one entry-condition row, looked up once when the
     * row is created.
     */
    @Metadata
    public static final class EntryLimitViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DmtTextView titleView;
        public final DmtTextView statusView;
        public final View divider;

        public EntryLimitViewHolder(View view) {
            super(view);
            titleView = (DmtTextView) view.findViewById(2131297296);
            statusView = (DmtTextView) view.findViewById(2131297297);
            divider = view.findViewById(R.id.session_divider);
        }

        /**
         * A null task leaves the texts and colours as they were but still updates the divider. A
         * status of exactly TRUE uses the done colours and text; null or false uses the pending
         * text with a primary_red status colour.
         */
        public final void setEntryState(GroupTaskStatus taskStatus, boolean isLast) {
            Object[] args = new Object[2];
            int visible = 0;
            args[0] = taskStatus;
            args[1] = new Byte(isLast ? (byte) 1 : (byte) 0);
            if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 20267).isSupported) {
                return;
            }
            if (taskStatus != null) {
                titleView.setText(taskStatus.getTaskName());
                if (Intrinsics.areEqual(taskStatus.getStatus(), Boolean.valueOf(true))) {
                    titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), 2131099888));
                    statusView.setTextColor(ContextCompat.getColor(itemView.getContext(), 2131099856));
                    statusView.setText(ResourceUtils.getString(2131756383));
                } else {
                    titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), 2131099885));
                    statusView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_red));
                    statusView.setText(ResourceUtils.getString(2131756382));
                }
            }
            // visible is 0, which equals View.VISIBLE, so non-last rows show their divider.
            divider.setVisibility(isLast ? View.GONE : visible);
        }
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reuses the caller's arguments only when they already hold a non-empty enter_from.
         * Otherwise a new Bundle gets enter_from from the service's inner-push value, or "others"
         * when the service or that value is null, and any other keys of the caller's bundle are
         * not carried over.
         */
        public final GroupEnterConfirmDialog create(Context context, int entranceType, int requestType, String requestSource,
                Bundle arguments) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(entranceType), new Integer(requestType),
                    requestSource, arguments}, this, changeQuickRedirect, false, 20263);
            if (result.isSupported) {
                return (GroupEnterConfirmDialog) result.result;
            }
            Bundle dialogArguments = new Bundle();
            CharSequence enterFrom;
            if (arguments != null && (enterFrom = arguments.getString("enter_from")) != null && enterFrom.length() != 0) {
                dialogArguments = arguments;
            } else {
                IMService service = ImSdkCore.getInstance().getService();
                String innerPushEnterFrom;
                if (service == null || (innerPushEnterFrom = service.getInnerPushEnterFrom()) == null) {
                    innerPushEnterFrom = "others";
                }
                dialogArguments.putString("enter_from", innerPushEnterFrom);
            }
            return new GroupEnterConfirmDialog(context, entranceType, requestType, requestSource, dialogArguments, null);
        }
    }
}

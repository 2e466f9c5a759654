/*
 * Represents one chat room as an entry in the session list, identified by room id, with an index,
 * timestamp, title, key and avatars taken from its participants. initOrUpdateSession is the entry
 * point for new participant data: it ignores empty lists, asks isParticipantsChanged whether
 * anything differs, and only then rewrites index, timestamp and the display fields through
 * updateTitleAndParticipants. The action from createAction either opens a delete dialog or joins
 * the room. A confirmed delete removes the session through XrChatRoomSessionHelper and then runs
 * onInitialized.
 */
package com.ss.android.ugc.aweme.im.sdk.group.xr;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.common.d.AlertDialogHelper;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImSingleModeGate;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.module.session.DialogItemStore;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.ImChatUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImConstants;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.xrtc.ChatRoomEventHelper;
import com.ss.android.ugc.aweme.im.sdk.xrtc.EntranceType;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class XrChatRoomSession extends SessionRequest {
    public static ChangeQuickRedirect changeQuickRedirect20;
    public static final Companion Companion = new Companion(null);
    /**
     * Set only in the multi-participant, no-subtitle branch of updateTitleAndParticipants, to the
     * first non-null avatar after the first participant; the first participant's avatar goes to
     * payload instead.
     */
    public UrlModel avatar;
    /**
     * Assigned by SessionCreateCallback; run after a confirmed delete from the action dialog and
     * skipped while null.
     */
    public Function0<Unit> onInitialized;
    /**
     * Replaced as a whole on each update; the first entry is treated as the owner and supplies key
     * and payload.
     */
    public List<XrUserModel> participants;
    public final String roomId;
    public Set<Object> tags;
    /**
     * Read once from ImSingleModeGate at construction; it chooses both the index and the timestamp
     * source in initOrUpdateSession.
     */
    public final boolean isUseTopOrder;

    /**
     * Intrinsics.areEqual treats two nulls as equal, so with no participants this is true only
     * when the current user id is also null.
     */
    public final boolean isCurrentUserOwner() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect20, false, 20784);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return Intrinsics.areEqual(ImUserUtils.getCurrentUserId(), getFirstParticipantId());
    }

    /**
     * Null when participants is empty; otherwise the first entry's uid, which may itself be null.
     */
    public final String getFirstParticipantId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect20, false, 20786);
        if (result.isSupported) {
            return (String) result.result;
        }
        XrUserModel userModel = CollectionsKt.firstOrNull(this.participants);
        if (userModel != null) {
            return userModel.uid;
        }
        return null;
    }

    /**
     * The room id is also the value the helper passes to getNoticeSession and
     * removeNoticeSessionById.
     */
    @Override // com.ss.android.ugc.aweme.im.service.session.SessionRequest
    public final String getIdentity() {
        return this.roomId;
    }

    @Override // com.ss.android.ugc.aweme.im.service.session.SessionRequest
    public final int getType() {
        return 31;
    }

    @Override // com.ss.android.ugc.aweme.im.service.session.SessionRequest
    public final void initFields() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect20, false, 20782).isSupported) {
            return;
        }
        // Defaults before any participant data arrives; initOrUpdateSession overwrites the index
        // and title on the first detected change.
        setIndex(20);
        this.title = RedPacketErrorsKt.getString(R.string.im_xr_chat_room_title);
    }

    @Override // com.ss.android.ugc.aweme.im.service.session.SessionRequest
    public final SessionAction createAction() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect20, false, 20788);
        if (result.isSupported) {
            return (SessionAction) result.result;
        }
        return new SessionAction() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doAction(Context context, SessionRequest session, int actionType, int position) {
                if (PatchProxy.proxy(new Object[]{context, session, new Integer(actionType), new Integer(position)}, this, changeQuickRedirect, false, 20775).isSupported) {
                    return;
                }
                // Types 0, 1 and 2 are handled and all others are ignored: 0 opens the delete
                // dialog, 1 and 2 join the room, and each of the three logs a card click with
                // owner flag "1" or "0".
                if (actionType == 0 || actionType == 1 || actionType == 2) {
                    if (actionType == 0) {
                        AlertDialogHelper dialogHelper = new AlertDialogHelper(context);
                        showActionDialog(context, session, dialogHelper);
                        dialogHelper.createAlertDialog();
                    } else {
                        @Metadata
                        final class JoinRoomCallback extends Lambda implements Function1 {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Object invoke(Object code) {
                                invoke(((Number) code).intValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(int code) {
                                if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 20774).isSupported) {
                                    return;
                                }
                                // Either of these two join result codes removes the room's
                                // session; every other code leaves it in place.
                                if (code == 16003 || code == 16006) {
                                    XrChatRoomSessionHelper.INSTANCE.deleteChatRoomSession(roomId);
                                }
                            }

                            public JoinRoomCallback() {
                                super(1);
                            }
                        }
                        // roomId goes through Long.parseLong, so a non-numeric id throws
                        // NumberFormatException before the join or the click log.
                        ImSdkCore.getInstance().getProxy().getXrtcProxy().joinChatRoom(Long.parseLong(roomId), ImConstants.JOIN_SOURCE, EntranceType.MESSAGE_SESSION.getValue(), false, new JoinRoomCallback());
                    }
                    // This log does not wait for JoinRoomCallback; it runs as soon as joinChatRoom
                    // returns.
                    ChatRoomEventHelper.logChatRoomCardClickDefault(ChatRoomEventHelper.instance, "message", isCurrentUserOwner() ? "1" : "0", roomId, null, 8, null);
                }
            }
        };
    }

    /**
     * Starts with an empty participant list, so getFirstParticipantId returns null until the first
     * update.
     */
    public XrChatRoomSession(String str) {
        this.roomId = str;
        ArrayList arrayList = new ArrayList();
        this.participants = arrayList;
        this.tags = new LinkedHashSet();
        this.isUseTopOrder = ImSingleModeGate.INSTANCE.isEnabled();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Builds a one-entry menu whose item has action type 5 and the localized delete label; the
     * type is looked up again by the clicked position.
     */
    private final void showActionDialog(final Context context, SessionRequest session, AlertDialogHelper dialogHelper) {
        if (PatchProxy.proxy(new Object[]{context, session, dialogHelper}, this, changeQuickRedirect20, false, 20781).isSupported) {
            return;
        }
        final DialogItemStore itemStore = new DialogItemStore();
        String string = context.getString(R.string.im_session_delete);
        itemStore.addItem(new DialogItemStore.DialogItem(5, string));
        dialogHelper.setItems(itemStore.getActionInfos().toArray(new String[0]), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 20778).isSupported) {
                    return;
                }
                dialog.dismiss();
                // Item 5 removes the chat room session once the user confirms
                if (itemStore.getActionType(which) == 5) {
                    @Metadata
                    final class DeleteConfirmCallback extends Lambda implements Function0 {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public Object invoke() {
                            onConfirmed();
                            return Unit.INSTANCE;
                        }

                        public final void onConfirmed() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20777).isSupported) {
                                return;
                            }
                            // Removal is requested before onInitialized runs.
                            XrChatRoomSessionHelper.INSTANCE.deleteChatRoomSession(roomId);
                            Function0<Unit> callback = onInitialized;
                            if (callback != null) {
                                callback.invoke();
                            }
                        }

                        public DeleteConfirmCallback() {
                            super(0);
                        }
                    }
                    ImChatUtils.INSTANCE.showDeleteConfirm(context, new DeleteConfirmCallback());
                }
            }
        });
    }

    /**
     * The list must be non-empty because list.get(0) is read unconditionally; initOrUpdateSession
     * returns early on an empty list. The key is always the first participant's display name
     * followed by a space.
     */
    private final void updateTitleAndParticipants(List<XrUserModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect20, false, 20783).isSupported) {
            return;
        }
        this.participants = list;
        XrUserModel userModel = list.get(0);
        String chatRoomSubTitle = ImSdkCore.getInstance().getProxy().getXrtcProxy().getChatRoomSubTitle();
        StringBuilder sb = new StringBuilder();
        String str = userModel != null ? userModel.displayName : null;
        UrlModel avatarModel = null;
        String nameText = Intrinsics.stringPlus(str, " ");
        // A non-empty subtitle from the xrtc proxy becomes the title as is, and payload and avatar
        // keep their earlier values.
        if (chatRoomSubTitle == null || chatRoomSubTitle.length() == 0) {
            // With one participant the title is the generic room string and payload is that
            // participant's avatar.
            if (list.size() == 1) {
                if (userModel != null) {
                    avatarModel = userModel.avatar;
                }
                this.payload = avatarModel;
                this.key = nameText;
                sb.append(RedPacketErrorsKt.getString(R.string.im_xr_chat_room_title));
            } else {
                // i counts participants seen and i2 counts names appended, so the separator 、 goes
                // before every name except the first. Example: [A status 1, B status 2, current
                // user status 2, C status 2] gives the title "B、C".
                int i = 0;
                int i2 = 0;
                for (XrUserModel userModel2 : list) {
                    if (i == 0) {
                        this.payload = userModel2.avatar;
                        this.key = nameText;
                    } else if (avatarModel == null) {
                        avatarModel = userModel2.avatar;
                    }
                    Integer num = userModel2.followStatus;
                    // Only users with follow status 2 who are not the current user are named; if
                    // none qualify, the title is an empty string.
                    if (num != null && num.intValue() == 2 && !Intrinsics.areEqual((Object) userModel2.uid, (Object) ImUserUtils.getCurrentUser().getUid())) {
                        if (i2 == 0) {
                            sb.append(userModel2.displayName);
                        } else {
                            sb.append("、" + userModel2.displayName);
                        }
                        i2++;
                    }
                    i++;
                }
                this.avatar = avatarModel;
            }
        } else {
            sb.append(chatRoomSubTitle);
        }
        this.title = sb.toString();
        ImLog.logDebug("xrtc_chatroom_XrChatRoomSession", "buildTitleAndSubTitleByParticipants name: " + this.key + ", content: " + this.title);
    }

    /**
     * Synchronized on the session, so create and update callbacks apply their lists one at a time.
     * The log line is written even for an empty list, which is then ignored without changing any
     * field.
     */
    public final synchronized void initOrUpdateSession(List<XrUserModel> list, long j, long j2) {
        if (PatchProxy.proxy(new Object[]{list, new Long(j), new Long(j2)}, this, changeQuickRedirect20, false, 20787).isSupported) {
            return;
        }
        ImLog.logDebug("xrtc_chatroom_XrChatRoomSession", "initOrUpdateSession isUseTopOrder: " + this.isUseTopOrder + " participants: " + list.size() + ", createAt: " + j + ", activeAt: " + j2);
        // With top order the session keeps index 20 and is sorted by creation time
        int i = this.isUseTopOrder ? 20 : 0;
        // j3 is both the value compared and the timestamp stored. For example, without top order,
        // createAt 100 and activeAt 250 store 250 with index 0.
        long j3 = this.isUseTopOrder ? j : j2;
        if (list.size() == 0) {
            return;
        }
        // Runs before any field is written, so the comparison uses the timestamp left by the
        // previous update.
        if (!isParticipantsChanged(list, j3)) {
            ImLog.logDebug("xrtc_chatroom_XrChatRoomSession", "calculateDiffSession no change and dont need to update");
            return;
        }
        setIndex(i);
        setTimestamp(j3);
        updateTitleAndParticipants(list);
    }

    /**
     * Compares loosely: sizes first, then whether every new uid is among the old ones, ignoring
     * order and duplicates, then the time. Examples: old [a, b] and new [b, a] with the same time
     * give false; new [a, a] against old [a, b] also gives false.
     */
    private final boolean isParticipantsChanged(List<XrUserModel> list, long j) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, new Long(j)}, this, changeQuickRedirect20, false, 20789);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (list.size() != this.participants.size()) {
            return true;
        } else {
            List<String> newIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (XrUserModel userModel : list) {
                newIds.add(userModel.uid);
            }
            List<String> oldIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.participants, 10));
            for (XrUserModel userModel : this.participants) {
                oldIds.add(userModel.uid);
            }
            for (String str : newIds) {
                if (!oldIds.contains(str)) {
                    return true;
                }
            }
            // The same members with a different chosen time still count as a change, so a new time
            // alone triggers a refresh.
            return j != this.timestamp;
        }
    }
}

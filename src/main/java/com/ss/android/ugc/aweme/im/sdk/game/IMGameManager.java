/*
 * Polls the server for the state of game rooms named in chat invites, writes the returned status
 * into the stored invite message, and sends invites to a list of contacts. roomCache holds one
 * LivePollState per room id and is shared by buildRoomRequest, which decides whether to poll, and
 * markRequestFinished, which RoomStatusObserver reaches through dispatchRequestFinished when a
 * request ends. A reply's rooms flow from RoomStatusObserver through dispatchInviteStatus into
 * updateInviteStatus. requestRoomStatus subscribes on the io scheduler, so those callbacks and
 * their cache updates run off the caller's thread.
 */
package com.ss.android.ugc.aweme.im.sdk.game;

import android.text.TextUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.im.core.api.conversation.MessageService;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.GameInviteContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.game.model.LivePollState;
import com.ss.android.ugc.aweme.im.sdk.game.model.RoomInfo;
import com.ss.android.ugc.aweme.im.sdk.game.model.RoomStatusRequest;
import com.ss.android.ugc.aweme.im.sdk.game.model.RoomStatusResponse;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class IMGameManager {
	public static ChangeQuickRedirect patchRedirect;
	public static final IMGameManager INSTANCE = new IMGameManager();

	/**
	 * Drops every poll state, so the next requestRoomStatus for any room is treated as a first
	 * sighting and polls at once.
	 */
	public final void clearCache() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18537).isSupported) {
			return;
		}
		roomCache.clear();
	}

	/**
	 * Uses only the first RoomInfo of the reply. It looks up the message by the room id and
	 * rewrites it only when that message exists and its type is 79.
	 */
	private final void updateInviteStatus(String roomId, List<RoomInfo> roomInfos) {
		if (PatchProxy.proxy(new Object[]{roomId, roomInfos}, this, patchRedirect, false, 18545).isSupported) {
			return;
		}
		if (roomId != null && roomId.length() != 0 && roomInfos != null && (roomInfos.isEmpty() ^ true)) {
			RoomInfo info = roomInfos.get(0);
			if (info != null) {
				Message2 message = MessageService.Companion.getInstance().getMessage(roomId);
				if (message != null && 79 == message.getMsgType()) {
					BaseContent content = MessageContentUtils.content(message);
					if (content instanceof GameInviteContent) {
						((GameInviteContent) content).setStatus(info.getStatus());
					}
					// Writes the content back as JSON into the message and persists it through
					// updateMessage with no callback.
					message.setContent(GsonHelper.toJson(content));
					MessageService.Companion.getInstance().updateMessage(message, null);
				}
			}
		}
	}

	/**
	 * On success, stamps the finish time so buildRoomRequest waits three minutes before the next
	 * poll. On failure, it sets the time to 0, so the next call polls at once because now minus 0
	 * exceeds 180000. Room ids not in the cache are ignored.
	 */
	private final void markRequestFinished(String roomId, boolean success) {
		if (PatchProxy.proxy(new Object[]{roomId, new Byte(success ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 18538).isSupported) {
			return;
		}
		if (roomId != null && roomId.length() != 0) {
			LivePollState state = roomCache.get(roomId);
			if (state != null) {
				state.polling = false;
				state.lastPollingTime = success ? System.currentTimeMillis() : 0;
			}
		}
	}

	/**
	 * Static entry point through which RoomStatusObserver reaches the private updateInviteStatus.
	 */
	public static final void dispatchInviteStatus(IMGameManager manager, String roomId, List list) {
		if (PatchProxy.proxy(new Object[]{manager, roomId, list}, (Object) null, patchRedirect, true, 18539).isSupported) {
			return;
		}
		manager.updateInviteStatus(roomId, list);
	}

	/**
	 * Static entry point through which RoomStatusObserver reaches the private markRequestFinished.
	 */
	public static final void dispatchRequestFinished(IMGameManager manager, String roomId, boolean success) {
		if (PatchProxy.proxy(new Object[]{manager, roomId, new Byte(success ? (byte) 1 : (byte) 0)}, (Object) null, patchRedirect, true, 18541).isSupported) {
			return;
		}
		manager.markRequestFinished(roomId, success);
	}

	/**
	 * Returns null when any argument is null or empty, when a poll for the room is running, or
	 * when the last successful one finished 180000 ms or less ago. Example: finished at t, a call
	 * at t+120000 gives null, and one at t+180001 gives a request.
	 */
	private final RoomStatusRequest buildRoomRequest(String roomId, String appUid, String mpId) {
		boolean z = false;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{roomId, appUid, mpId}, this, patchRedirect, false, 18544);
		if (result.isSupported) {
			return (RoomStatusRequest) result.result;
		}
		if ((roomId == null || roomId.length() == 0) || appUid == null || appUid.length() == 0 || mpId == null || mpId.length() == 0) {
			return null;
		}
		ConcurrentHashMap concurrentHashMap = roomCache;
		if (!concurrentHashMap.containsKey(roomId)) {
			// A room seen for the first time polls at once. It is stored as polling, so a
			// second call before the reply gets null.
			concurrentHashMap.put(roomId, new LivePollState(true, 0));
			return new RoomStatusRequest().addRoomInfo(new RoomInfo(roomId, mpId, appUid));
		}
		// The null check covers an entry removed, for example by clearCache, between containsKey
		// and get.
		LivePollState state = (LivePollState) concurrentHashMap.get(roomId);
		if (state == null) {
			return null;
		}
		long now = System.currentTimeMillis();
		// Poll again only when no request is running and the last successful one is older than three minutes.
		if (!state.polling && now - state.lastPollingTime > 180000) {
			z = true;
		}
		if (!z) {
			return null;
		}
		state.polling = true;
		// While polling stays true, no further poll starts, however old lastPollingTime is. Only
		// markRequestFinished clears it.
		state.lastPollingTime = 0;
		return new RoomStatusRequest().addRoomInfo(new RoomInfo(roomId, mpId, appUid));
	}

	/**
	 * Does nothing when buildRoomRequest returns null. Otherwise the request runs on the io
	 * scheduler, and a new RoomStatusObserver for this room updates the message and then clears
	 * the polling flag.
	 */
	public final void requestRoomStatus(String roomId, String appUid, String mpId) {
		Observable<RoomStatusResponse> observable;
		Observable<RoomStatusResponse> scheduled;
		if (PatchProxy.proxy(new Object[]{roomId, appUid, mpId}, this, patchRedirect, false, 18540).isSupported) {
			return;
		}
		RoomStatusRequest request = buildRoomRequest(roomId, appUid, mpId);
		if (request != null && (observable = IMGameService.INSTANCE.fetchRoomStatus(request)) != null && (scheduled = observable.subscribeOn(Schedulers.io())) != null) {
			scheduled.subscribe(new RoomStatusObserver(roomId));
		}
	}

	/**
	 * list must be non-null, since isEmpty is called on it. The same messageBody object serves
	 * every contact, with its type overwritten for each contact before the sends.
	 */
	public final void sendGameInvites(List<? extends IMContact> list, GameInviteContent messageBody, String appendMsg) {
		int type;
		if (PatchProxy.proxy(new Object[]{list, messageBody, appendMsg}, this, patchRedirect, false, 18536).isSupported) {
			return;
		}
		if (messageBody == null || list.isEmpty() || !messageBody.isValid()) {
			ImLog.logError("IMGameManager", "sendGameInviteMsg list conversationId is empty");
			return;
		}
		for (IMContact contact : list) {
			String conversationUuid = null;
			// Conversations are sent with type 7900. Users get a uuid from their numeric uid, with
			// type 7901 when their follow status is 2 and 7900 otherwise; users whose uid is not a
			// number are skipped.
			if (contact instanceof IMConversation) {
				conversationUuid = ((IMConversation) contact).getConversationId();
				type = 7900;
			} else if (contact instanceof IMUser) {
				Long uuid = StringsKt.toLongOrNull(((IMUser) contact).getUid());
				if (uuid == null) {
					continue;
				} else {
					conversationUuid = ConversationMemberManager.Companion.getUuid(uuid.longValue());
					type = ((IMUser) contact).getFollowStatus() == 2 ? 7901 : 7900;
				}
			} else {
				// Other contact kinds keep a null conversation id but are still sent with type
				// 7900.
				type = 7900;
			}
			messageBody.setType(type);
			List contents = new ArrayList();
			contents.add(messageBody);
			// The extra text goes out right after the invite, as a second message, and only when it
			// is non-empty.
			if (!TextUtils.isEmpty(appendMsg)) {
				contents.add(TextContent.obtain(appendMsg));
			}
			for (Object content : contents) {
				MessageBuilder.Companion.newBuilder().setConversationId(conversationUuid).setContent((BaseContent) content).sendAsync(new InviteMsgCallback());
			}
		}
	}

	/**
	 * Keyed by room id. It is a ConcurrentHashMap because entries are read and changed both on the
	 * caller's thread and in the observer callbacks of requests subscribed on the io scheduler.
	 */
	public static final ConcurrentHashMap<String, LivePollState> roomCache = new ConcurrentHashMap<>();
	public static List<Object> pendingMessages = new ArrayList();
}

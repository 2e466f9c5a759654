/*
 * Receives the room state reply for one room id and feeds it back into IMGameManager. onNext
 * passes the reply's room list to dispatchInviteStatus. onComplete or onError then clears the
 * room's polling flag through dispatchRequestFinished, passing true or false so that a failure
 * allows an immediate retry. The disposable handed to onSubscribe is not kept.
 */
package com.ss.android.ugc.aweme.im.sdk.game;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.game.model.RoomInfo;
import com.ss.android.ugc.aweme.im.sdk.game.model.RoomStatusData;
import com.ss.android.ugc.aweme.im.sdk.game.model.RoomStatusResponse;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class RoomStatusObserver implements Observer {
	public static ChangeQuickRedirect patchRedirect;
	public final String roomId;

	public RoomStatusObserver(String roomId) {
		this.roomId = roomId;
	}

	@Override
	public void onNext(Object t) {
		// The cast relies on the stream emitting RoomStatusResponse, as IMGameApi.getRoomStatus
		// declares.
		handleRoomStatus((RoomStatusResponse) t);
	}

	@Override
	public void onSubscribe(Disposable disposable) {
		if (PatchProxy.proxy(new Object[]{disposable}, this, patchRedirect, false, 18529).isSupported) {
			return;
		}
	}

	@Override
	public void onComplete() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18530).isSupported) {
			return;
		}
		IMGameManager.dispatchRequestFinished(IMGameManager.INSTANCE, this.roomId, true);
	}

	@Override
	public void onError(Throwable e) {
		if (PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 18527).isSupported) {
			return;
		}
		ImLog.logError("IMGameManager", "getRoomStatus e=" + e.getMessage());
		IMGameManager.dispatchRequestFinished(IMGameManager.INSTANCE, this.roomId, false);
	}

	public void handleRoomStatus(RoomStatusResponse rsp) {
		RoomStatusData data;
		List<RoomInfo> rooms;
		// A reply without data or rooms changes no message; onComplete still clears the polling
		// flag afterwards.
		if (PatchProxy.proxy(new Object[]{rsp}, this, patchRedirect, false, 18528).isSupported || (data = rsp.data) == null || (rooms = data.rooms) == null) {
			return;
		}
		IMGameManager.dispatchInviteStatus(IMGameManager.INSTANCE, this.roomId, rooms);
	}
}

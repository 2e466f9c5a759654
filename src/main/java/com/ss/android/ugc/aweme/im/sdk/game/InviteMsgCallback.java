/*
 * Listener given to every game invite and text send in IMGameManager.sendGameInvites. It only logs
 * single-message outcomes, at error level even on success, and ignores batch and start events.
 */
package com.ss.android.ugc.aweme.im.sdk.game;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.callback.ExtendedMessageListener;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class InviteMsgCallback implements ExtendedMessageListener {
	public static ChangeQuickRedirect patchRedirect;

	/**
	 * Batch callbacks stay empty, since sendGameInvites sends each message on its own through
	 * sendAsync.
	 */
	@Override
	public void onBatchSendFailure(Conversation conversation, List<Message2> list, Map<Message2, ImError> map) {
	}

	@Override
	public void onBatchSendSuccess(Conversation conversation, List<Message2> list) {
	}

	@Override
	public void onSendStart(Conversation conversation, Message2 message) {
	}

	@Override
	public void onSendSuccess(Conversation conversation, Message2 message) {
		if (PatchProxy.proxy(new Object[]{conversation, message}, this, patchRedirect, false, 18533).isSupported) {
			return;
		}
		// Success is logged through logError under the same tag as failures, so both show at one
		// level.
		ImLog.logError("IMGameManager", "onSendSuccess");
	}

	@Override
	public void onSendFailure(Conversation conversation, Message2 message, ImError error) {
		if (PatchProxy.proxy(new Object[]{conversation, message, error}, this, patchRedirect, false, 18534).isSupported) {
			return;
		}
		// Reads error.reason directly, so this callback expects a non-null ImError.
		ImLog.logError("IMGameManager", "onSendFailed e=" + error.reason);
	}
}

package com.ss.android.ugc.aweme.im.saas

import android.content.Context
import bolts.Task
import com.bytedance.im.core.model.ConversationManager
import com.bytedance.im.core.model.UnreadCounter
import com.ss.android.ugc.aweme.im.saas.host_interface.model.ImInfo
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasMessage
import com.ss.android.ugc.aweme.im.saas.tools.MessageConvertUtil
import com.ss.android.ugc.aweme.im.service.log.ImLog
import java.util.concurrent.Callable

/**
 * The latest message and unread count that the host shows at its IM entrance, read from the
 * loaded conversations.
 */
object MessageProvider {

    @Volatile
    private var latestImInfo = ImInfo()

    /**
     * The last ImInfo that getLatestMessage built; empty before that and after a reset.
     */
    fun getLatestImInfo(): ImInfo {
        return latestImInfo
    }

    fun resetLatestImInfo() {
        latestImInfo = ImInfo()
    }

    /**
     * The IM setting was just turned on: the cached info belongs to no running IM, so it is
     * dropped and fetched again.
     */
    fun onTurnOnSetting() {
        resetLatestImInfo()
        DouyinIm.fetchLatestMessage()
    }

    /**
     * A message that carries only the current time, for the host to show at its entrance when
     * there is no message to show.
     */
    fun getTimeStampMessage(context: Context): SaasMessage {
        return SaasMessage().apply {
            content = ""
            messageTime = System.currentTimeMillis()
        }
    }

    /**
     * Finds, off the main thread, the last message of the most recently updated conversation and
     * hands it to callback on the main thread. Without any such message callback is not called.
     */
    fun getLatestMessage(callback: (SaasMessage) -> Unit) {
        Task.callInBackground(Callable {
            val conversation = ConversationManager.getInstance().allConversations
                .filter { it.lastMessage != null }
                .maxByOrNull { it.updatedTime }
            val info = ImInfo()
            info.unreadCount = UnreadCounter.inst().totalUnreadCount.toInt()
            info.latestMessage = conversation?.lastMessage?.let { MessageConvertUtil.convertMessage(it) }
            latestImInfo = info
            info.latestMessage
        }).continueWith({ task: Task<SaasMessage?> ->
            if (task.isFaulted) {
                ImLog.logError("MessageProvider", "getLatestMessage: ${task.error}")
            }
            task.result?.let(callback)
        }, Task.UI_THREAD_EXECUTOR)
    }
}

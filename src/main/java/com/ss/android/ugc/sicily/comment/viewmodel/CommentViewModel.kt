/*
 * Holds the comment panel's state and sends its comment actions to CommentApi: deleting a
 * first-level comment or a reply, toggling a comment's digg, and setting or cancelling its sticky
 * state. Each action subscribes to an API call. On success it changes the comment's local flags or
 * counts, publishes the change through CommentStatsRepository or one of the observable fields, and
 * shows a toast; on failure ErrorHandler shows an error toast. Input updates from the base class
 * arrive in onInputUpdated, which decides whether to raise refreshSignal and updates titleVisible.
 * Digg subscriptions are tracked per comment id, so a newer toggle cancels an older one.
 */
package com.ss.android.ugc.sicily.comment.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.livedata2.MainThreadValue
import com.ss.android.ugc.sicily.comment.R
import com.ss.android.ugc.sicily.comment.api.CommentApi
import com.ss.android.ugc.sicily.comment.api.model.BaseCommentItem
import com.ss.android.ugc.sicily.comment.api.model.BaseRequest
import com.ss.android.ugc.sicily.comment.api.model.CommentItem
import com.ss.android.ugc.sicily.comment.api.model.CommentListRequest
import com.ss.android.ugc.sicily.comment.api.model.DiggInfo
import com.ss.android.ugc.sicily.comment.api.model.FirstDeleteInfo
import com.ss.android.ugc.sicily.comment.api.model.ReplyCommentPager
import com.ss.android.ugc.sicily.comment.api.model.ReplyDeleteInfo
import com.ss.android.ugc.sicily.comment.base.CommentInputViewModel
import com.ss.android.ugc.sicily.comment.repository.CommentStatsRepository
import com.ss.android.ugc.sicily.comment.tracking.CommentPermissionHelper
import com.ss.android.ugc.sicily.common.utils.ErrorHandler
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.common.utils.obtainViewModel
import com.ss.android.ugc.sicily.common.utils.setValueIfChanged
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient.CommentDeleteBody
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient.CommentDeleteResponse
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient.CommentDiggBody
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient.CommentDiggResponse
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient.CommentTopSaveBody
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient.CommentTopSaveResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class CommentViewModel : CommentInputViewModel<CommentListRequest>() {

    companion object {
        fun create(context: Context): CommentViewModel {
            return obtainViewModel(CommentViewModel::class.java, context)
        }
    }

    /**
     * Mirrors showTitle of the current input; onDataChanged writes it each time the input changes.
     */
    val titleVisible = MutableLiveData<Boolean>()

    /**
     * Set to true by onDataChanged when the list must be reloaded; no code here sets it back to
     * false.
     */
    val refreshSignal = MutableLiveData<Boolean>()

    /**
     * Receives the cid of a comment that has just been made sticky in sendReply.
     */
    val addedCommentIds = MainThreadValue<String>()

    /**
     * Receives the cid of a comment whose sticky state was cancelled, either directly in
     * deleteComment or as the replaced sticky comment in sendReply.
     */
    val removedCommentIds = MainThreadValue<String>()

    /**
     * Written only on a digg failure, as the comment id paired with false.
     */
    val commentLoadState = MainThreadValue<Pair<String, Boolean>>()

    /**
     * Digg subscriptions keyed by comment id, separate from those passed to addDisposable. Each
     * new digg for the same id overwrites the entry after disposing the old one, so at most one
     * digg per comment stays subscribed.
     */
    private val disposables2 = HashMap<String, Disposable>()

    override fun onCleared() {
        super.onCleared()
        // Disposes every digg subscription still stored, so no digg callback runs after the view
        // model is cleared.
        disposables2.forEach { (_, disposable) ->
            disposable.dispose()
        }
    }

    val currentComment: MutableLiveData<CommentItem> = MutableLiveData()

    /**
     * 删除一级评论, 并连同其回复一起通知
     * delete a first-level comment and report it together with its replies
     * @param item is the deleted first-level comment
     */
    fun notifyReplyAdded(item: CommentItem) {
        // On a successful delete the repository is told how many comments left the list: the
        // comment itself plus all its replies, e.g. 4 replies gives 5. The item must be a
        // ReplyCommentPager, or the cast throws inside this callback.
        requestDelete(item) {
            CommentStatsRepository
                .instance.dispatchCommentDelete(
                    FirstDeleteInfo(
                        input.sicily,
                        item.cid,
                        (item as ReplyCommentPager).totalReplyCount + 1
                    )
                )
        }
    }

    fun onDataChanged(request: CommentListRequest?) {
        // A refresh is raised when the current input asks for a forced refresh, when the request's
        // sid differs from the input's, or when the two give different comment view permissions. A
        // null request skips the refresh check but still updates the title flag.
        if (request != null && ((input as CommentListRequest).forceRefresh || input.sid != request.sid ||
                    CommentPermissionHelper.getCommentViewPermission(
                        request.sicily
                    )
                    != CommentPermissionHelper.getCommentViewPermission(input.sicily))
        ) {
            refreshSignal.setValue(true)
        }
        titleVisible.setValueIfChanged((input as CommentListRequest).showTitle)
    }

    /**
     * Toggles the digg state of the comment; a pending request for the same comment is cancelled.
     */
    fun fetchReplies(struct: CommentStruct) {
        val cid = struct.cid
        val pending = disposables2[cid]
        // Cancels a still running toggle for this comment, so only the latest toggle's result or
        // error is handled.
        pending?.dispose()

        // 1 diggs the comment, 2 cancels an existing digg
        val diggType = if (CommentPermissionHelper.isDigged(struct))
            // Type 2 is chosen when the comment is already digged, so a digged comment gets its
            // digg cancelled and any other comment gets digged.
            2
        else
            1

        val request = CommentDiggBody(
            cid,
            struct.awemeId,
            diggType
        )
        disposables2[cid] = CommentApi
            .instance.diggComment(request)
            .subscribe(
                CommentCreatedConsumer(
                    request = request,
                    diggType = diggType,
                    cid = cid
                ),
                Consumer {
                    // The failure toast depends on the attempted action: type 1 shows the digg
                    // failure text, type 2 the cancel failure text.
                    commentLoadState.value = cid to false
                    ErrorHandler
                        .instance.showErrorResId(
                            CommentPermissionHelper.getAppContext(), it,
                            if (diggType == 1) R.string.comment_toast_digg_fail else R.string.comment_toast_cancel_digg_fail
                        )
                }
            )
    }

    /**
     * Cancels the sticky state of the comment.
     */
    fun deleteComment(struct: CommentStruct) {
        val awemeId = struct.awemeId
        val cid = struct.cid
        // action type 2 cancels the sticky state
        val topSaveBody = CommentTopSaveBody(
            awemeId, cid,
            2
        )
        // Success clears the sticky flag locally before publishing the cid, so observers of
        // removedCommentIds see the updated struct; failures go to FallbackErrorHandler.
        sendRequest(topSaveBody, {
            CommentPermissionHelper.setSticky(struct, false)
            removedCommentIds.value = struct.cid
            ToastUtils.show(CommentPermissionHelper.getAppContext(),
                R.string.sicily_comment_cancel_sticky_success)
        }, FallbackErrorHandler)
    }

    fun shouldRefresh(request: CommentListRequest): Boolean {
        // Returns true for any request, so canSubmit also accepts every parameter.
        return true
    }

    override fun canSubmit(param: CommentListRequest): Boolean =
        shouldRefresh(param)

    override fun onInputUpdated(param: CommentListRequest?) {
        this.onDataChanged(param)
    }

    /**
     * 删除评论的api, 回调处理以便做其他操作
     * @param item comment to delete
     * @param onSuccess callback to be run after response
     */
    private fun requestDelete(
        item: CommentItem,
        onSuccess: () -> Unit
    ) {
        val deleteBody = CommentDeleteBody(item.cid)
        // delete comment api
        addDisposable(CommentApi
            .instance.deleteComment(deleteBody)
            .subscribe(SuccessCallbackConsumer(onSuccess), ErrorToastConsumer))
    }

    /**
     * 删除回复并更新其所属评论里的回复
     * delete a reply and update the replies of the comment it belongs to
     * @param reply is the deleted reply
     * @param parent is the comment that contains the deleted reply
     */
    fun removeReply(
        reply: CommentItem,
        parent: CommentItem
    ) {
        requestDelete(reply) {
            // Local counts and the reply list change only for a ReplyCommentPager parent. The
            // repository dispatch below runs for any parent type.
            if (parent is ReplyCommentPager) {
                with(parent) {
                    // The total is clamped so it never drops below zero: a total of 0 stays 0 and
                    // 3 becomes 2.
                    updateReplyCommentTotal(Math.max(0L, totalReplyCount - 1))
                    this.replyCount--
                    (parent as BaseCommentItem)
                        .comment
                        .replyComment
                        ?.remove(reply.comment)
                }
            }
            // Tells the repository which reply was removed and under which parent, identified by
            // cid.
            CommentStatsRepository
                .instance.dispatchCommentRemove(
                    ReplyDeleteInfo(
                        input.sicily,
                        reply.cid,
                        parent.cid
                    )
                )
        }
    }

    /**
     * Makes the comment sticky, replacing the previously sticky one if there is any.
     */
    fun sendReply(
        struct: CommentStruct,
        previousSticky: CommentStruct?
    ) {
        val awemeId = struct.awemeId
        val cid = struct.cid
        // action type 1 makes the comment sticky
        val topSaveBody = CommentTopSaveBody(
            awemeId,
            cid, 1
        )
        sendRequest(topSaveBody, {
            // The previous sticky comment is cleared and announced before the new one is set, so
            // observers handle the removal first; its presence also picks the re-sticky toast over
            // the plain sticky one.
            if (previousSticky != null) {
                CommentPermissionHelper.setSticky(previousSticky, false)
                removedCommentIds.value = previousSticky.cid
            }

            CommentPermissionHelper.setSticky(struct, true)
            addedCommentIds.value = struct.cid
            ToastUtils.show(
                CommentPermissionHelper.getAppContext(),
                if (previousSticky != null) R.string.sicily_comment_resticky else R.string.sicily_comment_sticky
            )
        }, ToastErrorHandler)
    }

    /**
     * Shared by both sticky actions; the two lambdas are wrapped in the Consumer types that
     * RxJava's subscribe takes.
     */
    private fun sendRequest(
        request: CommentTopSaveBody,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        addDisposable(
            CommentApi
                .instance.saveTopComment(request)
                .subscribe(RunOnSuccessConsumer(onSuccess), RunOnErrorConsumer(onError))
        )
    }

    /**
     * Ignores the response body; success is only the signal to run the callback.
     */
    private class RunOnSuccessConsumer(
        private val onSuccess: () -> Unit
    ) : Consumer<CommentTopSaveResponse> {
        override fun accept(response: CommentTopSaveResponse) {
            onSuccess()
        }
    }

    private class RunOnErrorConsumer(
        private val onError: (Throwable) -> Unit
    ) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            onError(e)
        }
    }

    /**
     * Error handler for making a comment sticky, used by sendReply.
     */
    private object ToastErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(e: Throwable) {
            ErrorHandler
                .instance.showErrorResId(
                    CommentPermissionHelper.getAppContext(),
                    e, R.string.sicily_comment_sticky_failed
                )
        }
    }

    /**
     * Shared error consumer for both delete paths, requestDelete via notifyReplyAdded and
     * removeReply.
     */
    private object ErrorToastConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            ErrorHandler
                .instance.showErrorResId(CommentPermissionHelper.getAppContext(), e, R.string.comment_del_error)
        }
    }

    private class SuccessCallbackConsumer(private val onSuccess: () -> Unit) :
        Consumer<CommentDeleteResponse> {
        /**
         * The response is nullable here and never read; the callback runs first, then the generic
         * delete-success toast.
         */
        override fun accept(response: CommentDeleteResponse?) {
            onSuccess.invoke()
            ToastUtils.show(CommentPermissionHelper.getAppContext(), R.string.comment_del_success)
        }
    }

    /**
     * Error handler for cancelling a sticky comment, used by deleteComment.
     */
    private object FallbackErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(fallbackError: Throwable) {
            ErrorHandler
                .instance.showErrorResId(
                    CommentPermissionHelper.getAppContext(),
                    fallbackError, R.string.sicily_comment_cancel_sticky_failed
                )
        }
    }

    private class CommentCreatedConsumer(
        private val request: CommentDiggBody,
        private val cid: String,
        private val diggType: Int
    ) : Consumer<CommentDiggResponse> {
        /**
         * Reports the new digg state to the repository, where digged is true only for type 1. The
         * response content is not used, and the stored subscription in disposables2 is left in
         * place.
         */
        override fun accept(response: CommentDiggResponse) {
            CommentStatsRepository.instance.dispatchUpdate(
                DiggInfo(
                    request.awemeId, cid,
                    diggType == 1
                )
            )
        }
    }
}

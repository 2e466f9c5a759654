/*
 * Wires interaction buttons to operators, keyed by the OperatorViews they are bound to. Each views
 * keeps a long-lived holder that shows the struct's title and state, plus a session that exists
 * only while a click's action is running. bindView gets or creates the holder, and every debounced
 * click then gets or creates a session, binds and starts it, and clears it once a result or error
 * arrives. On an unsuccessful result the holder is rebound to the struct. detachView releases any
 * running session and disposes the holder.
 */
package com.ss.android.ugc.sicily.operator

import com.ss.android.ugc.core.operator_api.BundleProvider
import com.ss.android.ugc.core.operator_api.IOperatorManager
import com.ss.android.ugc.core.operator_api.OperatorEventListener
import com.ss.android.ugc.core.operator_api.OperatorResult
import com.ss.android.ugc.core.operator_api.OperatorSession
import com.ss.android.ugc.core.operator_api.OperatorViews
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.common.interaction.InteractionType
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getAwemeId
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.isDeleted
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.isUnderReview
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.common.utils.ViewClickKt.setDebouncedClickListener
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.operator.collect.CollectCountOperator
import com.ss.android.ugc.sicily.operator.collect.CollectOperator
import com.ss.android.ugc.sicily.operator.digg.DiggCountUpdater
import com.ss.android.ugc.sicily.operator.digg.DiggOperator
import io.reactivex.functions.Consumer

class OperatorManager : IOperatorManager {

    /**
     * A session is stored from its click until its result or error arrives, so it normally lives
     * only for one action.
     */
    private val operatorControllers: MutableMap<OperatorViews, OperatorSession> = mutableMapOf()
    /**
     * Holders survive between clicks and leave the map only through detachView.
     */
    private val viewOperators: MutableMap<OperatorViews, OperatorViewHolder> = mutableMapOf()

    private fun removeOperator(views: OperatorViews) {
        operatorControllers.remove(views)
    }

    override fun detachView(views: OperatorViews) {
        // release runs only when a session was still in progress at detach time.
        val controller = operatorControllers.remove(views)
        controller?.release()

        val viewHolder = viewOperators[views]
        viewHolder?.let {
            it.disposeSubscription()
            viewOperators.remove(views)
        }
    }

    private fun createOperator(type: InteractionType, holder: OperatorViewHolder?): OperatorSession? {
        return when (type) {
            // DISLIKE gets no holder; any type other than these three yields null, so a click does
            // nothing.
            InteractionType.DIGG -> DiggOperator(holder)
            InteractionType.DISLIKE -> DislikeOperator()
            InteractionType.COLLECT -> CollectOperator(holder)
            else -> null
        }
    }

    private fun createViewOperator(views: OperatorViews, type: InteractionType): OperatorViewHolder? {
        return when (type) {
            InteractionType.DIGG -> {
                DiggCountUpdater(views)
            }
            InteractionType.COLLECT -> {
                CollectCountOperator(views)
            }
            else -> null
        }
    }

    private fun obtainViewOperator(views: OperatorViews, struct: SicilyStruct, type: InteractionType): OperatorViewHolder? {
        var viewHolder = viewOperators[views]
        if (viewHolder == null) {
            // The type matters only when creating; an existing holder is reused even if bindView
            // passes a different type.
            viewHolder = createViewOperator(views, type) ?: return null
        }
        // Rebinding on every bindView makes a recycled views show the new struct.
        viewHolder.bindTitle(getAwemeId(struct))
        viewHolder.bindStruct(struct)
        viewOperators[views] = viewHolder
        return viewHolder
    }

    override fun bindView(views: OperatorViews, struct: SicilyStruct, type: InteractionType,
                          listener: OperatorEventListener, bundle: BundleProvider) {
        val viewHolder = obtainViewOperator(views, struct, type)
        // Clicks within 300 ms of each other are ignored.
        setDebouncedClickListener(views.rootView, 300L) {
            // Deletion is tested before review, so a struct that is both shows video_unavailable.
            if (isDeleted(struct)) {
                ToastUtils.show(it.context, R.string.video_unavailable)
                return@setDebouncedClickListener
            }
            if (isUnderReview(struct)) {
                ToastUtils.show(it.context, R.string.operator_action_failed)
                return@setDebouncedClickListener
            }

            // A session left from an earlier click whose result has not arrived yet is reused and
            // bound and started again.
            var operator = operatorControllers[views]
            if (operator == null) {
                operator = createOperator(type, viewHolder) ?: return@setDebouncedClickListener
            }
            operator.bind(struct, listener, bundle)
            operatorControllers[views] = operator
            operator.start()
            // The returned subscription is not kept, so detachView cannot cancel it.
            operator.observeResults()
                    .subscribe(Consumer<OperatorResult> {
                        if (!it.success) {
                            // On failure the holder is rebound to the struct so its display
                            // follows the struct again.
                            viewHolder?.bindStruct(struct)
                        }
                        removeOperator(views)
                    }, Consumer<Throwable>{
                        // Errors also clear the session, so the next click creates a fresh one.
                        removeOperator(views)
                    })
        }
    }
}

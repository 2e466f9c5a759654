/*
 * Hosts the comment list inside a slides screen and drives the app bar's collapse animation around
 * it. onPrepareViews reads the intent extras and attaches the comment fragment. When a comment id
 * is given, it also posts an offset animation and marks a collapse as pending. onBind runs that
 * pending collapse once the list's first load leaves the loading state. Both runnables are posted
 * on the app bar and removed on detach. Later trigger updates collapse the bar when the offset
 * drops, and an image change reloads the list without the inserted comment.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.bytedance.ies.fluent.FluentList
import com.bytedance.ies.fluent.status.LoadingStatus
import com.bytedance.ies.fluent.status.StatusType
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.SlidesAppBarBehavior
import com.ss.android.ugc.sicily.base.LiveEventViewModel
import com.ss.android.ugc.sicily.comment.api.ICommentService
import com.ss.android.ugc.sicily.comment.api.model.CommentItem
import com.ss.android.ugc.sicily.comment.api.model.CommentListRequest
import com.ss.android.ugc.sicily.comment.api.listener.CommentListener
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.common.utils.subscribeOnIo
import com.ss.android.ugc.sicily.slides.R
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideOffsetViewModel
import io.reactivex.functions.Consumer

class QuickCommentPresenter : SlidesPresenterBase() {

    private val viewModel: SlideOffsetViewModel by lazy(LazyThreadSafetyMode.NONE) {
        SlideOffsetViewModel.get(hostContext)
    }

    private val fluentManager by lazy(LazyThreadSafetyMode.NONE) {
        viewModelHolder.getViewModel(LiveEventViewModel::class.java)
    }

    /**
     * Resolved on first use, so appBarLayout must already be set; its layout params must carry a
     * SlidesAppBarBehavior or the casts fail.
     */
    private val behavior: SlidesAppBarBehavior by lazy(LazyThreadSafetyMode.NONE) {
        val lp = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        lp.behavior as SlidesAppBarBehavior
    }

    private lateinit var coordinatorLayout: CoordinatorLayout
    private lateinit var appBarLayout: AppBarLayout

    private var scrollOffset: Int = 0
    /**
     * Set only when a comment id was given, and cleared by the first non-loading initial-load
     * status, so that collapse runs once.
     */
    private var scrollPending: Boolean = false
    private var commentCountRunnable: Runnable? = null
    private var scrollRunnable: Runnable? = null
    private var commentId: String? = null
    private lateinit var commentList: CommentListener

    private fun cancelScrollRunnable() {
        scrollRunnable?.let {
            appBarLayout.removeCallbacks(it)
        }
    }

    private fun cancelCommentCountRunnable() {
        commentCountRunnable?.let {
            appBarLayout.removeCallbacks(it)
        }
    }

    /**
     * Any earlier pending collapse is removed first, so rapid calls merge into a single collapse
     * 100 ms after the last call.
     */
    private fun scheduleScroll() {
        cancelScrollRunnable()
        val t = Runnable {
            scrollRunnable = null
            behavior.animateToCollapsed(coordinatorLayout, appBarLayout)
        }
        scrollRunnable = t
        appBarLayout.postDelayed(t, 100L)
    }

    /**
     * Title and input bar are hidden. insertCid passes commentId, which stays null if
     * readArguments bailed out, and becomes null after an image change.
     */
    private fun createCommentParams(): CommentListRequest {
        val s = `struct`
        return CommentListRequest(s)
            .showTitle(false)
            .showInputBar(false)
            .insertCid(commentId)
            .mobExtra(getSlidesViewModel().buildCommentEvent())
    }

    /**
     * The deleted check wins over the hidden check; either case shows a toast and leaves commentId
     * unset, so onPrepareViews schedules no scroll.
     */
    private fun readArguments() {
        val deleted = getBooleanExtra("comment_level1_deleted")
        if (deleted) {
            ToastUtils.show(hostContext, R.string.quick_comment_disabled)
            return
        }
        val unVisible = getBooleanExtra("comment_un_visible")
        if (unVisible) {
            ToastUtils.show(hostContext, R.string.quick_comment_unavailable)
            return
        }
        commentId = getStringExtra("cid")
    }

    private fun attachCommentList(): CommentListener {
        val fm = hostFragment.childFragmentManager
        val fragment = ICommentService.get().getCommentListFragment(hostActivity, createCommentParams())
        fm.beginTransaction().replace(R.id.comment_layout, fragment, "comment_list").commit()
        return fragment as CommentListener
    }

    /**
     * Removing both runnables keeps them from reaching the views after detach.
     */
    override fun onDetach() {
        super.onDetach()
        cancelCommentCountRunnable()
        cancelScrollRunnable()
    }

    /**
     * readArguments must set commentId before attachCommentList builds its request, and
     * appBarLayout must be found before postDelayed is called on it.
     */
    override fun onPrepareViews() {
        super.onPrepareViews()
        readArguments()
        fluentManager.putValue("show_comment_panel", true)
        commentList = attachCommentList()
        coordinatorLayout = findView(R.id.slides_layout) as CoordinatorLayout
        appBarLayout = findView(R.id.profile_collection_app_bar_layout) as AppBarLayout
        scrollOffset = viewModel.triggerPosition
        val id = commentId
        // For a missing or blank id nothing is posted and scrollPending stays false.
        if (id != null && id.isNotBlank()) {
            val r = Runnable {
                commentCountRunnable = null
                // A missing statistics object counts as zero comments; 50 ms after posting, the
                // bar animates to the offset the view model derives from that count.
                val cnt = image.statistics?.commentCount ?: 0L
                val offset = viewModel.computeOffset(cnt)
                behavior.animateToOffset(coordinatorLayout, appBarLayout, offset)
            }
            commentCountRunnable = r
            appBarLayout.postDelayed(r, 50L)
            scrollPending = true
        }
    }

    override fun onBind() {
        super.onBind()
        fluentManager.observeWithReplay(lifecycleOwner, "cmt_list_fluent_manager", true, Observer<FluentList<CommentItem, *, *>?> { manager ->
            if (manager != null) {
                getMusicViewModel().commentBinding = manager
                // Loading statuses are filtered out, so the first status after loading starts the
                // pending collapse and clears the flag; later statuses then skip it.
                addDisposable(manager.observeInitialLoad().filter { status -> status !is LoadingStatus }.subscribeOnIo().subscribe(Consumer<StatusType> {
                    if (scrollPending) {
                        scrollPending = false
                        scheduleScroll()
                    }
                    dispose()
                }))
            }
        })
        // Collapses only when the new trigger offset is below the last one seen; for example, 300
        // then 120 collapses, but 120 then 300 does not. The value is stored either way.
        viewModel.observeTrigger(lifecycleOwner, Observer<Int> { offset ->
            if (scrollOffset > offset) scheduleScroll()
            scrollOffset = offset
        })
        getMusicViewModel().labelData.observe(lifecycleOwner, Observer<String> { `object` ->
            when (`object`) {
                "cmt_title" -> {
                    // A "cmt_title" label moves the bar to the view model's drag offset; other
                    // labels are ignored.
                    behavior.animateToOffset(coordinatorLayout, appBarLayout, viewModel.getDragOffset())
                }
            }
        })
    }

    override fun onImageUpdated(unchanged: Boolean) {
        if (unchanged) return
        // reload comment list.
        commentId = null
        // commentId is cleared first, so the rebuilt request inserts no comment into the refreshed
        // list.
        commentList.dispatch(createCommentParams())
    }
}

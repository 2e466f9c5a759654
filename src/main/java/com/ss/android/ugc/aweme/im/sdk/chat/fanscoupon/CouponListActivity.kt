/*
 * Shows a fan group's coupon list in a RecyclerView, with a CouponListModel that loads pages and
 * an adapter that reports item events back to the activity. Launcher.start passes the group id and
 * read index as extras. onCreate goes through createSafely into setupViews, which calls
 * super.onCreate, inflates the layout, subscribes to the model and only then builds the adapter.
 * Refresh results replace the list or show an empty view, and load-more results append to it.
 * onStop and setRequestedOrientation are routed through companion helpers that swallow or handle
 * failures.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker
import com.bytedance.ies.dmt.ui.widget.DmtDefaultView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.dmt.ui.widget.EmptyStatus
import com.bytedance.ies.im.core.api.conversation.ConversationManager
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.loadmore.LoadMoreAdapter
import com.ss.android.ugc.aweme.im.sdk.chat.ChatActivity2
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils
import com.ss.android.ugc.aweme.im.sdk.fresco.PageLoadCallbacksKt.createPageLoadCallback
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper
import imsaas.com.bytedance.router.PrivacySettingsRouter

class CouponListActivity : ChatActivity2(), LoadMoreAdapter.LoadMoreListener {

    /**
     * Both stay -1 until loadCoupons reads the extras, and getLongExtra also returns -1 when an
     * extra is absent.
     */
    private var groupId: Long = -1
    private var readIndex: Long = -1
    /**
     * Assigned in setupViews after loadCoupons has subscribed, so the model callbacks use safe
     * calls and do nothing while it is still null.
     */
    private var couponAdapter: CouponListAdapter? = null

    /**
     * Each view and the model is resolved on first use through the getters below, so none may be
     * touched before setContentView; the !! throws if the layout lacks the id.
     */
    private val titleBarLazy = lazy { findViewById<ImTextTitleBar>(R.id.im_chat_title_bar)!! }
    private val recyclerViewLazy = lazy { findViewById<RecyclerView>(R.id.rv_temai_show)!! }
    private val statusViewLazy = lazy { findViewById<DmtStatusView>(R.id.coupon_list_status_view)!! }
    private val viewModelLazy = lazy { ViewModelProviders.of(this).get(CouponListModel::class.java) }

    companion object Launcher {
        /**
         * These extra keys must match the ones loadCoupons reads.
         */
        fun start(context: Context, groupId: Long, readIndex: Long) {
            val intent = Intent(context, CouponListActivity::class.java)
            intent.putExtra("group_id", groupId)
            intent.putExtra("read_index", readIndex)
            context.startActivity(intent)
        }

        @JvmStatic
        fun renderEmptyState(activity: CouponListActivity) {
            activity.showEmptyView()
        }

        @JvmStatic
        fun stopAndRedraw(activity: CouponListActivity) {
            // super.onStop runs first. The pre-draw dispatch only happens when
            // EnterTransitionCrashOptimizer has a context, and any Throwable it raises is ignored.
            activity.stopActivity()
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                try {
                    activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (ignored: Throwable) {
                }
            }
        }

        @JvmStatic
        fun setOrientationSafely(activity: CouponListActivity, requestedOrientation: Int) {
            try {
                // On Android 8.0 (API 26), a translucent or floating activity drops the request
                // without calling setOrientationCompat.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                    return
                }
                activity.setOrientationCompat(requestedOrientation)
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from applying the orientation finishes the activity
                // instead of propagating, unless it is already finishing.
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
        }

        @JvmStatic
        fun createSafely(activity: CouponListActivity, savedInstanceState: Bundle?) {
            try {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                    // On API 26 with a translucent or floating window, the orientation is adjusted
                    // before setupViews calls super.onCreate.
                    ActivityOrientationHelper.fixOrientation(activity)
                }
                activity.setupViews(savedInstanceState)
            } catch (e: IllegalArgumentException) {
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
        }

        @JvmStatic
        fun handleCoupon(activity: CouponListActivity, coupon: FansCoupon?) {
            activity.onCouponAction(coupon)
        }
    }

    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.status_bar_bg)
            .fitsSystemWindows(true)
            .init()
    }

    private fun loadCoupons() {
        groupId = intent.getLongExtra("group_id", -1)
        readIndex = intent.getLongExtra("read_index", -1)

        // Parameters are bound before subscribing so the refresh at the end of this method uses
        // them.
        viewModel.bindParams(groupId, readIndex, this)
        // The first callback set replaces the adapter's data and the second appends to it; each
        // takes a start action, a success lambda and an error lambda.
        viewModel.listSubscribe(
            this,
            createPageLoadCallback(CouponListActivityEmptyAction,
                { coupons, hasMore ->
                    couponAdapter?.let {
                        // A non-empty page replaces the list and shows the footer, then calls
                        // reset when hasMore is true and showLoading when it is false. A null or
                        // empty page hides the footer, clears the data and shows the empty view,
                        // and so does any error.
                        if (!coupons.isNullOrEmpty()) {
                            it.setData(coupons)
                            it.setShowFooter(true)
                            if (hasMore) {
                                it.reset()
                            } else {
                                it.showLoading()
                            }
                        } else {
                            it.setShowFooter(false)
                            couponAdapter?.reset()
                            couponAdapter?.clearData()
                            renderEmptyState(this)
                        }
                    }
                }, { error ->
                    renderEmptyState(this)
                }),
            createPageLoadCallback(
                { couponAdapter?.showWaiting() },
                { coupons, hasMore ->
                    "loadMore: ${coupons?.size}, $hasMore"
                    couponAdapter?.run {
                        // An empty or null page adds nothing but still updates the footer from
                        // hasMore. An error only calls showLoading and leaves loaded items in
                        // place.
                        if (!coupons.isNullOrEmpty()) {
                            addData(coupons)
                        }
                        if (hasMore) {
                            reset()
                        } else {
                            showLoading()
                        }
                    }
                }, { error ->
                    couponAdapter?.showLoading()
                })
        )

        // Starts the first load once the subscription exists; onResume refreshes again with false.
        viewModel.refresh(true)
    }

    private fun showEmptyView() {
        val emptyView = DmtDefaultView(this)
        emptyView.setStatus(
            EmptyStatus.Builder(this)
                .setTitle(R.string.im_no_coupons)
                .setDescription(R.string.im_no_coupons_description)
                .setIcon(R.drawable.im_ic_coupon_empty)
                .status
        )

        // A new builder holding the empty view is installed on every call, then reset before
        // showEmpty so the status view switches to it and becomes visible.
        statusView
            .setBuilder(DmtStatusView.Builder(this).setEmptyView(emptyView))
        statusView.reset()
        statusView.showEmpty()
        statusView.setVisibility(View.VISIBLE)
    }

    private fun onCouponAction(coupon: FansCoupon?) {
        // Only status 1 or 5 with a non-empty url goes further, and status 1 or 5 with an empty
        // url does nothing. Any other status, or a null coupon, shows a toast that CouponHelper
        // picks from the status, which is null for a null coupon.
        if (coupon != null && (coupon.couponStatus == 1 || coupon.couponStatus == 5)) {
            if (!TextUtils.isEmpty(coupon.url)) {
                // The coupon is passed to the model before the url is opened through
                // PrivacySettingsRouter with the application context.
                viewModel.addCoupon(coupon)
                PrivacySettingsRouter.open(AppContextManager.getApplicationContext(), coupon.url)
                val conversation =
                    ConversationManager.getInstance().getConversationByConvId(groupId.toString())
                val detail = coupon.productDetail

                // Missing product or shop details are logged as empty ids. The last field is
                // product when CouponUtils accepts the coupon type, otherwise shop.
                ChatLogUtils.logTemaiCouponEvent(
                    "fansgroup_coupon_forward",
                    detail?.productId ?: "",
                    coupon.shopDetail?.shopId ?: "", ImCoreUtils.getOwnerIdString(conversation),
                    coupon.couponMetaId, groupId.toString(), ImCoreUtils.getGroupTypeLabel(conversation),
                    "coupon_page", coupon.couponStatus.toString(),
                    if (CouponUtils.isValidCouponType(coupon.couponType)) "product" else "shop"
                )
            }
        } else {
            CouponHelper.INSTANCE.showCouponToast(this, coupon?.couponStatus)
        }
    }

    fun setupViews(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        // super.onCreate is called here and not in onCreate, so this whole method runs inside
        // createSafely's IllegalArgumentException guard.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_activity_coupon_list)
        // This runs before couponAdapter is assigned below, so results delivered before then are
        // skipped by the null-safe callbacks.
        loadCoupons()
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        couponAdapter = CouponListAdapter(
            groupId, object : CouponListModel.Listener {
                override fun onItemChanged(coupon: FansCoupon?) {
                    handleCoupon(this@CouponListActivity, coupon)
                }

                override fun onItemAdded(coupon: FansCoupon?) {
                    // A newly added coupon with status 5 first has its status queried through the
                    // model; any other coupon goes straight to onCouponAction, as a changed item
                    // does.
                    if (coupon != null && coupon.couponStatus == 5) {
                        viewModel.queryCouponStatus(coupon)
                    } else {
                        handleCoupon(this@CouponListActivity, coupon)
                    }
                }
            }
        )
        recyclerView.adapter = couponAdapter
        // The activity receives load-more requests, and onLoadMore forwards them to the model.
        couponAdapter?.setLoadMoreListener(this)

        // Only the left button acts, closing the screen; the other callbacks are empty.
        titleBar.setOnTitlebarClickListener(object : ImTextTitleBar.TitleBarClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {

            }

            override fun onTitleClick() {
            }

            override fun onSecondRightClick() {
            }

            override fun onThirdRightClick() {
            }
        })
    }

    private val titleBar: ImTextTitleBar
        get() = titleBarLazy.value

    private val recyclerView: RecyclerView
        get() = recyclerViewLazy.value

    private val statusView: DmtStatusView
        get() = statusViewLazy.value

    private val viewModel: CouponListModel
        get() = viewModelLazy.value

    override fun onResume() {
        // Each lifecycle override reports to ActivityLifecycleTracker before calling super, in the
        // same order setupViews and stopActivity use.
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
        // Every resume, including the first one after onCreate, asks the model to refresh again.
        viewModel.refresh(false)
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }

    // Performs the actual stop; onStop goes through stopAndRedraw
    fun stopActivity() {
        ActivityLifecycleTracker.onActivityStopped(this)
        super.onStop()
    }

    // Applies the orientation; setRequestedOrientation goes through setOrientationSafely
    fun setOrientationCompat(orientation: Int) {
        super.setRequestedOrientation(orientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate is reached only through createSafely and setupViews.
        createSafely(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onStart() {
        ActivityLifecycleTracker.onActivityStarted(this)
        super.onStart()
    }

    override fun onStop() {
        // super.onStop is reached through stopAndRedraw and then stopActivity.
        stopAndRedraw(this)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Requests go through setOrientationSafely, which may ignore them or finish the activity.
        setOrientationSafely(this, requestedOrientation)
    }
}

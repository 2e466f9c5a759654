/*
 * Shows a red packet's detail screen inside a host ViewGroup. Construction swaps the group's
 * children for an inflated layout, and bindDetail or bindNotice later passes the data to the view
 * model and wires the views. The view model delivers pages of rows through two callbacks: one
 * replaces the adapter's rows and one appends to them. The adapter in turn asks for more through
 * onLoadMore. User actions report analytics events built from the view model's current detail
 * data, so a bind call must happen before any of them.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.panel

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils2
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.BitmapCallback
import com.ss.android.ugc.aweme.im.sdk.fresco.PageLoadCallbacksKt.createPageLoadCallback
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketReceiveActivity
import com.ss.android.ugc.aweme.im.sdk.redpacket.adapter.RedPacketDetailAdapter
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.DetailPanelInfo
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketEventReporter
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetailResponse
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenEnv
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenResponse
import com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel.RedPacketDetailViewModel
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer
import com.ss.android.ugc.aweme.im.sdk.utils.ImPictureHelper
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils

class RedPacketDetailPanel(
    activity: FragmentActivity, group: ViewGroup,
    private val listener: RedPacketPanel
) :
    RedPacketPanel2(activity, group), RedPacketDetailAdapter.LoadMoreListener {
    /**
     * Views resolve on first access through findView, which throws if the id is missing from the
     * inflated layout, so none may be touched before init inflates it.
     */
    private val contentLayout: View by lazy {
        findView<View>(R.id.content_layout)
    }
    private val closeButton: View by lazy {
        findView<View>(R.id.close)
    }

    private val recordButton: DmtTextView by lazy {
        findView<DmtTextView>(R.id.red_packet_detail_record)
    }

    private val backgroundView: View by lazy {
        findView<View>(R.id.background)
    }

    private val descText: DmtTextView by lazy {
        findView<DmtTextView>(R.id.desc_text)
    }

    private val recyclerView: RecyclerView by lazy {
        findView<RecyclerView>(R.id.red_packet_detail_recycler)
    }

    private val adapter: RedPacketDetailAdapter by lazy {
        RedPacketDetailAdapter()
    }

    private val viewModel: RedPacketDetailViewModel by lazy {
        RedPacketDetailViewModel.Companion.getViewModel(activity)
    }

    private val emptyView: View by lazy {
        findView<View>(R.id.art_detail_empty_view)
    }

    override fun getReceiveState(): RedPacketReceiveActivity.PanelType =
        RedPacketReceiveActivity.PanelType.DETAIL

    init {
        // The layout must be inflated before loadBackground runs, because backgroundView is looked
        // up in the container on first use. Attaching with root true leaves the group holding only
        // this layout.
        group.removeAllViews()
        LayoutInflater.from(activity).inflate(R.layout.im_red_packet_detail_dialog, group, true)
        loadBackground()
    }

    private fun openRecordPage() {
        // With a null or empty record URL, the method logs and returns without reporting anything.
        // Otherwise it reports the click event.
        val recordUrl = viewModel.getDetailData().value?.recordUrl
        if (recordUrl.isNullOrEmpty()) {
            RedPacketLogger.INSTANCE.logError("RedPacketDetailPanel", "openRedPacketRecord url empty")
            return
        }
        trackEvent("chat_redpacket_detail_record_click")
    }

    fun createPresenter(): DetailPanelInfo {
        return DetailPanelInfo(this, container, backgroundView)
    }

    override fun isDismissible(): Boolean {
        // The exit event is reported every time dismissal is checked, before deferring to the
        // parent's decision.
        trackEvent("chat_redpacket_detail_exit")
        return super.isDismissible()
    }

    private fun setupViews() {
        // The top margin is set to the status bar height so the content starts below the status
        // bar.
        val layoutParams = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = UIUtils2.getStatusBarHeight(fragment)
        contentLayout.layoutParams = layoutParams

        closeButton.setOnClickListener {
            trackEvent("chat_redpacket_detail_exit")
            listener.hidePanel()
        }
        recordButton.setOnClickListener {
            // Taps that the debouncer treats as rapid repeats are ignored.
            if (!ClickDebouncer.INSTANCE.isRapidClick(it)) {
                openRecordPage()
            }
        }
        adapter.setLoadMoreListener(this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(fragment, LinearLayoutManager.VERTICAL, false)

        // update data
        val onRefreshSubscriber = createPageLoadCallback({}, { result, hasMore ->
            adapter.setData(result, hasMore)
        }, {})
        // hasMore is passed to the adapter with each page, so it knows whether to keep asking for
        // more. The start and error callbacks do nothing.
        val onLoadMoreSubscriber = createPageLoadCallback({}, { result, hasMore ->
            adapter.appendData(result, hasMore)
        }, {})
        // The callbacks are registered before refreshDetailInfo so they are in place when the
        // first page arrives.
        viewModel.listSubscribe(fragment, onRefreshSubscriber, onLoadMoreSubscriber)
        viewModel.refreshDetailInfo()
        updateBottomNotice()

        // trackEvent needs detail data, which is why this runs only from the bind methods, after
        // the view model has received a response.
        trackEvent("chat_redpacket_detail_show")
    }

    private fun updateBottomNotice() {
        // When either value is missing, the notice is hidden and an error is logged.
        val redPacketInfo2 = viewModel.getDetailData().value?.info
        val redPacketUserInfo = viewModel.getDetailData().value?.userInfo
        if (redPacketUserInfo == null || redPacketInfo2 == null) {
            RedPacketLogger.INSTANCE.logError("RedPacketDetailPanel", "updateBottomDescNotice invalid: $redPacketInfo2, $redPacketUserInfo")
            descText.visibility = View.GONE
            return
        }

        // the notice is only shown to the sender of the red packet
        if (!ImUserUtils.isCurrentUser(redPacketUserInfo.secUid)) {
            descText.visibility = View.GONE
            return
        }

        // isAllReceived is checked first, so a packet that is both fully received and overdue
        // shows no notice. A packet that is neither shows the all-receive hint.
        if (redPacketInfo2.isAllReceived) {
            descText.visibility = View.GONE
        } else if (redPacketInfo2.isOverDue) {
            descText.setText(R.string.im_red_packet_orver_due_hint_simple)
            descText.visibility = View.VISIBLE
        } else {
            descText.setText(R.string.im_red_packet_all_receive_hint_simple)
            descText.visibility = View.VISIBLE
        }
    }

    override fun onLoadMore() {
        RedPacketLogger.INSTANCE.logInfo("RedPacketDetailPanel", "requestLoadMore: " + viewModel.isLoading())
        // While a load is running, the request is dropped rather than queued. The adapter must ask
        // again later.
        if (!viewModel.isLoading()) {
            viewModel.loadMoreDetailInfo()
        }
    }

    private fun loadBackground() {
        val bgFolder = ImPictureHelper.instance.getRedPacketBgPicturePath()
        // With no background folder, the layout's own background is kept. The same applies when
        // the callback gets a null bitmap.
        if (bgFolder.isNullOrEmpty()) {
            return
        }
        val bgPath = "/im_red_packet_bottom_bg.png"
        ImPictureHelper.instance.loadBitmap(bgFolder, bgPath, object : BitmapCallback {
            override fun onBitmapReady(bitmap: Bitmap?) {
                if (bitmap != null) {
                    backgroundView.background = BitmapDrawable(bitmap)
                }
            }
        })
    }

    fun bindDetail(detailResponse: RedPacketDetailResponse, openEnv: RedPacketOpenEnv) {
        // The response goes to the view model before setupViews, because the notice and the show
        // event read it from there. The session id is set on the adapter afterwards.
        viewModel.onDetailLoaded(detailResponse, openEnv)
        setupViews()
        adapter.setSessionId(openEnv.envelopeId)
    }

    fun bindNotice(openResponse: RedPacketOpenResponse, openEnv: RedPacketOpenEnv) {
        // This follows the same order as bindDetail, but it feeds the view model the open response
        // instead of a detail response.
        viewModel.onRedPacketOpened(openResponse, openEnv)
        setupViews()
        adapter.setSessionId(openEnv.envelopeId)
    }

    private fun trackEvent(eventName: String) {
        val pktId = viewModel.getPacketId()
        val detailResponse = viewModel.getDetailData().value
        // The !! throws when the view model holds no detail data, so any event reported before a
        // bind fails.
        RedPacketEventReporter.INSTANCE.reportRedPacketStatus(eventName, pktId, detailResponse!!)
    }

    private fun <T : View> findView(id: Int): T {
        return container.findViewById<T>(id)!!
    }

    override fun getView(): View {
        // The empty-state view is returned here, while getContentView returns the content layout.
        return emptyView
    }

    override fun getContentView(): View {
        return contentLayout
    }
}

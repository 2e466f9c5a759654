/*
 * Shows a detail page whose data is loaded through a SicilyUpdater looked up by the "sid"
 * argument, and switches a status view between loading, error and content while that load runs.
 * initViews starts the load unless a struct is already present and no forced refresh applies, and
 * bindObservers reacts to the updater's status codes. The status view is built the first time a
 * loading or failure code arrives while no struct is present, and its retry button sends a load
 * request built the same way. On success the loaded item may be pushed into the detail view
 * model's struct LiveData, and "force_request" is removed from the host fragment's arguments.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.sicily.cache_api.ISicilyUpdaterManager
import com.ss.android.ugc.sicily.cache_api.LoadRequest
import com.ss.android.ugc.sicily.cache_api.SicilyUpdater
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.isDeleted
import com.ss.android.ugc.sicily.common.ui.base.ButtonStyle
import com.ss.android.ugc.sicily.common.ui.base.DialogParams
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.video.R
import com.ss.android.ugc.sicily.video.utils.VideoViewHelper

class QuickDetailFragment: BaseDetailFragment() {

    /**
     * Resolved on first access only, without synchronization, so it must be read from a single
     * thread; it stays null when the "sid" argument is absent, which turns every load and observer
     * binding into a no-op.
     */
    private val updaterLazy: Lazy<SicilyUpdater?> = lazy(LazyThreadSafetyMode.NONE) {
        getStringArgument("sid")?.let {
            ISicilyUpdaterManager.get().getUpdater(it, lifecycleOwner)
        }
    }
    private val updater by updaterLazy

    /**
     * Null until buildStatusView runs; the success branch tolerates that, so a load that succeeds
     * before any loading or error code never creates the view.
     */
    private var statusView: MultipleStatusView? = null

    override fun bindObservers() {
        updater?.apply {
            observe().observe(
                lifecycleOwner,
                Observer {
                    // 0: loading, 1: load complete, 2: load failed
                    when (it.code) {
                        0 -> {
                            // A struct already on screen stays visible during a reload instead of
                            // being covered by the loading view.
                            if (sicilyStruct == null) {
                                buildStatusView()
                                statusView?.showLoading()
                            }
                        }

                        1 -> {
                            statusView?.showContent(true)
                            // The LiveData is set only when it is still empty or the loaded item
                            // is deleted, so a deleted state replaces what is shown while an
                            // ordinary reload leaves the existing value untouched.
                            if (detailViewModel.structLiveData.value == null ||
                                (item != null && isDeleted(item))) {
                                detailViewModel.structLiveData.value = item
                            }
                            hostFragment.arguments?.apply {
                                remove("force_request")
                            }
                        }

                        2 -> {
                            // As with loading, the error view appears only when nothing has been
                            // shown yet; a failed reload keeps the existing content.
                            if (sicilyStruct == null) {
                                buildStatusView()
                                statusView?.showError()
                            }
                        }
                    }
                }
            )
        }
    }

    private fun buildStatusView() {
        // Guarded so the view and its status config are set up once per fragment instance, even if
        // loading and error codes both arrive.
        if (statusView != null) {
            return
        }
        // Reuse the placeholder from the layout, otherwise add one to the content container
        val placeholderView = getContentView().findViewById<MultipleStatusView>(R.id.detail_status_view) ?: MultipleStatusView(
            hostContext
        ).also {
            it.id = R.id.detail_status_view
            // Index 0 places the new view first among the container's children, so it draws
            // beneath them; the !! throws if the layout lacks detail_content_layout.
            getContentView().findViewById<ViewGroup>(R.id.detail_content_layout)!!.addView(
                it, 0,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        statusView = placeholderView
        val errorParams = DialogParams.Builder(hostContext)
            .setTitleRes(R.string.network_unavailable_title)
            .setMessageRes(R.string.network_unavailable_message)
            .setButtonRes(
                ButtonStyle.BORDER,
                R.string.common_retry,
                View.OnClickListener {
                    placeholderView.showLoading()
                    // Unlike initViews, the retry does not compare sicilyId with the "sid"
                    // argument before forcing a refresh.
                    val forceRequest = getBooleanExtra("force_request", false)
                    // The host's "request_source" int is passed as the limit; Bundle.getInt yields
                    // 0 when the key is missing, and the value is null only when the host has no
                    // arguments.
                    updater?.load(
                        LoadRequest.Builder<SicilyStruct>()
                            .setTag("video_detail")
                            .apply {
                                if (forceRequest) {
                                    enableForceRefresh()
                                }
                            }
                            .setLimit(hostFragment.arguments?.getInt("request_source"))
                            .build()
                    )
                })
            .setLayoutResId(R.color.follow_button_unfollow_text)
            .params

        val builder = MultipleStatusView.StatusConfig(hostContext)
            .setLoadingView(VideoViewHelper.inflateWrapped(getContentView() as ViewGroup))
            .setDialogParams(errorParams)

        placeholderView.setBuilder(builder)
    }

    override fun initViews(item: Countable?) {
        // Forcing needs both the flag and a sicilyId equal to "sid", so a flag meant for a
        // different id does not force this load.
        val forceRequest = getBooleanExtra("force_request", false) &&
            sicilyId == getStringArgument("sid")

        // Example: with a struct present and the flag false, no request is sent; with no struct, a
        // normal load runs; with the flag true and matching ids, a forced refresh runs even though
        // a struct exists.
        if (sicilyStruct != null && !forceRequest) {
            return
        }

        updater?.load(
            LoadRequest.Builder<SicilyStruct>()
                .setTag("video_detail")
                .apply {
                    if (forceRequest) {
                        enableForceRefresh()
                    }
                }
                .setLimit(hostFragment.arguments?.getInt("request_source"))
                .build()
        )
    }
}

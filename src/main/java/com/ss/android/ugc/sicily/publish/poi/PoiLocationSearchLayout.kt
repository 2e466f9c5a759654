/*
 * A FrameLayout that searches and lists points of interest, keeping the keyword, coordinates and
 * last empty-keyword response as shared state. searchPoi goes to doSearch, which either replays
 * the cached response or stores the keyword, gets location through a permission request, a cached
 * fix and an async update, and then calls sendSearchRequest. That method builds PoiSearchParams
 * and calls presenter.load. The presenter answers through the ListView callbacks, which fill the
 * adapter and switch the MultipleStatusView. Lifecycle observation is added on attach and removed
 * on detach, and onResume retries location. Each method first asks PatchProxy and returns early
 * when the call is reported as supported.
 */
package com.ss.android.ugc.sicily.publish.poi

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.common.utility.StringUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.dmt.ui.dialog.DmtDialog
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback
import com.ss.android.ugc.aweme.location.LocationClient
import com.ss.android.ugc.aweme.location.LocationError
import com.ss.android.ugc.aweme.location.LocationResult2
import com.ss.android.ugc.aweme.location.LocationResultListener
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.common.utils.setVisible
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct
import com.ss.android.ugc.sicily.common.ui.base.ButtonStyle
import com.ss.android.ugc.sicily.common.ui.base.DialogParams
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView
import com.ss.android.ugc.sicily.common.ui.delay.DelayedShowHelper
import com.ss.android.ugc.sicily.common.ui.manager.WrapLinearLayoutManager
import com.ss.android.ugc.sicily.publish.baseui.ListView
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter.StatusRecyclerAdapter
import com.ss.android.ugc.sicily.publish.utils.CustomToast
import com.ss.android.ugc.sicily.publish.utils.getColor
import java.lang.ref.WeakReference
import java.util.HashMap

class PoiLocationSearchLayout : FrameLayout, LifecycleObserver, ListView<PoiStruct>, StatusRecyclerAdapter.OnRetryListener {
    /**
     * Sent as the poi anchor tab in every search request; only this class can assign it.
     */
    var pageType: Int = 0
        private set
    /**
     * Supplies the tag-mode flag, candidate location, aweme id, top ids, hashtags, creation id and
     * shoot way read by every sendSearchRequest call.
     */
    private lateinit var poiSearchDialogParams: PoiSearchDialogParams
    /**
     * Set to true right after the GPS dialog is shown; read and written from outside through
     * mShowLocationAccessDialog.
     */
    private var showLocationAccessDialog: Boolean = false
    /**
     * When true, showRefreshError swallows exactly one error and resets the flag.
     */
    private var skipNextError: Boolean = false
    /**
     * Set through setIsTagSearchMode, separate from poiSearchDialogParams.isTagSearchMode; it is
     * sent with each request and disables the location refresh in onResume.
     */
    private var tagSearchMode: Boolean = false
    private var hideImmListener: HideImmCallback? = null
    private val adapter: PoiSearchListAdapter
    /**
     * Copy of the latest response loaded with an empty keyword; doSearch replays it when the
     * keyword is cleared, and showRefreshData passes its combo banner to callback.
     */
    private var cachedPoiResult: PoiSearchResponse? = null
    /**
     * Assigned last in the constructor, so it is still null while initViews and initPresenter run.
     */
    private val callback: PoiSelectListener?
    private var certValid: Boolean = false
    /**
     * -1 after construction, 1 once the GPS dialog's confirm button is tapped, 0 once its cancel
     * button is tapped.
     */
    var openGpsGuideCode: Int = 0
    /**
     * Loader handed to presenter; its data holds the last response and is read for caching, tag
     * matching and the recommend list.
     */
    private lateinit var poiModel: PoiSearchPresenter
    private lateinit var presenter: PoiListPresenter
    /**
     * Decides poiSearchRegionType and the adapter's selected index, and is sent with each request.
     */
    private var searchType: Int = 0
    /**
     * Keyword of the current search; responses whose tagText differs from it are dropped by
     * isKeywordMatched.
     */
    private var searchKeyword: String = ""
    /**
     * Set by requestLocationPermission, so doSearch asks for permission at most once per layout
     * instance.
     */
    private var permissionRequested: Boolean = false
    /**
     * Latitude and longitude strings from CoordinateFormatter; they stay empty until a location is
     * applied, and empty values make doSearch hold back a non-forced search.
     */
    private var longitude: String = ""
    private var latitude: String = ""

    /**
     * Returns presenter.poiId, so it may only be read after initPresenter has run.
     */
    val logId: String?
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63343)
            if (result.isSupported) {
                return result.result as String
            }
            return presenter.poiId
        }

    /**
     * Later requests read the new params, but the adapter keeps the tag mode it was built with in
     * the constructor.
     */
    var mPoiSearchDialogParams: PoiSearchDialogParams
        get() = poiSearchDialogParams
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, patchRedirect, false, 63352).isSupported) {
                return
            }
            poiSearchDialogParams = value
        }

    var mSearchType: Int
        get() = searchType
        set(value) {
            searchType = value
        }

    var mShowLocationAccessDialog: Boolean
        get() = showLocationAccessDialog
        set(value) {
            showLocationAccessDialog = value
        }

    /**
     * Maps searchType to a region label: 2 or 4 give "domestic", 3 gives "oversea", and any other
     * value, such as the default 0, gives an empty string.
     */
    val poiSearchRegionType: String
        get() = when (searchType) {
            2 -> "domestic"
            3 -> "oversea"
            4 -> "domestic"
            else -> ""
        }

    /**
     * Convenience constructors that forward a null AttributeSet and a zero default style to the
     * full constructor.
     */
    constructor(context: Context, params: PoiSearchDialogParams, searchType: Int, callback: PoiSelectListener) : this(context, null, params, searchType, callback) {}

    constructor(context: Context, attrs: AttributeSet?, params: PoiSearchDialogParams, searchType: Int, callback: PoiSelectListener) : this(context, attrs, 0, params, searchType, callback) {}

    /**
     * The order matters: params must be set before the adapter reads its tag mode. initViews must
     * inflate the layout before initPresenter looks up the status view through findViewCached.
     */
    constructor(context: Context, attrs: AttributeSet?, i: Int, params: PoiSearchDialogParams, searchType: Int, callback: PoiSelectListener?) : super(context, attrs, i) {
        poiSearchDialogParams = params
        adapter = PoiSearchListAdapter(context, poiSearchDialogParams.isTagSearchMode)
        longitude = ""
        latitude = ""
        searchKeyword = ""
        openGpsGuideCode = -1
        this.searchType = searchType
        initViews()
        initPresenter()
        this.callback = callback
    }

    fun setHideImmListener(listener: HideImmCallback?) {
        hideImmListener = listener
    }

    fun setIsTagSearchMode(isTagSearchMode: Boolean) {
        tagSearchMode = isTagSearchMode
    }

    /**
     * Forwards the flag to the adapter's setShowHideLocation without changing it.
     */
    fun setNotShowNoMyLocationInner(z: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (z) 1 else 0).toByte()), this, patchRedirect, false, 63321).isSupported) {
            return
        }
        adapter.setShowHideLocation(z)
    }

    fun setPoiActivityTitleInner(str: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(str), this, patchRedirect, false, 63350).isSupported) {
            return
        }
        // A null title is stored as an empty string, so the adapter never receives null.
        adapter.subtitle = str ?: ""
    }

    /**
     * Gets location before searching. Without permission it asks for it, and both outcomes lead to
     * a search. With permission it goes straight to requestLocationWithCerts, using certificates
     * that differ from the just-granted path.
     */
    fun requestLocationPermission() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63317).isSupported) {
            return
        }
        // Set before any branch, so doSearch will not call this method again even if the
        // permission request is denied.
        permissionRequested = true
        if (!LocationClient.companion.hasLocationPermission()) {
            // Requires the view's context to be an Activity; any other context throws
            // ClassCastException here.
            val context = getContext() as Activity
            val delayedShowHelper = DelayedShowHelper(context)
            PoiPermissionRequester.requestLocationPermission(context, object : PoiPermissionRequester.PermissionCallback {
                // On denial the search is still sent, carrying whatever coordinates are stored,
                // which are empty if none were applied.
                override fun onDenied() {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63309).isSupported) {
                        return
                    }
                    delayedShowHelper.cancel()
                    sendSearchRequest()
                }

                // Once granted, requests a fresh location and reads the cached one, using the
                // certificates for the just-granted case.
                override fun onGranted() {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63308).isSupported) {
                        return
                    }
                    delayedShowHelper.cancel()
                    requestLocationWithCerts(TokenCert.with("bpea-publish_poi_anchor_recommend_poi_getlocation_update_request_permission").auth("vkty"), TokenCert.with("bpea-publish_poi_anchor_recomment_poi_getlocation_from_cache").auth("qbsq"))
                }
            })
            return
        }
        requestLocationWithCerts(TokenCert.with("bpea-publish_poi_anchor_recommend_poi_getlocation_update_has_permission").auth("vkty"), TokenCert.with("bpea-publish_poi_anchor_recomment_poi_getlocation_from_cache_has_permission").auth("qbsq"))
    }

    /**
     * Public entry for searches; the retry buttons call it with true so that a request goes out
     * even without coordinates.
     */
    fun searchPoi(str: String, z: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(str, (if (z) 1 else 0).toByte()), this, patchRedirect, false, 63322).isSupported) {
            return
        } else if (tagSearchMode) {
            doSearch(str, z)
        } else {
            doSearch(str, z)
        }
    }

    override fun showOtherData(list: List<PoiStruct>, hasMore: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(list, (if (hasMore) 1 else 0).toByte()), this, patchRedirect, false, 63324).isSupported) {
            return
        }
    }

    /**
     * Updates the footer state, then re-copies the response when no keyword is set so that the
     * cache also covers pages loaded later.
     */
    override fun showLoadMoreData(list: List<PoiStruct>, hasMore: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(list, (if (hasMore) 1 else 0).toByte()), this, patchRedirect, false, 63336).isSupported) {
            return
        }
        if (!hasMore) {
            adapter.showLoading()
        } else {
            adapter.hideStatus()
        }
        if (android.text.TextUtils.isEmpty(searchKeyword)) {
            cachedPoiResult = PoiSearchResponse.copyOf(poiModel.data)
        }
        adapter.refreshItems(list.toMutableList())
    }

    /**
     * Applies a first-page result: it drops stale responses, shows the loader's recommend list,
     * refreshes the empty-keyword cache, reports the cached banner and switches between list and
     * empty state.
     */
    override fun showRefreshData(list: List<PoiStruct>, hasMore: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(list, (if (hasMore) 1 else 0).toByte()), this, patchRedirect, false, 63331).isSupported) {
            return
        }
        // Returns without changing the UI when the response's tagText no longer matches the
        // current keyword, for example after the user typed further.
        if (!isKeywordMatched()) {
            return
        }
        adapter.setFooterEnabled(true)
        adapter.presenter = poiModel
        if (!hasMore) {
            adapter.showLoading()
        } else {
            adapter.hideStatus()
        }
        if (poiModel != null) {
            adapter.poiList = poiModel.recommendList
        }
        // When the keyword is empty and a cache already exists, the keyboard is hidden and the
        // list jumps to the top before the cache is replaced with the new response.
        if (android.text.TextUtils.isEmpty(searchKeyword)) {
            if (cachedPoiResult != null) {
                dismissImm()
                (findViewCached(R.id.rv_poi_location_search) as RecyclerView).scrollToPosition(0)
            }
            cachedPoiResult = PoiSearchResponse.copyOf(poiModel.data)
        }
        // The banner comes from the cached empty-keyword response, so keyword searches also report
        // it once a cache exists.
        if (!(callback == null || cachedPoiResult == null)) {
            val poiSearchResponse = cachedPoiResult
            val poiComboBanner = poiSearchResponse?.poiComboBanner
            callback?.onPoiSelected(poiComboBanner)
        }
        // An empty list hides the RecyclerView and shows the status view's empty state; otherwise
        // the status view shows its content.
        adapter.setItems(list)
        (findViewCached(R.id.rv_poi_location_search) as RecyclerView).setVisible(!list.isEmpty())
        if (list.isEmpty()) {
            (findViewCached(R.id.msv_poi_status) as MultipleStatusView).showEmpty()
        } else {
            (findViewCached(R.id.msv_poi_status) as MultipleStatusView).showContent()
        }
    }

    /**
     * Hides the list and turns off the footer. For ApiCallback errors it rebuilds the status
     * view's empty view from the server message with a retry button, and it makes the status
     * children hide the keyboard when tapped. It then shows the error state.
     */
    override fun showRefreshError(exception: Exception) {
        if (PatchProxy.proxy(arrayOf<Any?>(exception), this, patchRedirect, false, 63318).isSupported) {
            return
        }
        // Consumes the skip flag so that only the next single error is ignored.
        if (skipNextError) {
            skipNextError = false
            return
        }
        ViewUtils.hide(findViewCached(R.id.rv_poi_location_search) as RecyclerView)
        if (adapter.footerEnabled) {
            adapter.setFooterEnabled(false)
            adapter.notifyDataSetChanged()
        }
        if (exception is ApiCallback) {
            val multipleStatusView = findViewCached(R.id.msv_poi_status) as MultipleStatusView
            val errorMsg = exception.getErrorMsg()
            multipleStatusView.setBuilder(multipleStatusView.getBuilder().setEmptyView(buildEmptyView(errorMsg)))
            bindClickHideImm()
        }
        (findViewCached(R.id.msv_poi_status) as MultipleStatusView).showError()
    }

    /**
     * Acts only when the last response still matches the keyword; INVISIBLE keeps the list's
     * layout space while the empty state is shown.
     */
    override fun showEmptyState() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63320).isSupported) {
            return
        }
        if (isKeywordMatched()) {
            if (adapter.footerEnabled) {
                adapter.setFooterEnabled(false)
                adapter.notifyDataSetChanged()
                adapter.showLoading()
            }
            (findViewCached(R.id.rv_poi_location_search) as RecyclerView).setVisibility(View.INVISIBLE)
            (findViewCached(R.id.msv_poi_status) as MultipleStatusView).showEmpty()
        }
    }

    override fun showLoadMoreLoading() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63326).isSupported) {
            return
        } else {
            adapter.showEmpty()
        }
    }

    override fun showOtherError(exception: Exception) {
        if (PatchProxy.proxy(arrayOf<Any?>(exception), this, patchRedirect, false, 63346).isSupported) {
            return
        }
    }

    /**
     * The list is made INVISIBLE rather than GONE, so the status view's loading state covers it
     * without the layout changing size.
     */
    override fun showRefreshLoading() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63314).isSupported) {
            return
        }
        (findViewCached(R.id.rv_poi_location_search) as RecyclerView).setVisibility(android.view.View.INVISIBLE)
        (findViewCached(R.id.msv_poi_status) as MultipleStatusView).showLoading()
    }

    override fun hideLoading() {
    }

    fun onKeywordChanged(str: String) {}

    /**
     * Shows a network-unavailable toast and puts the adapter's footer back through showLoading.
     */
    override fun showLoadMoreError(exception: Exception) {
        if (PatchProxy.proxy(arrayOf<Any?>(exception), this, patchRedirect, false, 63345).isSupported) {
            return
        }
        CustomToast.makeTextFromResWithType(getContext(), R.string.network_unavailable_title, 0).show()
        adapter.showLoading()
    }

    /**
     * Attaches a keyboard-hiding click listener to each child the status view has right now;
     * children added later do not get one.
     */
    private fun bindClickHideImm() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63333).isSupported) {
            return
        }
        val childCount = (findViewCached(R.id.msv_poi_status) as MultipleStatusView).getChildCount()
        for (i in 0 until childCount) {
            (findViewCached(R.id.msv_poi_status) as MultipleStatusView).getChildAt(i).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(view), this, patchRedirect, false, 63312).isSupported) {
                        return
                    } else {
                        dismissImm()
                    }
                }
            })
        }
    }

    /**
     * Example: an empty keyword with z false and a cached response replays the cache without any
     * request. "cafe" with no coordinates and z false requests permission once and returns. "cafe"
     * with z true sends the request with empty coordinates.
     */
    private fun doSearch(str: String, z: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(str, (if (z) 1 else 0).toByte()), this, patchRedirect, false, 63329).isSupported) {
            return
        }
        adapter.setKeyword(str)
        val poiSearchResponse = cachedPoiResult
        if (!z && android.text.TextUtils.isEmpty(str) && poiSearchResponse != null) {
            poiModel.data = poiSearchResponse
            poiModel.keyword = str
            searchKeyword = ""
            showRefreshData(poiSearchResponse.poiList.toMutableList(), poiSearchResponse.hasMore)
            return
        }
        // The keyword is stored before the location check, so the later searches triggered by
        // permission or location callbacks use it.
        searchKeyword = str
        if (StringUtils.isEmpty(latitude) || StringUtils.isEmpty(longitude)) {
            if (!permissionRequested) {
                requestLocationPermission()
            }
            if (!z) {
                return
            }
        }
        sendSearchRequest()
    }

    /**
     * Relies on hideImmListener, which is only set through setHideImmListener; without it nothing
     * happens.
     */
    private fun dismissImm() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63328).isSupported) {
            return
        }
        if (hideImmListener != null) {
            val hideImmCallback = hideImmListener
            hideImmCallback?.onHideImm()
        }
    }

    /**
     * Called from LocationCallback for async location updates; a null result is ignored, and
     * otherwise the coordinates are applied and the search is sent again with them.
     */
    private fun handleLocationCert(locationResult: LocationResult2?) {
        if (PatchProxy.proxy(arrayOf<Any?>(locationResult), this, patchRedirect, false, 63332).isSupported) {
            return
        } else if (locationResult != null) {
            applyCert(locationResult)
            sendSearchRequest()
        }
    }

    /**
     * Example: tagText "food" with keyword "foo" gives false, so the response is dropped. A null
     * response or an empty tagText always counts as a match.
     */
    private fun isKeywordMatched(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63319)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val lastResponse = poiModel.data
        return if (lastResponse == null || android.text.TextUtils.isEmpty(lastResponse.tagText)) {
            true
        } else {
            android.text.TextUtils.equals(lastResponse.tagText, searchKeyword)
        }
    }

    /**
     * Builds the request from the current fields at call time, so whichever keyword and
     * coordinates are stored last are sent. A null or empty candidateLoc is sent as an empty
     * string.
     */
    private fun sendSearchRequest() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63338).isSupported) {
            return
        }
        val builder = PoiSearchParams.SearchParamsBuilder()
        builder.setKeyword(searchKeyword)
        builder.setLatitude(latitude)
        builder.setLongitude(longitude)
        builder.setSearchType(searchType)
        builder.setCandidateLoc(if (android.text.TextUtils.isEmpty(poiSearchDialogParams.candidateLoc)) "" else poiSearchDialogParams.candidateLoc)
        builder.setAwemeId(poiSearchDialogParams.awemeId)
        builder.setTopIdsByVideo(poiSearchDialogParams.topIdsByVideo)
        builder.setHashtags(poiSearchDialogParams.hashtags)
        builder.setCreationId(poiSearchDialogParams.creationId)
        builder.setShootWay(poiSearchDialogParams.shootWay)
        builder.setPoiAnchorTab(pageType)
        builder.setTagSearchMode(tagSearchMode)
        presenter.load(1, builder.build())
    }

    /**
     * True only when no valid location was applied and both the gps and network providers are off;
     * only then is the GPS dialog offered.
     */
    private fun shouldRequestLocation(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63340)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return !certValid && !isGpsOrNetworkEnabled()
    }

    /**
     * Builds the error-title dialog params with the server message. Its bordered button re-runs
     * the current keyword with true, forcing a request.
     */
    private fun buildEmptyView(str: String?): DialogParams {
        val result = PatchProxy.proxy(arrayOf<Any?>(str), this, patchRedirect, false, 63341)
        if (result.isSupported) {
            return result.result as DialogParams
        }
        val context = getContext()
        return DialogParams.Builder(context).setTitleRes(R.string.poi_location_error_title).setMessage(str).setButtonRes(ButtonStyle.BORDER, R.string.poi_location_error_button, object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, patchRedirect, false, 63305).isSupported) {
                    return
                }
                searchPoi(searchKeyword, true)
            }
        }).params
    }

    /**
     * certValid is updated even when formatting fails; in that case the previous coordinates are
     * kept. Index 0 of the formatted pair is latitude and index 1 is longitude.
     */
    private fun applyCert(locationResult: LocationResult2) {
        if (PatchProxy.proxy(arrayOf<Any?>(locationResult), this, patchRedirect, false, 63334).isSupported) {
            return
        }
        certValid = locationResult.isValid()
        val formattedCoordinate = CoordinateFormatter.formatLatLng(locationResult)
        if (formattedCoordinate != null) {
            latitude = formattedCoordinate[0]
            longitude = formattedCoordinate[1]
        }
    }

    /**
     * Inflates the layout and attaches it to this view. Opaque white (-1) is used only outside tag
     * mode. It wires the adapter to the list and starts with the footer on and loading, then hides
     * the keyboard on any vertical scroll.
     */
    private fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63313).isSupported) {
            return
        }
        LayoutInflater.from(getContext()).inflate(R.layout.poi_location_search_layout, this, true)
        if (!poiSearchDialogParams.isTagSearchMode) {
            setBackgroundColor(-1)
        }
        initEmptyView()
        adapter.selectedIndex = searchType
        val recyclerView = findViewCached(R.id.rv_poi_location_search) as RecyclerView
        val context = getContext()
        recyclerView.setLayoutManager(WrapLinearLayoutManager(context))
        adapter.setDataAdapter(this)
        adapter.showLoading()
        adapter.setFooterEnabled(true)
        adapter.setHintText(poiSearchDialogParams.lastSelectPoiId)
        (findViewCached(R.id.rv_poi_location_search) as RecyclerView).setAdapter(adapter)
        (findViewCached(R.id.rv_poi_location_search) as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)), this, patchRedirect, false, 63307).isSupported) {
                    return
                }
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0) {
                    dismissImm()
                }
            }
        })
    }

    /**
     * Sets up the status view: its error view retries the current keyword with true, and its empty
     * view is a centered, full-size TextView using the empty_text color.
     */
    private fun initEmptyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63325).isSupported) {
            return
        }
        val builder = MultipleStatusView.StatusConfig.create(getContext())
        val errorRetryView = ErrorRetryView(getContext(), null, 0)
        errorRetryView.setRetryListener(object : Function0<Unit> {
            override fun invoke() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63306).isSupported) {
                    return
                } else {
                    searchPoi(searchKeyword, true)
                }
            }
        })
        val config = builder.setErrorView(errorRetryView)
        val context = getContext()
        val textView = TextView(context)
        textView.setText("没有找到相关地点")
        textView.setTextColor(getContext().getColor(R.color.empty_text))
        textView.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
        textView.setGravity(Gravity.CENTER)
        config.setEmptyView(textView)
        (findViewCached(R.id.msv_poi_status) as MultipleStatusView).setBuilder(config)
    }

    /**
     * Connects presenter to this view and to poiModel as loader, then shows loading until the
     * first result or error arrives.
     */
    private fun initPresenter() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63342).isSupported) {
            return
        }
        presenter = PoiListPresenter()
        poiModel = PoiSearchPresenter()
        presenter.view = this
        presenter.setLoader(poiModel)
        (findViewCached(R.id.msv_poi_status) as MultipleStatusView).showLoading()
    }

    /**
     * Asks LocationManager whether the gps or the network provider is enabled; either one is
     * enough.
     */
    private fun isGpsOrNetworkEnabled(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63351)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val systemService = getContext().getSystemService("location") as LocationManager
        return systemService.isProviderEnabled("gps") || systemService.isProviderEnabled("network")
    }

    /**
     * Does nothing unless the context is an Activity. Confirm opens the system location settings
     * if an activity can handle that intent and records 1 either way; cancel records 0.
     */
    private fun showGpsDialog() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63330).isSupported) {
            return
        }
        val activity = getContext() as? Activity
        if (activity != null) {
            DmtDialog.Builder(activity).setIcon(R.drawable.poi_location_dialog_icon).setTitle(R.string.poi_location_dialog_title).setMessage(R.string.poi_location_dialog_message).setPositiveButton(R.string.poi_location_dialog_confirm, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    if (PatchProxy.proxy(arrayOf<Any?>(dialog, Integer.valueOf(which)), this, patchRedirect, false, 63310).isSupported) {
                        return
                    }
                    val intent = Intent()
                    intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS")
                    if (intent.resolveActivityInfo(activity.getPackageManager(), 0) != null) {
                        activity.startActivity(intent)
                    }
                    openGpsGuideCode = 1
                }
            }).setNegativeButton(R.string.poi_location_dialog_cancel, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    if (PatchProxy.proxy(arrayOf<Any?>(dialog, Integer.valueOf(which)), this, patchRedirect, false, 63311).isSupported) {
                        return
                    } else {
                        openGpsGuideCode = 0
                    }
                }
            }).create().show()
            showLocationAccessDialog = true
        }
    }

    /**
     * Registration happens here and removal in onDetachedFromWindow, so the observer is only
     * attached while the view is in a window.
     */
    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63315).isSupported) {
            return
        }
        super.onAttachedToWindow()
        registerLifecycle()
    }

    private fun registerLifecycle() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63335).isSupported) {
            return
        }
        val context = getContext()
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    /**
     * Outside tag mode, while no valid location is known but a provider is on (for example after
     * returning from location settings), this reads the cached fix. If there is one, it applies it
     * and forces a search.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63349).isSupported) {
            return
        }
        if (!tagSearchMode) {
            if (!certValid && isGpsOrNetworkEnabled()) {
                val locationResult = LocationClient.companion.getInstance().locate(TokenCert.with("bpea-publish_poi_anchor_get_accuracy_from_cache_onresume").auth("qbsq"))
                if (locationResult != null) {
                    applyCert(locationResult)
                    searchPoi(searchKeyword, true)
                }
            }
        }
    }

    /**
     * Removes the observer before the superclass detach, mirroring onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63353).isSupported) {
            return
        }
        val context = getContext()
        if (context is LifecycleOwner) {
            context.lifecycle.removeObserver(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Starts an async update through LocationCallback, applies any cached fix at once and sends
     * the search right away. An update arriving later therefore causes a second request through
     * handleLocationCert. The GPS dialog check runs after the cached fix is applied.
     */
    private fun requestLocationWithCerts(updateCert: Cert, cacheCert: Cert) {
        if (PatchProxy.proxy(arrayOf<Any?>(updateCert, cacheCert), this, patchRedirect, false, 63316).isSupported) {
            return
        }
        val locationCallback = LocationCallback(this)
        LocationClient.companion.getInstance().requestLocation(updateCert, locationCallback)
        val locate = LocationClient.companion.getInstance().locate(cacheCert)
        if (locate != null) {
            applyCert(locate)
        }
        sendSearchRequest()
        if (shouldRequestLocation()) {
            showGpsDialog()
        }
    }

    /**
     * Retry from the adapter; it reloads through the presenter with mode 4 and no new params.
     */
    override fun onRetry() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 63347).isSupported) {
            return
        } else {
            presenter.load(4)
        }
    }

    /**
     * Lazily creates the map and caches each lookup by id. A null result is stored, but it reads
     * back as null, so the next call searches again.
     */
    fun findViewCached(i: Int): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(i)), this, patchRedirect, false, 63327)
        if (result.isSupported) {
            return result.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val hashMap = viewCache
        var view = hashMap?.get(i)
        if (view == null) {
            view = findViewById(i)
            hashMap?.put(i, view)
        }
        return view
    }

    /**
     * Read by every PatchProxy.proxy call in the outer class.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    // used to cache the views so that they dont need to be initialized everytime they are needed
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Holds the layout weakly, so a pending location request does not keep it alive; if the layout
     * has been collected, the result is dropped. Errors are ignored.
     */
    class LocationCallback : LocationResultListener {
        private val layoutRef: WeakReference<PoiLocationSearchLayout>

        constructor(layout: PoiLocationSearchLayout) {
            layoutRef = WeakReference(layout)
        }

        override fun onSuccess(locationResult: LocationResult2?) {
            if (PatchProxy.proxy(arrayOf<Any?>(locationResult), this, patchRedirect, false, 63304).isSupported) {
                return
            }
            layoutRef.get()?.let {
                it.handleLocationCert(locationResult)
            }
        }

        override fun onError(locationError: LocationError?) {
            if (PatchProxy.proxy(arrayOf<Any?>(locationError), this, patchRedirect, false, 63303).isSupported) {
                return
            }
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }
}

/*
 * Shows the media of the selected album of a shared MediaChooseViewModel in a four-column grid. On
 * view creation, it first observes the selected album and then sets up the RecyclerView, filling
 * it with any album that is already selected. Last, it loads the album list: it uses the filtered
 * cached albums when caching is enabled and otherwise clears the list. dataLoaded records whether
 * albums were handed to the view model, and refreshData reloads the data and sets that flag.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils2
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.fragment.BaseFragment
import com.ss.android.ugc.aweme.im.sdk.media.choose.adapter.StableIdChooseAdapter
import com.ss.android.ugc.aweme.im.sdk.media.choose.cache.VideoChooseHelper
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumData
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel
import com.ss.android.ugc.aweme.im.sdk.widget.GridEdgeSpacingDecoration
import com.ss.android.ugc.sicily.common.ui.manager.WrapGridLayoutManager

class MixMediaChooseFragmentOpt : BaseFragment() {
    /**
     * Taken from the parent fragment when nested and from the activity otherwise, so the picker
     * shares state with that owner; first access while detached throws because of activity!!.
     */
    private val viewModel: MediaChooseViewModel by lazy {
        val parent = parentFragment
        if (parent == null) MediaChooseViewModel.obtainFromActivity(activity!!) else MediaChooseViewModel.obtainFromFragment(parent)
    }
    /**
     * Whether albums have reached the view model, from the cache or from a reload.
     */
    @JvmField
    var dataLoaded = false
    /**
     * Looked up again on every access, so it is usable only while the view exists; view!! throws
     * before onCreateView and after onDestroyView.
     */
    private val layoutRecycler: RecyclerView
        get() = view!!.findViewById<RecyclerView>(R.id.layoutRecycler)!!
    private val adapter by lazy {
        // Stable ids let RecyclerView match rows across setItems calls.
        StableIdChooseAdapter(viewModel).apply { setHasStableIds(true) }
    }

    /**
     * Reloads the media data.
     * */
    fun refreshData() {
        viewModel.refreshMediaData(true)
        dataLoaded = true
    }

    /**
     * Shows the media of the selected album whenever the selection changes
     * */
    private fun observeSelectedAlbum() {
        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed; a null
        // album leaves the grid unchanged.
        viewModel.selectedAlbum.observe(viewLifecycleOwner, Observer<AlbumData> {
            if (it != null) adapter.setItems(it.mediaList)
        })
    }

    /**
     * Initialize RecyclerView settings
     * */
    private fun setupRecyclerView() {
        layoutRecycler.adapter = adapter
        val spanCount = 4 // four columns
        // One dp in pixels, for example 3 px at density 3.
        val spacing = UIUtils2.dpToPx(activity, 1f).toInt() // set spacing
        layoutRecycler.layoutManager = WrapGridLayoutManager(activity, spanCount)
        layoutRecycler.addItemDecoration(GridEdgeSpacingDecoration(spanCount, spacing, false))

        // show the album that is already selected
        viewModel.selectedAlbum.value?.let { adapter.setItems(it.mediaList) }
    }

    /**
     * Loads the album list, reusing the cached albums when caching is enabled
     *
     * @param view The [View] of the current interface
     * */
    private fun loadAlbums(view: View) {
        if (VideoChooseHelper.isEnableCacheData()) {

            val headerData = viewModel.chooseParameters

            // A missing cache or album list becomes an empty list, so setListData then receives an
            // empty list.
            val localDataList = VideoChooseHelper.getData()?.albumList?.value
            val mediaList = localDataList ?: emptyList()
            // keep only the albums that still contain media after applying the choose parameters
            val list = mutableListOf<AlbumData>()
            if (mediaList.isNotEmpty()) {
                for (media in mediaList) {
                    // For example, an album whose media all fail the parameters gets count 0 and
                    // is dropped.
                    val albumData = media.filterBy(headerData)
                    if (albumData.count > 0) list.add(albumData)
                }
            }
            viewModel.setListData(list)
            dataLoaded = true
        } else {
            // With caching disabled, dataLoaded stays false.
            viewModel.albumList.setValue(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before loadAlbums so selection changes made from then on reach the adapter.
        observeSelectedAlbum()
        setupRecyclerView()
        loadAlbums(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_mix_media_choose_opt, container, false)
    }

    fun defaultToString(): String {
        // Plain Object description; describeFragment uses it because calling toString there would
        // recurse.
        return super.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun toString(): String {
        return describeFragment(this)
    }

    companion object {

        @JvmStatic
        fun describeFragment(opt: MixMediaChooseFragmentOpt): String {
            val name = opt.javaClass.name
            val title = opt.defaultToString()
            // The activity is null while the fragment is detached.
            val activityDesc = opt.activity?.javaClass?.name ?: "null"
            return "fragment(${name}), activity(${activityDesc}), toString(${title})"
        }
    }

}

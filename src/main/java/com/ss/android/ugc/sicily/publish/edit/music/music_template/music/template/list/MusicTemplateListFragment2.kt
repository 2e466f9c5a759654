/*
 * Shows a paged list of music for one music class, named by the MusicListArgs in the fragment
 * arguments. refresh fetches the first page of 20 and loadMore appends the next pages by cursor.
 * Both call the API on the IO scheduler, handle the response on the main thread, store cursor,
 * hasMore, isLoading and the track list in the shared listState, and then pass
 * listState.buildItems() to the adapter. The order follows the lifecycle: onAttach reads args and
 * creates the player, onCreateView binds views and builds the adapter, and onViewCreated starts
 * the first refresh. onPause stops playback and logs it, onDestroyView cancels requests and
 * onDestroy releases the player.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ies.dmt.ui.widget.util.FontType
import com.ss.android.ugc.aweme.music.model.Music2
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicResult
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.config.MusicChoosePageConfig
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.player.MusicPlayerController
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.MusicInternalServiceProvider
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.MusicApiHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.adapter.ChooseMusicAdapter
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay.MusicMediaHelper
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter.StatusRecyclerAdapter
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.search.viewholder.GeneralMusicViewHolder as MusicItemViewHolder2
import com.ss.android.ugc.sicily.publish.utils.CustomToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Open, along with defaultToString and clearViewCache, so subclasses can override those two
 * methods.
 */
open class MusicTemplateListFragment2 : Fragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var statusView: MultipleStatusView
    lateinit var titleView: DmtTextView
    /**
     * Set in onAttach from the fragment arguments, under the key that newInstance uses. Later code
     * reads it with !!, so it must be set before the views are built.
     */
    var args: MusicListArgs? = null

    /**
     * Created in onAttach and released in onDestroy. onPause and the player callbacks pause it.
     */
    var musicPlayer: MusicPlayerController? = null

    /**
     * Both request handles are kept so that cancelRequests can dispose whichever request is still
     * in flight.
     */
    private var refreshDisposable: Disposable? = null
    private var loadMoreDisposable: Disposable? = null

    private var viewCache: HashMap<Any, Any>? = null

    private val musicSelection = MusicChoosePageConfig()

    /**
     * Shared state for both load paths and for playback: listHolder holds cursor, hasMore,
     * isLoading and the tracks, and currentMusic holds the track being played.
     */
    private val listState = MusicModelConverter()

    /**
     * Built on the first read of adapter, which is setupRecycler in onCreateView. By then the
     * fragment is attached, so inflating the footer and calling requireContext succeed.
     */
    private val adapterLazy = lazy {
        val st = ChooseMusicAdapter()
        st.listener = object : ChooseMusicAdapter.ChooseMusicListener {
            private val enabled = lazy(FalseSupplier)

            fun onPageShow() {
            }

            override val displayFlags: MusicItemViewHolder2.DisplayFlags get() {
                return if (args!!.isHot) {
                    MusicItemViewHolder2.DisplayFlags()
                } else {
                    MusicItemViewHolder2.DisplayFlags()
                }
            }

            fun onPageHide() {
            }
        }
        // Retry calls loadMore. A failed page leaves the cursor unchanged, so the retry asks for
        // that same page again.
        st.setDataAdapter(object : StatusRecyclerAdapter.OnRetryListener {
            override fun onRetry() {
                loadMore()
            }
        })

        // The footer is inflated with no parent and set as the adapter's status view.
        // LinkMovementMethod makes any links in its text clickable. The 20 of top padding is raw
        // pixels, not dp.
        val footer = LayoutInflater.from(context).inflate(R.layout.item_feed_bottom, null) as TextView
        footer.movementMethod = LinkMovementMethod.getInstance()
        footer.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_51515e))
        footer.setPadding(0, 20, 0, 0)
        st.setStatusView(footer)
        st
    }

    private fun showLoading() {
        statusView.showLoading()
    }

    private fun showContent() {
        statusView.showContent()
    }

    private fun showError() {
        statusView.showError()
    }

    override fun onDestroy() {
        super.onDestroy()
        musicPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        pauseAndClearAndMobCurMusic()
    }

    /**
     * Disposing a request means its callbacks never run, so isLoading must be cleared here.
     * Otherwise loadMore's guard would block every later page.
     */
    private fun cancelRequests() {
        refreshDisposable?.dispose()
        loadMoreDisposable?.dispose()
        listState.listHolder.isLoading = false
    }

    private fun loadMore() {
        // Allows one page request at a time, and none once the server has reported that there are
        // no more pages.
        if (listState.listHolder.isLoading || !listState.listHolder.hasMore) {
            return
        }

        listState.listHolder.isLoading = true
        adapter.showLoading()

        loadMoreDisposable = MusicApiHolder.INSTANCE.api.getMusicList(args!!.musicClassId, listState.listHolder.cursor, 20, 0, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                listState.listHolder.isLoading = false
                adapter.hideStatus()
                if (response != null) {
                    listState.listHolder.cursor = response.nextCursor
                    listState.listHolder.hasMore = response.hasMore()

                    // Builds a new combined list instead of adding to the held one. For example,
                    // 20 held tracks plus a 20-track page gives 40 tracks, which go to
                    // updateMusicList.
                    val musicList = ArrayList<Music2>()
                    val tmp = listState.listHolder.musicList
                    if (tmp != null) {
                        musicList.addAll(tmp)
                    }
                    response.musicList?.let { musicList.addAll(it) }

                    listState.listHolder.updateMusicList(musicList)

                    adapter.setItems(listState.buildItems())
                    // After the last page, the adapter's empty status takes the place of the
                    // loading footer.
                    if (!listState.listHolder.hasMore) {
                        adapter.showEmpty()
                    }
                }
            }, { e ->
                listState.listHolder.isLoading = false
                // The cursor and hasMore stay as they were, so the footer's retry requests the
                // same page again.
                adapter.hideStatus()
            })
    }

    private fun refresh() {
        // Disposes any pending page first, so that an older loadMore response cannot append to the
        // list that this reload replaces.
        cancelRequests()

        // Marked as loading so that loadMore, for example from a footer retry, does nothing until
        // this first page arrives.
        listState.listHolder.isLoading = true

        showLoading()

        // The full-screen status view shows the loading state, so the footer status is hidden.
        adapter.hideStatus()

        refreshDisposable = MusicApiHolder.INSTANCE.api.getMusicList(args!!.musicClassId, 0, 20, 0, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                listState.listHolder.isLoading = false
                showContent()

                if (response != null) {
                    listState.listHolder.cursor = response.nextCursor
                    listState.listHolder.hasMore = response.hasMore()

                    // Replaces the held tracks with this page. It does not append, unlike
                    // loadMore.
                    listState.listHolder.updateMusicList(response.musicList)

                    adapter.setItems(listState.buildItems())
                    if (!listState.listHolder.hasMore) {
                        adapter.showEmpty()
                    }
                }
            }, { e ->
                listState.listHolder.isLoading = false
                showContent()
                // The error layout's retry button runs refresh again (see setupStatusView).
                showError()
            })
    }

    /**
     * Sets RESULT_OK with a MusicResult extra keyed by that class's name. The music parameter is
     * not read.
     */
    private fun setPickedMusicResult(music: MusicModel?) {
        val returnIntent = Intent()
        val musicResult = MusicResult()
        returnIntent.putExtra(MusicResult::class.java.name, musicResult)
        activity?.setResult(Activity.RESULT_OK, returnIntent)
    }

    private fun bindHeader(view: View) {
        // Back sets the result before finishing, so the caller still receives RESULT_OK.
        view.findViewById<View>(R.id.back)!!.setOnClickListener {
            setPickedMusicResult(null)
            activity?.finish()
        }

        titleView = view.findViewById(R.id.title)!!
        titleView.text = args!!.musicClassName
        titleView.setFontType(FontType.TITLE)
    }

    private fun setupRecycler(view: View) {
        recyclerView = view.findViewById(R.id.rv_content)!!

        val lm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = lm

        recyclerView.adapter = adapter

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Offsets are converted from dp to pixels once for each decoration, and toInt drops
            // the fraction.
            private val itemTopMargin = MusicMediaHelper.INSTANCE.dpToPx(requireContext(), 12f).toInt()
            private val itemBottomMargin = MusicMediaHelper.INSTANCE.dpToPx(requireContext(), 4f).toInt()
            private val sideMargin = MusicMediaHelper.INSTANCE.dpToPx(requireContext(), 8f).toInt()

            // Resolved once on first use through SpacingSupplier.
            private val spacingSupplier by lazy(SpacingSupplier)

            private fun spacing(): Int {
                return spacingSupplier
            }

            override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                // View type 256 gets a 12dp top, 4dp bottom and 8dp side inset. Type 512 gets the
                // supplied spacing above and below. Any other type gets no offsets.
                when (adapter.getItemViewType(position)) {
                    256 -> {
                        outRect.top = itemTopMargin
                        outRect.bottom = itemBottomMargin
                        outRect.left = sideMargin
                        outRect.right = sideMargin
                    }

                    512 -> {
                        outRect.top = spacing()
                        outRect.bottom = spacing()
                    }
                }
            }

        })
    }

    /**
     * The retry action on the error layout calls refresh, which resets the list to its first page.
     */
    private fun setupStatusView(view: View) {
        statusView = view.findViewById(R.id.multiple_status_view)!!
        val builder = MultipleStatusView.StatusConfig
            .create(context)
            .setRetryAction(R.drawable.draft_empty_icon,
                R.string.network_failed,
                R.string.description_network_failed,
                R.string.retry_button_in_empty,
                View.OnClickListener {
                    refresh()
                })
            .setLayoutType(0)
        statusView.setBuilder(builder)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The key matches the one newInstance writes. If it is missing, the activity gets a result
        // and is told to finish, but the method still goes on to create the player.
        args = (arguments?.getSerializable(MusicListArgs::class.java.name) as MusicListArgs?)
        if (args == null) {
            setPickedMusicResult(null)
            activity?.finish()
        }

        musicPlayer = MusicPlayerController(context)
        // Only errors and stops act. An error shows a toast and stops the current track. A stop
        // logs the track's full duration as its play time.
        musicPlayer!!.callback = object : MusicPlayerController.PlayerCallback {
            override fun onPrepared() {
            }

            override fun onPlay() {
            }

            override fun onError(i: Int, msg: String) {
                if (i == 524289) {
                    CustomToast.makeTextFromRes(context, R.string.play_fail_tip).show()
                } else {
                    CustomToast.makeTextFromRes(context, R.string.play_fail_tip).show()
                }
                pauseAndClearAndMobCurMusic()
            }

            override fun onPause() {
            }

            override fun onResume() {
            }

            override fun onStop() {
                pauseAndClearAndMobCurMusic(finish = true)
            }

            override fun onProgress(percent: Float, current: Int) {
            }
        }
    }

    /**
     * Always pauses and clears currentMusic. If a track was current, it also clears the adapter's
     * highlighted model, and it logs the play time only when args carry a chooseMusicRequest.
     */
    private fun pauseAndClearAndMobCurMusic(finish: Boolean = false) {
        musicPlayer?.pause()
        listState.currentMusic?.let {
            val reqParams = args?.chooseMusicRequest
            if (reqParams != null) {
                // The stay time: a finished track reports its duration and any other stop the
                // current position. A null player becomes the string "null".
                val status = if (finish) musicPlayer?.duration else musicPlayer?.currentPosition
                MusicInternalServiceProvider.getMusicInternalService().mobAndMonitorService()
                    .logMusicPlayTime(
                        status.toString(),
                        "change_music_page_detail",
                        reqParams.enterFrom,
                        it.docId.toString(),
                        reqParams.creationId,
                        args?.musicClassId,
                        args?.musicClassName
                    )
            }

            adapter.currentModel = null
        }

        listState.currentMusic = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, because refresh touches statusView and the adapter.
        refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are bound in order: header, then status view, then list. Setting up the list is
        // the first read of adapter, which builds it.
        val view = inflater.inflate(layoutId, container, false)
        bindHeader(view)
        setupStatusView(view)
        setupRecycler(view)
        return view
    }

    private val adapter: ChooseMusicAdapter by adapterLazy

    val layoutId: Int
        get() = R.layout.music_template_list_fragment


    /**
     * Combines the concrete fragment class, the host activity's class name or "null", and
     * Fragment's own description.
     */
    override fun toString(): String {
        val t = describe()
        return t
    }

    private fun describe(): String {
        val superDescription = defaultToString()
        val hostDescription = activity?.javaClass?.name ?: "null"
        return "fragment(${this::class.java.name}), activity($hostDescription), toString($superDescription)"
    }

    open fun defaultToString(): String {
        // Calls Fragment's toString directly. Calling this class's toString here would recurse
        // back into describe.
        return super.toString()
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling here means no late response reaches statusView or the adapter after the view
        // is gone.
        cancelRequests()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }



    companion object {
        /**
         * Stores args under the class-name key that onAttach reads back.
         */
        fun newInstance(args: MusicListArgs): MusicTemplateListFragment2 {
            val self = MusicTemplateListFragment2()

            val data = Bundle()
            data.putSerializable(MusicListArgs::class.java.name, args)
            self.arguments = data

            return self
        }
    }

}

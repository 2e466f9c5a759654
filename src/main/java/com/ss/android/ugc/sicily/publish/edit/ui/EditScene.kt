/*
 * A screen scene for editing that inflates a ConstraintLayout root, wires a debounced close button
 * and header lookup, and reacts to preview state from PreviewCallbacks. Its view override runs
 * bindViews, then observeModelState, then loadData, so rootLayout must already be set by the
 * inflating override b before that runs. Tapping close goes to onBackClick, which mutes the
 * preview. Preview LiveData sets the root's top margin and passes the first element of each
 * visibility pair to setPlaybackState.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.views.ThrottledClickListener
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.edit.music.MusicApi
import com.ss.android.ugc.sicily.publish.edit.music.MusicView
import com.ss.android.ugc.sicily.publish.edit.preview.PreviewCallbacks
import com.ss.android.ugc.tools.view.ViewTouchUtils

open class EditScene(
    private val host: com.bytedance.h.d_2,
    private val config: FlagProviderHolder
) : com.bytedance.scene.group.b_2(), com.bytedance.h.a_2, com.bytedance.jedi.arch.a_2 {
    companion object

    /**
     * Holds the Lazy itself rather than the model, so the EditToolbarViewModel keyed by its
     * canonical class name is created on first value read and reused afterwards.
     */
    val modelLazy = EditToolbarViewModel::class.let { viewModelClass ->
        lazy { com.bytedance.jedi.b.a_2.a(this, viewModelClass, viewModelClass.java.canonicalName) }
    }
    /**
     * The delegate is built from the host returned by l(), which is the constructor's host.
     */
    protected val mModel: CreationModel by com.bytedance.h.b.a_2.a(l(), CreationModel::class.java, null)

    /**
     * Being lateinit, reading this before b assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootLayout: ConstraintLayout
    private var musicPanel: MusicView? = null
    private lateinit var closeButton: ImageView
    private lateinit var contentContainer: ViewGroup
    private var headerView: View? = null

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val viewCache = mutableMapOf<Int, View>()
    private val idList = mutableListOf<Int>()

    private val musicModelLazy = com.bytedance.b_2.b(this, MusicApi::class.java)
    private val previewModelLazy = com.bytedance.b_2.a(this, PreviewCallbacks::class.java)

    /**
     * Resolved through previewModelLazy on first read.
     */
    val previewModel: PreviewCallbacks by previewModelLazy

    override fun l(): com.bytedance.h.d_2 = host

    override fun k(): com.bytedance.jedi.arch.f = R()

    override fun d(savedInstanceState: Bundle?) {
        super.d(savedInstanceState)
    }

    override fun e(outState: Bundle) {
        super.e(outState)
    }

    /**
     * bindViews must run before observeModelState, because the observers write to rootLayout's
     * layout params.
     */
    override fun a(view: View, savedInstanceState: Bundle?) {
        super.a(view, savedInstanceState)
        bindViews()
        observeModelState()
        loadData()
    }

    private fun loadData() {
        prepareData()
    }

    open fun prepareData() {
        val runnables = arrayListOf<() -> Unit>()
    }

    /**
     * attachToRoot is false so the caller adds the view; the cast throws ClassCastException if the
     * layout's root is not a ConstraintLayout.
     */
    override fun b(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val rootView = inflater.inflate(
            R.layout.scene_edit,
            container,
            false
        )
        this.rootLayout = rootView as ConstraintLayout
        return this.rootLayout
    }
    
    fun getHeaderView(): View? {
        return headerView
    }
    
    private fun bindViews() {
        closeButton = c(R.id.scene_edit_close) as ImageView
        // accessibilityTraversalBefore exists only from API 22, so screen readers reach the close
        // button before the toolbar container only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            closeButton.accessibilityTraversalBefore = R.id.scene_edit_toolbar_container
        }
        // The throttled listener ignores rapid repeat taps, so onBackClick is not run several
        // times by one burst of taps.
        closeButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onDebouncedClick(view: View) {
                onBackClick(view)
            }
        })
        ViewTouchUtils.applyTouchEffect(closeButton)
        
        contentContainer = c(R.id.scene_edit_content_container) as ViewGroup
        // Stays null when the root has no view with this id, which is why getHeaderView returns
        // View?.
        headerView = z().findViewById(R.id.scene_edit_settings_panel)
        
        // Clear the top and right padding of the root layout
        val paddingTop = 0
        rootLayout.setPadding(
            rootLayout.paddingLeft,
            paddingTop,
            0,
            rootLayout.paddingBottom
        )
        
        // Only the top padding is cleared here; the container's left, right and bottom padding are
        // kept.
        contentContainer.setPadding(
            contentContainer.paddingLeft,
            0,
            contentContainer.paddingRight,
            contentContainer.paddingBottom
        )
    }

    /**
     * Open so subclasses can change back handling.
     */
    open fun onBackClick(view: View) {
        previewModel.setMuted()
    }
    
    private fun setPlaybackState(isPlaying: Boolean) {
    }
    
    private fun observeModelState() {
        // Null margins are ignored, and the margin is applied only when the root's params are
        // MarginLayoutParams; assigning layoutParams again requests a new layout.
        previewModel.topMargin.observe(this, Observer { margin ->
            margin?.let {
                val params = rootLayout.layoutParams
                (params as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = margin
                    rootLayout.layoutParams = it
                }
            }
        })
        
        previewModel.visibility.observe(this, Observer { visibility ->
            visibility?.let {
                setPlaybackState(it.first)
            }
        })
    }

    override fun s() {
        super.s()

        // clear disposes current subscriptions but leaves the container usable, unlike dispose.
        disposables.clear()
    }
}

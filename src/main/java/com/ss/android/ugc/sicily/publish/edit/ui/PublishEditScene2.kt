/*
 * Inflates the edit toolbar layout and wires its controls. The close button restarts the preview
 * controller, and the container and done buttons send open and close events to the toolbar view
 * model unless a ToolbarClickChecker vetoes them. CreationModel and CompositeDisposable come from
 * the host container through property delegates. The view model and preview controller are
 * resolved through SceneLazy. onCreateView keeps the inflated root in sceneView, and onViewCreated
 * then runs initViews. showPreview and hidePreview do nothing while sceneView is still null.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.SceneLazy
import com.bytedance.container.Host
import com.bytedance.container.ObjectContainer
import com.bytedance.container.delegate.ContainerDelegates
import com.bytedance.jedi.arch.JediView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.preview.PreviewController
import com.ss.android.ugc.aweme.views.ThrottledClickListener
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.tools.view.ViewTouchUtils
import io.reactivex.disposables.CompositeDisposable

class PublishEditScene2(override val host: ObjectContainer) : Scene(), Host, JediView {
    var sceneView: View? = null

    val editModel: CreationModel by ContainerDelegates.inject(host, CreationModel::class.java, null)

    val compositeDisposable: CompositeDisposable by ContainerDelegates.inject(host, CompositeDisposable::class.java, null)

    private val editorViewModel by SceneLazy.of(this, EditToolbarContract::class.java)

    private val previewModel by SceneLazy.of(this, PreviewController::class.java)

    /**
     * function for resetting the preview
     */
    private fun resetPreview() {
        // Release comes first, so the reset restarts the controller from a released state rather
        // than calling start on one that is already running.
        previewModel.release()
        previewModel.start()
    }

    fun showPreview() {
        sceneView?.visibility = View.VISIBLE
    }

    fun hidePreview() {
        sceneView?.visibility = View.GONE
    }

    lateinit var closeButton: View
    private fun initViews() {
        closeButton = c(R.id.btn_close)
        // With enableThrottle returning true, taps that fall inside the 2000L interval after an
        // accepted click are dropped, so resetPreview does not run again for a burst of taps.
        closeButton.setOnClickListener(object : ThrottledClickListener(2000L) {
            override fun onDebouncedClick(v: View) {
                resetPreview()
            }

            override fun enableThrottle(): Boolean {
                return true
            }
        })
        b<View>(R.id.root_story_edit_container)?.apply {
            setOnClickListener {
                // The parent scene may veto toolbar clicks
                if (c_4 is ToolbarClickChecker) {
                    if (!(c_4 as ToolbarClickChecker).canClick()) {
                        return@setOnClickListener
                    }
                }
                editorViewModel.fireOpenEvent()
            }
        }

        b<View>(R.id.btn_done)?.apply {
            setOnClickListener {
                // The done button applies the same veto as the container. When c_4 is not a
                // ToolbarClickChecker, nothing blocks the click and the close event always fires.
                if (c_4 is ToolbarClickChecker) {
                    if (!(c_4 as ToolbarClickChecker).canClick()) {
                        return@setOnClickListener
                    }
                }
                editorViewModel.fireCloseEvent()
            }
        }

        ViewTouchUtils.fillAdjacentTouchDelegate(closeButton)
    }

    override fun d(bundle: Bundle?) {
        super.d(bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToRoot set to false, so the view is returned
        // unattached. Keeping it in sceneView lets the show and hide methods toggle its visibility
        // later.
        sceneView = inflater.inflate(layoutId, container, false)
        return sceneView
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews looks up btn_close and the other ids, so it can only run here, after
        // onCreateView has produced the layout.
        initViews()
    }

    private val layoutId: Int
        get() = R.layout.publish_scene_edit_toolbar

}

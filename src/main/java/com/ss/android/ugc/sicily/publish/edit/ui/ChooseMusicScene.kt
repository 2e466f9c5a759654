/*
 * Hosts a music-editing child scene and ties it to the music view model and the shared publish
 * state. When the view is created it adds a MusicEditScene under choose_music_contaner and takes
 * MusicEditViewModel from the hosting FragmentActivity's provider. It then observes the preview
 * duration and subscribes to the selected-music events. For a non-null selection it checks the
 * PublishState singleton for available music. Touches on the header are never consumed.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.bytedance.container.ObjectContainer
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.sicily.publish.PublishState
import com.ss.android.ugc.sicily.publish.edit.music.MusicEditScene
import com.ss.android.ugc.sicily.publish.edit.music.MusicEditViewModel

class ChooseMusicScene(host: ObjectContainer, delegate: EditSceneDelegate) : EditScene(host, delegate) {
    var enabled = true
    override fun e(bundle: Bundle?) {
        super.e(bundle)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        a(R.id.choose_music_contaner, MusicEditScene(host), SCENE_MUSIC_EDIT)
        // The provider is keyed on the hosting activity rather than this scene, so scenes in the
        // same activity ask for the view model from one place.
        musicEditViewModel = JediViewModelProviders.of(a_5 as FragmentActivity).get(MusicEditViewModel::class.java)

        previewModel.duration.observe(this, MusicStatusObserver)

        musicEditViewModel?.apply {
            // A null selection is ignored, and only a non-null music leads to the availability
            // check.
            eventSubscribe(this, SelectMusicAccessor.INSTANCE) { music ->
                if (music != null) {
                    hasAvailableMusic()
                }
            }

            eventSubscribe(this, SelectMusicAccessorCopy.INSTANCE) { }

            asyncSubscribe(this, ClearSelectedMusicForceProperty.INSTANCE) {

            }
        }

        // This listener returns false for every event, so the header's own touch handling still
        // runs.
        headerView.setOnTouchListener(PassThroughTouchListener)
    }

    override fun prepareData() {
        val mergedMetas = ArrayList<Any>()
    }

    override fun s() {
        super.s()
    }

    override fun E() {
        super.E()
    }

    private object MusicStatusObserver : Observer<Int> {
        override fun onChanged(status: Int?) {
        }
    }

    companion object {
        private const val SCENE_MUSIC_EDIT = "StoryChooseMusicScene"
    }

    /**
     * Returns true only when PublishState holds a music whose musicStatus equals 0; a null music
     * gives false.
     */
    private fun hasAvailableMusic(): Boolean {
        val music = PublishState.getInstance().music

        return music != null && music.musicStatus == 0
    }

    private object PassThroughTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return false
        }
    }
}

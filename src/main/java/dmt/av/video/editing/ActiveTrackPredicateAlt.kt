/*
 * Same test as ActiveTrackPredicate: reject when c() is false, else return k(), or its negation
 * when the editor API's isEnabled is true.
 */
package dmt.av.video.editing

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.ss.android.ugc.asve.editor.core.EditorComponents

class ActiveTrackPredicateAlt(private val editorComponents: EditorComponents) : Function1<NLETrack, Boolean> {
    override fun invoke(track: NLETrack) = when {
        !track.c() -> false
        editorComponents.editorApi.isEnabled -> !track.k()
        else -> track.k()
    }
}

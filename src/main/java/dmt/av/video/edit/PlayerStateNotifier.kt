package dmt.av.video.edit

/**
 * The player states of a preview (see EditorApi.EditorStateListener) as they reach the page.
 */
class PlayerStateNotifier {
    interface Listener {
        fun onStateChanged(state: Int)
    }
}

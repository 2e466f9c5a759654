package com.ss.android.ugc.sicily.publish.edit.music

/**
 * Selects the enabled flag (needMob) from EditMusicState; used by setupMusicPanel with the view model.
 */
object FlagReader : Function1<EditMusicState, Boolean> {
    override operator fun invoke(p0: EditMusicState): Boolean {
        return p0.needMob
    }
}

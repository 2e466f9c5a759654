package com.ss.android.ugc.sicily.publish.edit.ui

import com.bytedance.component.ComponentFactory
import com.bytedance.component.Host
import com.ss.android.ugc.sicily.publish.edit.music.EditMusicLoader

class MusicModelFactory : ComponentFactory() {
    /**
     * Ignores the host; each call returns a new EditMusicLoader.
     */
    override fun create(host: Host): Any = EditMusicLoader()
}

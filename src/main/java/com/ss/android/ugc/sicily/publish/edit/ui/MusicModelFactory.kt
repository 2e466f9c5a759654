/*
 * Host provider that returns a new music loader for each request.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import com.bytedance.host.HostProvider
import com.bytedance.host.Host
import com.ss.android.ugc.sicily.publish.edit.music.EditMusicLoader

class MusicModelFactory : HostProvider {
    override fun provide(host: Host): Any = EditMusicLoader()
}

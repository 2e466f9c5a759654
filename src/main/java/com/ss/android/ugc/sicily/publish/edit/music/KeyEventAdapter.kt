/*
 * Adapts an OnKeyDownListener to the KeyInterceptor interface by forwarding each key code and
 * event to onKeyDown and returning its result unchanged.
 */
package com.ss.android.ugc.sicily.publish.edit.music

import android.view.KeyEvent
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.callback.OnKeyDownListener
import com.ss.android.ugc.tools.view.keyevent.KeyInterceptor

class KeyEventAdapter(private val listener: OnKeyDownListener) :
    KeyInterceptor {
    override fun onKey(i: Int, keyEvent: KeyEvent): Boolean {
        return listener.onKeyDown(i, keyEvent)
    }

}

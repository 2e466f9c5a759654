/*
 * Function over a JediView and an event that performs no action and returns Unit.
 */
package com.ss.android.ugc.sicily.publish.edit.music

import com.bytedance.jedi.arch.JediView

object NoopMessageHandler : (JediView, com.bytedance.jedi.arch.m) -> Unit {
    override operator fun invoke(jediView: JediView, event: com.bytedance.jedi.arch.m) {

    }

}

/*
 * Yields true only when teen mode is off and focus is held, e.g. (false, true).
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.feedback

import io.reactivex.functions.BiFunction
object FocusCombiner :
    BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(t1: Boolean, t2: Boolean) =
        (!t1) && t2
}

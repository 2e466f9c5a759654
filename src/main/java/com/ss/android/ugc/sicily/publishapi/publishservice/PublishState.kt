package com.ss.android.ugc.sicily.publishapi.publishservice

/**
 * Where one publish stands: queued and not yet started, running, or finished with its result.
 */
sealed class PublishState {
    object Pending : PublishState()

    object Running : PublishState()

    class Finish(val result: PublishResult) : PublishState()
}

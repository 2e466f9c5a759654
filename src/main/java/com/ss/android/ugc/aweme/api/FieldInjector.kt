package com.ss.android.ugc.aweme.api

/**
 * Makes the value a [CommonModel] holds under [key]; null when there is none.
 */
interface FieldInjector {
    fun inject(model: CommonModel, key: String): Any?
}

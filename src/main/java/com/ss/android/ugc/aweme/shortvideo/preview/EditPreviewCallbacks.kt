package com.ss.android.ugc.aweme.shortvideo.preview

import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.filter.repository.util.FilterListUtils

/**
 * What the preview asks of its page; by default the page's filter is the plain "normal" one.
 */
open class EditPreviewCallbacks {
    open val defaultFilter: FilterBean?
        get() = FilterListUtils.defaultBean.value
}

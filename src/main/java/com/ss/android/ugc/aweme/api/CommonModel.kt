package com.ss.android.ugc.aweme.api

import com.ss.android.ugc.aweme.PropertyHolder

/**
 * A model whose extra values are made on first use by the field injector registered under each key
 * and then kept in [values] (a stored null is kept as UnitValue).
 */
interface CommonModel : PropertyHolder {
    val values: MutableMap<String, Any?>
    val factories: Map<String, FieldInjector>
    val isFilled: Boolean
}

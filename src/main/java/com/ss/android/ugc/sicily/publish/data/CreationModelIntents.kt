/*
 * Stores a CreationModel in an Intent as a Serializable extra and reads it back under the same
 * key.
 */
package com.ss.android.ugc.sicily.publish.data

import android.content.Intent

fun Intent.getCreationModel(): CreationModel? {
    val serializable = getSerializableExtra("extra_serial_creation_model")
    // A missing extra or one of another type yields null.
    return if (serializable !is CreationModel) {
        null
    } else {
        serializable
    }
}

fun Intent.setCreationModel(creationModel: CreationModel?) {
    // A null model throws NullPointerException instead of being stored.
    putExtra("extra_serial_creation_model", creationModel ?: throw NullPointerException("null cannot be cast to non-null type java.io.Serializable"))
}

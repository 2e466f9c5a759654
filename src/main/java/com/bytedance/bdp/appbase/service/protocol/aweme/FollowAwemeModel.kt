/*
 * Immutable value pairing two nullable user ids with a callback flag.
 */
package com.bytedance.bdp.appbase.service.protocol.aweme

data class FollowAwemeModel(
        val uid: String?,
        val secUid: String?,
        val hasFollowedCallback: Boolean
)
